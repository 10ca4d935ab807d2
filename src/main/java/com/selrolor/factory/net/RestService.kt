package com.selrolor.factory.net

import com.selrolor.common.bean.AutoPayBean
import com.selrolor.common.bean.BaseBean
import com.selrolor.factory.data.bean.user.BindPhoneWxInf
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app's REST API. The Call<String> methods carry HttpManager's requests to any relative url
 * and hand back the raw JSON; the suspend methods are the view models' calls, parsed into beans.
 */
interface RestService {

    @GET
    fun get(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<String>

    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any>): Call<String>

    @POST
    fun postRaw(@Url url: String, @Body body: RequestBody): Call<String>

    @FormUrlEncoded
    @PUT
    fun put(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any>): Call<String>

    @PUT
    fun putRaw(@Url url: String, @Body body: RequestBody): Call<String>

    @DELETE
    fun delete(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<String>

    /**
     * The file goes as the multipart part "iconFile", the params in the query.
     */
    @Multipart
    @POST
    fun upload(
        @Url url: String,
        @Part iconFile: MultipartBody.Part,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Call<String>

    /**
     * Registers the push id of this device (platform names the push service).
     */
    @FormUrlEncoded
    @POST("api/pushDevice!ajaxAddDeviceId.action")
    suspend fun postPushDeviceId(
        @Field("platform") platform: Int,
        @Field("deviceId") deviceId: String
    ): BaseBean<Any>

    /**
     * Binds the signed-in account to this device.
     */
    @FormUrlEncoded
    @POST("api/binding!ajaxBindDevice.action")
    suspend fun bindDeviceNum(@Field("androidId") androidId: String): BaseBean<BindPhoneWxInf>

    /**
     * The WeChat automatic renewal id of a VIP package.
     */
    @FormUrlEncoded
    @POST("api/orderTotal!ajaxGetWxAutoId.action")
    suspend fun getWXAutoId(@Field("vipId") vipId: String): BaseBean<AutoPayBean>
}
