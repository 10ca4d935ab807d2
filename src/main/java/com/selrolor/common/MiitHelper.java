/*
 * Starts the MDID SDK with this object as its listener and records in App whether OAID is
 * available. getDeviceIds checks the SDK's init return code and marks OAID unsupported for any of
 * the listed codes. When the SDK later calls OnSupport with a supplier, the support flag is
 * stored, the OAID is read, the supplier is shut down and the OAID is passed to the AppIdsUpdater
 * callback.
 */
package com.selrolor.common;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.selrolor.App;

public class MiitHelper implements IIdentifierListener {
    /**
     * May be null, in which case the OAID is read but not forwarded.
     */
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback){
        _listener = callback;
    }

    public void getDeviceIds(Context cxt){
        long timeStart = System.currentTimeMillis();
        int errCode;
        errCode = CallFromReflect(cxt);
        long cost = System.currentTimeMillis() - timeStart;
        // SDK init error codes: OAID is not available
        if (errCode == 1008612) {
            App.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008613) {
            App.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008611) {
            App.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008614) {
            App.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008615) {
            App.setIsSupportOaid(false, errCode);
        }
        Log.d(this.getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }

    private int CallFromReflect(Context cxt){
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt){
        return new MdidSdk().InitSdk(cxt, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier leaves App's support flag unchanged and forwards nothing.
        if (_supplier == null) {
            return;
        } else{
            App.setIsSupportOaid(isSupport);
        }

        String oaid = _supplier.getOAID();
        // Shut down only after the OAID has been read from it.
        _supplier.shutDown();

        if(null != _listener){
            _listener.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater{
        void OnIdsAvalid(String oaid);
    }
}
