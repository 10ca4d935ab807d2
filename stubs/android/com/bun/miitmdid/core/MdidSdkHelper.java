package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA OAID SDK (the vendor ships it only as a local aar; it reads ids from the
 * phone maker's system service): this device is not supported, so it answers 1008612
 * (INIT_ERROR_DEVICE_NOSUPPORT) and never calls the listener.
 */
public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return MdidSdk.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
