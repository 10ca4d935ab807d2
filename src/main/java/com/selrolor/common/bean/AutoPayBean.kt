package com.selrolor.common.bean

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key pre_entrustweb_id differs from the property name, so keep the annotation when
 * renaming.
 */
data class AutoPayBean(
    @JsonProperty("pre_entrustweb_id")
    val preEntrustwebId: String,
)
