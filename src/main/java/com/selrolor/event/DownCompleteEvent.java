/*
 * Wraps one DownInfo reference that the constructor sets and setDownInfo may replace later; the
 * field keeps whatever is passed, null included.
 */
package com.selrolor.event;

import com.selrolor.common.download.httpdownload.DownInfo;

public class DownCompleteEvent {
    private DownInfo downInfo;


    public DownCompleteEvent(DownInfo downInfo) {
        this.downInfo = downInfo;
    }

    public DownInfo getDownInfo() {
        return downInfo;
    }

    public void setDownInfo(DownInfo downInfo) {
        this.downInfo = downInfo;
    }
}
