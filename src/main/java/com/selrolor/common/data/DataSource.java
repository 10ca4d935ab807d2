/*
 * Generic callbacks that deliver either a typed result or an int error code, with Callback
 * combining both, plus a dispose() hook.
 */
package com.selrolor.common.data;

public interface DataSource {

    public interface Callback<T> extends SucceedCallback<T>, FailedCallback {
    }

    public interface SucceedCallback<T> {
        void onDataLoaded(T txt);
    }

    public interface FailedCallback{
        void onDataNotAvailable(int err);
    }

    public void dispose();
}
