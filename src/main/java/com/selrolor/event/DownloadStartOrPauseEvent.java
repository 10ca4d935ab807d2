/*
 * Reports a start-or-pause state for one DownLoad through the isPause flag, optionally with
 * readLength and countLength; only the two constructors set any field.
 */
package com.selrolor.event;

import com.selrolor.factory.data.bean.download.DownLoad;

public class DownloadStartOrPauseEvent {
    private long readLength;
    private long countLength;
    private boolean isPause;
    private DownLoad downLoad;

    /**
     * This shorter form leaves readLength and countLength at their default 0, so a reader cannot
     * tell it apart from a four-argument call passing 0 and 0.
     */
    public DownloadStartOrPauseEvent(boolean isPause, DownLoad downLoad) {
        this.isPause = isPause;
        this.downLoad = downLoad;
    }

    public DownloadStartOrPauseEvent(long readLength, long countLength, boolean isPause, DownLoad downLoad) {
        this.readLength = readLength;
        this.countLength = countLength;
        this.isPause = isPause;
        this.downLoad = downLoad;
    }

    public long getReadLength() {
        return readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public boolean isPause() {
        return isPause;
    }

    public DownLoad getDownLoad() {
        return downLoad;
    }
}
