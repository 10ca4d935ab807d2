/*
 * Adapts a Retrofit string call to a DataPacket.Callback, tagging each outcome with the identifier
 * given at construction so one callback object can tell its requests apart. A successful HTTP
 * status passes the raw body to onDataLoaded, while a non-success status or a transport failure
 * reports the R.string.failure resource through onDataNotAvailable.
 */
package com.selrolor.factory.net.callback;

import com.selrolor.common.data.DataPacket;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCallbacks implements Callback<String> {

    /**
     * Passed back unchanged on every callback call so the receiver can match the result to the
     * request that produced it.
     */
    private int identifier;
    private DataPacket.Callback callback;

    public RequestCallbacks(int identifier, DataPacket.Callback callback) {
        this.identifier = identifier;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        LogUtil.d("onResponse",response.code());
        if (response.isSuccessful()) {
            LogUtil.d("onResponse","------------");
            // A successful response whose call does not report itself executed reaches no callback
            // at all and is only logged.
            if (call.isExecuted()) {
                LogUtil.d("onResponse","++++++++++++");
                // The callback may be null; then the outcome is only logged and nobody is
                // notified.
                if (callback != null) {
                    callback.onDataLoaded(identifier, response.body());
                }
            }
        }else {
            LogUtil.d("onResponse","OOOOOOOOOOOOOOOOO");
            if (callback != null) {
                callback.onDataNotAvailable(identifier, R.string.failure);
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        LogUtil.d("onResponse","请求失败");
        if (callback != null) {
            callback.onDataNotAvailable(identifier, R.string.failure);
        }
    }
}
