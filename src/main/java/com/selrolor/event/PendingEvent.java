/*
 * Pairs one DownLoad with its readLength and countLength; the three values are fixed by the single
 * constructor and exposed only through getters.
 */
package com.selrolor.event;

import com.selrolor.factory.data.bean.download.DownLoad;

/**
 * 等待中事件
 */
public class PendingEvent {
    private long readLength;
    private long countLength;
    private DownLoad downLoad;

    /**
     * Values are kept as passed, with no check that readLength stays within countLength or that
     * countLength is non-zero.
     */
    public PendingEvent(long readLength, long countLength, DownLoad downLoad) {
        this.readLength = readLength;
        this.countLength = countLength;
        this.downLoad = downLoad;
    }

    public long getReadLength() {
        return readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public DownLoad getDownLoad() {
        return downLoad;
    }
}
