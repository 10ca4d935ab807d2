/*
 * Reads the app's channel name from the application's manifest meta-data, and falls back to the
 * fixed default string when the entry is missing or any lookup step throws. Callers reach it
 * through one lazily created shared instance.
 */
package com.selrolor.common.tools

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.blankj.utilcode.util.LogUtils

/**
 *获取渠道信息
 */
class ChannelManager private constructor() {
    fun getChannelName(ctx: Context): String {
        try {
            //渠道名称写在application标签的meta-data中
            val applicationInfo: ApplicationInfo =
                ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            // If the application declares no meta-data, metaData is null and this call throws,
            // which lands in the catch below.
            val channelName: String? = applicationInfo.metaData.getString("BaiduMobAd_CHANNEL")
            return channelName ?: "默认"
        } catch (e: Exception) {
            // The error is only logged, never rethrown, so callers always get a non-null name.
            LogUtils.eTag(javaClass.simpleName, e.message)
            return "默认"
        }
    }

    companion object {
        val instance: ChannelManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ChannelManager()
        }
    }
}
