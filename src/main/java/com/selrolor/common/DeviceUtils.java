/*
 * Static helpers that report app version and device identity: the version code and name from the
 * PackageManager, Build fields, a hidden system property, IMEI, the Wi-Fi MAC and the OAID held by
 * App. Most methods catch their own failures and return 0, null or "" instead of throwing, so
 * callers must handle those results. getAndroidID falls back to a random UUID kept in a private
 * SharedPreferences file, so the value stays the same across calls once it has been generated.
 */
package com.selrolor.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.selrolor.App;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceUtils {
    /**
     * Preference key that stores the fallback UUID generated by getAndroidID.
     */
    private static final String SERIAL_KEY = "serial";
    /**
     * Name of the private SharedPreferences file that holds SERIAL_KEY.
     */
    private static final String DEVICE_INFO = "devices";

    /**
     * Looks up this app's own package. Returns 0 when the lookup throws, so 0 means unknown.
     */
    public static int getVersionCode(Context context) {
        PackageInfo packInfo;
        int version = 0;
        try {
            packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionCode;
        } catch (Exception e) {
            version = 0;
        }
        return version;
    }

    /**
     * Returns null when the package lookup throws.
     */
    public static String getVersionCodeName(Context context) {
        PackageInfo packInfo;
        String versionName = null;
        try {
            packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception ex) {
            versionName = null;
        }
        return versionName;
    }

    /**
     * Reads ANDROID_ID. If it is null, empty or equal to the one fixed value checked below, a
     * stored UUID is used instead, and the first such call generates and saves it. Example: the
     * first call gets a random UUID string and saves it, and later calls read back the same
     * string. apply() writes asynchronously, but later reads in the same process already see the
     * new value.
     */
    public static String getAndroidID() {
        String serial = Settings.System.getString(App.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty((serial)) || serial.equals("9774d56d682e549c")) {
            serial = getPreference().getString(SERIAL_KEY, null);
            if (serial == null) {
                serial = UUID.randomUUID().toString();
                getPreference().edit().putString(SERIAL_KEY, serial).apply();
            }
        }
        return serial;
    }

    private static SharedPreferences getPreference() {
        return App.getInstance().getSharedPreferences(DEVICE_INFO, Context.MODE_PRIVATE);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * SystemProperties is a hidden class, so its static get(String) is called through reflection
     * with a null receiver. If any step throws, the initial "" is returned.
     */
    public static String getName() {
        String deviceName = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            Object invoke = method.invoke(null, "persist.sys.device_name");
            deviceName = (String) invoke;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deviceName;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getBoard() {
        return Build.BOARD;
    }


    /**
     * Has three outcomes. It returns null on Android 10 and above or when there is no
     * TelephonyManager. It returns the device ID when the lookup succeeds: getDeviceId below
     * Lollipop, otherwise getImei called by reflection. It returns "" when the lookup throws,
     * because deviceId was set to "" before the try.
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return null;
        }
        String deviceId = "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return null;
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                deviceId = manager.getDeviceId();
            } else {
                Method method = manager.getClass().getMethod("getImei");
                Object invoke = method.invoke(manager);
                deviceId = (String) invoke;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deviceId;
    }

    /**
     * On Android 6.0 and above it first tries the wlan0 interface address. If that is null or
     * empty, it falls back to the WifiManager connection info. Any Throwable gives null.
     */
    @SuppressLint({"MissingPermission", "WrongConstant"})
    public static String getMac(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String address = getMacMoreThanM(context);
                if (!TextUtils.isEmpty(address)) {
                    return address;
                }
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return null;
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return null;
            }
            return wifiInfo.getMacAddress();
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * Walks all network interfaces and formats each non-empty hardware address, but returns only
     * the one belonging to wlan0. It returns null when there is no wlan0 or when enumerating the
     * interfaces throws SocketException.
     */
    private static String getMacMoreThanM(Context context) {
        try {
            Enumeration<NetworkInterface> en;
            en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes != null && 0 != macBytes.length) {
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits followed by a colon.
                        res1.append(String.format("%02X:", b));
                    }
                    // Removes the trailing colon. Example: bytes {0x0A, 0x1B} build "0A:1B:",
                    // which becomes "0A:1B".
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    String mac = res1.toString();
                    if (nif.getName().equals("wlan0")) {
                        return mac;
                    }
                }
            }
        } catch (SocketException e) {

        }
        return null;
    }

    /**
     * App holds the support flag that MiitHelper sets. When that flag is false, the result is null
     * without reading the stored OAID.
     */
    public static String getOaid() {
        return App.isSupportOaid() ? App.getOaid() : null;
    }


}
