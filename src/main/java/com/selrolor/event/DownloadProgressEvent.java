/*
 * Bundles one DownLoad with two long counters, readLength and countLength, all fixed by the
 * constructor and exposed only through getters.
 */
package com.selrolor.event;

import com.selrolor.factory.data.bean.download.DownLoad;

public class DownloadProgressEvent {
    private long readLength;
    private long countLength;
    private DownLoad downLoad;

    /**
     * Arguments are stored as given with no range check, so readLength may exceed countLength and
     * countLength may be 0; a reader dividing one by the other must handle that.
     */
    public DownloadProgressEvent(DownLoad downLoad, long readLength, long countLength) {
        this.downLoad = downLoad;
        this.readLength = readLength;
        this.countLength = countLength;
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
