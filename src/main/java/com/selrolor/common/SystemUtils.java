package com.selrolor.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class SystemUtils {
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String geTelBySystem(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getLine1Number();
    }
}
