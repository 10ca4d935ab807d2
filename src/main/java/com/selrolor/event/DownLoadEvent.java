/*
 * Carries no data; the event's type alone is the message, built by an empty constructor.
 */
package com.selrolor.event;

public class DownLoadEvent {

    public DownLoadEvent() {

    }
}
