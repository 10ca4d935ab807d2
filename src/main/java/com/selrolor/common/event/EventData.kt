/*
 * Pairs an integer event code with a payload of any type, both reassignable.
 */
package com.selrolor.common.event

data class EventData<D>(var code: Int, var data: D)
