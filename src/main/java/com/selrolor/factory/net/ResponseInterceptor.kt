/*
 * Adds a fixed User-Agent header and two common parameters, the user key and the version code, to
 * each outgoing request. For GET they go into the URL query; for POST they follow the existing
 * form fields or multipart parts. Any other method or body type gets only the header, and the
 * response from the chain is returned without changes.
 */
package com.selrolor.factory.net

import com.blankj.utilcode.util.AppUtils
import com.selrolor.common.data.UserInfo
import com.selrolor.common.factory.MyApplication
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

/**
 * Description:请求响应拦截拦截器
 */
class ResponseInterceptor: Interceptor {
    /**
     * 头部信息
     */
    private val userAgent =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().addHeader("User-Agent", userAgent)
        val version = AppUtils.getAppVersionCode().toString()
        val userInfo: UserInfo = MyApplication.getUserInfo()
        // No key before the first login; the form builders take no null, so send it empty.
        val key = userInfo.key ?: ""
        when (request.method()) {
            "GET" -> {
                // Query parameters are appended, not replaced, so a caller-supplied key or
                // appEdition ends up listed twice.
                val urlBuilder = builder.build().url().newBuilder()
                    .addQueryParameter("key", key)
                    .addQueryParameter("appEdition", version)
                val url = urlBuilder.build()
                builder.url(url)
            }
            "POST" -> {
                val body = request.body()
                if (body is FormBody) {
                    val formBuilder = FormBody.Builder()
                    // Copies the original pairs by index first. For a two-field form the result
                    // holds four fields: both originals, then key and appEdition.
                    repeat((0 until body.size()).count()) {
                        formBuilder.add(body.name(it), body.value(it))
                    }
                    val postBody = formBuilder
                        .add("key", key)
                        .add("appEdition", version)
                        .build()
                    builder.post(postBody)
                } else if (body is MultipartBody) {
                    // The original multipart type is replaced by FORM, while the parts themselves
                    // are copied unchanged.
                    val multipartBuider = MultipartBody.Builder().setType(MultipartBody.FORM)
                    repeat((0 until body.size()).count()) {
                        multipartBuider.addPart(body.part(it))
                    }
                    val multipartBody = multipartBuider
                        .addFormDataPart("key", key)
                        .addFormDataPart("appEdition", version)
                        .build()
                    builder.post(multipartBody)
                }
            }
        }
        // Nothing here inspects the response; it is passed back exactly as the chain returns it.
        return chain.proceed(builder.build())
    }

}
