/*
 * Builds a new map of common request parameters from the current user info and network state on
 * each call, so callers can add request-specific entries without touching other requests. The key
 * and each device identifier are added only when non-empty, so missing values are left out rather
 * than sent blank. App edition, network type and app type are always present.
 */
package com.selrolor.service.clound;

import android.text.TextUtils;

import com.selrolor.common.data.UserInfo;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.NetWorkUtil;

import java.util.HashMap;

public class IdaParams {

    public static HashMap<String, Object> commonParams() {
        HashMap<String, Object> params = new HashMap<>();
        UserInfo userInfo = MyApplication.getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getKey())) {
            params.put("key", userInfo.getKey());
        }

        // Added without any emptiness check, so this entry appears whatever value is stored.
        params.put("appEdition", userInfo.getVersionCode());
        params.put("netWorkType", NetWorkUtil.getNetType(MyApplication.getContext()));

        if (!TextUtils.isEmpty(userInfo.getPhoneType())) {
            params.put("phoneType", userInfo.getPhoneType());
            LogUtil.d("request,phoneType:", userInfo.getPhoneType());
        }

        if (!TextUtils.isEmpty(userInfo.getDeviceId())) {
            params.put("deviceId", userInfo.getDeviceId());
        }

        if (!TextUtils.isEmpty(userInfo.getAndroidId())) {
            params.put("androidId", userInfo.getAndroidId());
            LogUtil.d("request,androidId:", userInfo.getAndroidId());
        }

        if (!TextUtils.isEmpty(userInfo.getImei())) {
            params.put("imei", userInfo.getImei());
            LogUtil.d("request,imei:", userInfo.getImei());
        }
        if (!TextUtils.isEmpty(userInfo.getMac())) {
            params.put("mac", userInfo.getMac());
            LogUtil.d("request,mac:", userInfo.getMac());
        }
        if (!TextUtils.isEmpty(userInfo.getOaid())) {
            params.put("oaid", userInfo.getOaid());
            LogUtil.d("request,oaid:", userInfo.getOaid());
        }
        // Fixed literal sent with every request.
        params.put("appType", "az");
        return params;
    }
}
