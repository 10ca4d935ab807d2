/*
 * Holds one DownInfo reference given to the constructor and replaceable through setDownInfo;
 * whatever is passed, null included, is stored as is.
 */
package com.selrolor.event;

import com.selrolor.common.download.httpdownload.DownInfo;

/**
 * 下载暂停事件
 */
public class DownloadPauseEvent {
    private DownInfo downInfo;

    public DownloadPauseEvent(DownInfo downInfo) {
        this.downInfo = downInfo;
    }

    public DownInfo getDownInfo() {
        return downInfo;
    }

    public void setDownInfo(DownInfo downInfo) {
        this.downInfo = downInfo;
    }
}
