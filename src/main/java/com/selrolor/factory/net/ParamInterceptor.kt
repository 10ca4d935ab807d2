/*
 * Adds a fixed User-Agent header and a set of common parameters to each outgoing request before
 * passing it down the chain. The parameters are the user key, the version code, an app id, a
 * manufacturer_model_sdk device string, the network type name, the channel name and an app type.
 * For GET they go into the URL query. For POST they are appended after the existing fields of a
 * form body or the existing parts of a multipart body. Other methods, and POST bodies of any other
 * kind, get only the header.
 */
package com.selrolor.factory.net

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.selrolor.common.data.UserInfo
import com.selrolor.common.factory.MyApplication
import com.selrolor.common.tools.ChannelManager
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

/**
 * Description:网络请求拦截器
 */
class ParamInterceptor: Interceptor {
    /**
     * 头部信息
     */
    private val userAgent =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36"

    /**
     * The IOException can come from chain.proceed, and the annotation exposes it to Java callers.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().addHeader("User-Agent", userAgent)
        val version = AppUtils.getAppVersionCode().toString()
        // Fetched again on each request instead of once per interceptor.
        val userInfo: UserInfo = MyApplication.getUserInfo()
        // No key before the first login; the form builders take no null, so send it empty.
        val key = userInfo.key ?: ""
        when (request.method()) {
            "GET" -> {
                // builder.build() still carries the original URL. addQueryParameter appends and
                // never replaces, so a key the caller already set appears twice, and values are
                // percent-encoded.
                val urlBuilder = builder.build().url().newBuilder()
                    .addQueryParameter("key", key)
                    .addQueryParameter("appEdition", version)
                    .addQueryParameter(
                        "appId", "YOUR_WX_APP_ID"
                    )
                    .addQueryParameter(
                        "phoneType",
                        "${DeviceUtils.getManufacturer()}_${DeviceUtils.getModel()}_${DeviceUtils.getSDKVersionName()}"
                    )
                    .addQueryParameter("networkType", NetworkUtils.getNetworkType().name)
                    .addQueryParameter("appType", "az")
                // The channel name is read from the manifest again on every GET.
                val url = urlBuilder
                    .addQueryParameter(
                        "channelNo",
                        ChannelManager.instance.getChannelName(MyApplication.getContext())
                    )
                    .build()
                // Only the URL changes; the User-Agent header added above stays.
                builder.url(url)
            }
            "POST" -> {
                // A null body matches neither branch, so the request goes on with only the header.
                val body = request.body()
                if (body is FormBody) {
                    // A FormBody can't be edited in place, so a new builder first copies every
                    // existing name/value pair.
                    val formBuilder = FormBody.Builder()
                    // Runs size() times with it = 0 to size-1. An empty form loops zero times and
                    // sends only the common fields.
                    repeat((0 until body.size()).count()) {
                        formBuilder.add(body.name(it), body.value(it))
                    }
                    // Caller fields come first and the common fields follow, in this fixed order.
                    val postBody = formBuilder
                        .add("key", key)
                        .add("appEdition", version)
                        .add("appId", "YOUR_WX_APP_ID")
                        .add(
                            "phoneType",
                            "${DeviceUtils.getManufacturer()}_${DeviceUtils.getModel()}_${DeviceUtils.getSDKVersionName()}"
                        )
                        .add("networkType", NetworkUtils.getNetworkType().name)
                        .add(
                            "channelNo",
                            ChannelManager.instance.getChannelName(MyApplication.getContext())
                        )
                        .add("appType", "az")
                        .build()
                    // The rebuilt body replaces the original and keeps the method as POST.
                    builder.post(postBody)
                } else if (body is MultipartBody) {
                    // The type is forced to FORM whatever the original multipart type was.
                    // Existing parts, including their headers and files, are reused as they are.
                    val multipartBuider = MultipartBody.Builder().setType(MultipartBody.FORM)
                    repeat((0 until body.size()).count()) {
                        multipartBuider.addPart(body.part(it))
                    }
                    val multipartBody = multipartBuider
                        .addFormDataPart("key", key)
                        .addFormDataPart("appEdition", version)
                        .addFormDataPart("appId", "YOUR_WX_APP_ID")
                        .addFormDataPart(
                            "phoneType",
                            "${DeviceUtils.getManufacturer()}_${DeviceUtils.getModel()}_${DeviceUtils.getSDKVersionName()}"
                        )
                        .addFormDataPart("networkType", NetworkUtils.getNetworkType().name)
                        .addFormDataPart(
                            "channelNo",
                            ChannelManager.instance.getChannelName(MyApplication.getContext())
                        )
                        .addFormDataPart("appType", "az")
                        .build()
                    builder.post(multipartBody)
                }
            }
        }
        // The response is returned unchanged.
        return chain.proceed(builder.build())
    }

}
