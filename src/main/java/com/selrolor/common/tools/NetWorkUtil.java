/*
 * Reports network state from the connectivity and telephony services: whether an active network is
 * available, and a coarse type code that getNetType turns into a label. getAPNType returns 0 when
 * a service or the active network is missing and 1 for Wi‑Fi. It returns 2 to 4 for mobile
 * generations and stays 0 for any other transport type.
 */
package com.selrolor.common.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetWorkUtil {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Checks that connectivity is possible via isAvailable, not that the network has finished
        // connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public static int getAPNType(Context context) {
        // result: 0 is null, 1 is wifi, 2 is 2G, 3 is 3G, 4 is 4G
        int result = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return 0;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return 0;
        }
        int type = activeNetworkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            result = 1;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            int subType = activeNetworkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return 0;
            }
            // LTE counts as 4G only when not roaming. Roaming LTE, like every subtype not listed,
            // falls to the last branch and gives 2.
            if (subType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                result = 4;
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || (subType == TelephonyManager.NETWORK_TYPE_EVDO_0 && (!telephonyManager
                    .isNetworkRoaming()))) {
                result = 3;
            } else if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE
                    || (subType == TelephonyManager.NETWORK_TYPE_CDMA && (!telephonyManager
                    .isNetworkRoaming()))) {
                result = 2;
            } else {
                result = 2;
            }
        }

        return result;
    }

    public static String getNetType(Context context) {
        String netType = "unknown";
        // Maps the code to a label; code 0 and any code not listed stay "unknown".
        int typeNum = getAPNType(context);
        if (typeNum == 0) {
            netType = "unknown";
        } else if (typeNum == 1) {
            netType = "wifi";
        } else if (typeNum == 2) {
            netType = "2G";
        } else if (typeNum == 3) {
            netType = "3G";
        } else if (typeNum == 4) {
            netType = "4G";
        }
        return netType;
    }
}
