/*
 * Callback contracts for results tagged with their request code: success carries a String packet,
 * failure an int error.
 */
package com.selrolor.common.data;

public interface DataPacket {

    public interface Callback extends FailedCallback, SucceedCallback {
    }

    public interface SucceedCallback {
        void onDataLoaded(int requseCode, String packet);
    }

    public interface FailedCallback {
        void onDataNotAvailable(int requseCode, int err);
    }
}
