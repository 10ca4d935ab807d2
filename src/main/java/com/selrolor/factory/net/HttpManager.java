/*
 * Builds and sends one HTTP call. The setters store the url, params, identifier, file, raw body
 * and callback on the instance and return it for chaining, and a terminal method (get, post, put,
 * delete or upload) sends the request. request first adds the stored key, app version, network
 * type, device identifiers and appType to params. It then picks the RestService method for the
 * HttpMethod and enqueues the call with a RequestCallbacks built from identifier and callback. A
 * second terminal call on the same instance sends everything set so far again and enqueues one
 * more call.
 */
package com.selrolor.factory.net;

import android.text.TextUtils;

import com.selrolor.common.data.DataPacket;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.NetWorkUtil;
import com.selrolor.factory.net.callback.RequestCallbacks;

import java.io.File;
import java.util.HashMap;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class HttpManager {
    private String url;
    /**
     * A later put with the same key replaces the earlier value, which is how the common values
     * added in request override a helper's values.
     */
    private WeakHashMap<String, Object> params = new WeakHashMap<>();
    private int identifier;
    private File file;
    private DataPacket.Callback callback;
    private RequestBody body;

    public HttpManager identifier(int identifier) {
        this.identifier = identifier;
        return this;
    }

    public HttpManager url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Copies the entries into the existing map rather than replacing it, so earlier params stay
     * unless a key repeats.
     */
    public HttpManager params(HashMap<String, Object> params) {
        this.params.putAll(params);
        return this;
    }

    public HttpManager param(String key, Object value) {
        this.params.put(key, value);
        return this;
    }

    public HttpManager file(File file) {
        this.file = file;
        return this;
    }

    public HttpManager body(RequestBody body) {
        this.body = body;
        return this;
    }

    public HttpManager callback(DataPacket.Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Only get returns the Call, so only GET callers can keep a handle on the request; the other
     * terminal methods discard it.
     */
    public final Call<String> get() {
        return request(HttpMethod.GET);
    }

    /**
     * Without a raw body the params go out as POST. With a body, params must be empty or a
     * RuntimeException is thrown before anything is sent. The check runs before request adds its
     * common params, so those never trigger it.
     */
    public final void post() {
        if (body == null) {
            request(HttpMethod.POST);
        } else {
            if (!params.isEmpty()) {
                throw new RuntimeException("params must be null!");
            }
            request(HttpMethod.POST_RAW);
        }
    }

    /**
     * Follows the same body-versus-params rule as post, for PUT.
     */
    public final void put() {
        if (body == null) {
            request(HttpMethod.PUT);
        } else {
            if (!params.isEmpty()) {
                throw new RuntimeException("params must be null!");
            }
            request(HttpMethod.PUT_RAW);
        }
    }

    public final void delete() {
        request(HttpMethod.DELETE);
    }

    /**
     * file must already be set, because the UPLOAD branch reads its name.
     */
    public final void upload() {
        request(HttpMethod.UPLOAD);
    }

    private Call<String> request(HttpMethod method) {
        // The result is dereferenced directly, so MyApplication.getUserInfo must return a non-null
        // UserInfo here.
        UserInfo userInfoBean = MyApplication.getUserInfo();
        // Optional values are added only when non-empty, so a value a helper set under the same
        // key survives when the stored one is empty. appEdition, netWorkType and appType are
        // always overwritten.
        if (!TextUtils.isEmpty(userInfoBean.getKey())) {
            param("key", userInfoBean.getKey());
        }
        param("appEdition", userInfoBean.getVersionCode());
        param("netWorkType", NetWorkUtil.getNetType(MyApplication.getContext()));
        if (!TextUtils.isEmpty(userInfoBean.getPhoneType())) {
            param("phoneType", userInfoBean.getPhoneType());
            LogUtil.d("request,phoneType:", userInfoBean.getPhoneType());
        }
        if (!TextUtils.isEmpty(userInfoBean.getDeviceId())) {
            param("deviceId", userInfoBean.getDeviceId());
        }
        if (!TextUtils.isEmpty(userInfoBean.getAndroidId())) {
            param("androidId", userInfoBean.getAndroidId());
            LogUtil.d("request,androidId:", userInfoBean.getAndroidId());
        }
        if (!TextUtils.isEmpty(userInfoBean.getImei())) {
            param("imei", userInfoBean.getImei());
            LogUtil.d("request,imei:", userInfoBean.getImei());
        }
        if (!TextUtils.isEmpty(userInfoBean.getMac())) {
            param("mac", userInfoBean.getMac());
            LogUtil.d("request,mac:", userInfoBean.getMac());
        }
        if (!TextUtils.isEmpty(userInfoBean.getOaid())) {
            param("oaid", userInfoBean.getOaid());
            LogUtil.d("request,oaid:", userInfoBean.getOaid());
        }
        param("appType", "az");

        RestService restService = NetWork.getInstance().getRestService();
        Call<String> call = null;
        // The two _RAW cases send only body. Every other case sends the params map, and UPLOAD
        // sends it together with the file part.
        switch (method) {
            case GET:
                call = restService.get(url, params);
                break;
            case POST:
                call = restService.post(url, params);
                break;
            case POST_RAW:
                call = restService.postRaw(url, body);
                break;
            case PUT:
                call = restService.put(url, params);
                break;
            case PUT_RAW:
                call = restService.putRaw(url, body);
                break;
            case DELETE:
                call = restService.delete(url, params);
                break;
            case UPLOAD:
                // The file is sent with the multipart form media type as the form field iconFile,
                // under its own file name.
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("iconFile", file.getName(), requestBody);
                call = restService.upload(url, part, params);
                break;
        }
        // Enqueueing runs the call asynchronously, so the response reaches RequestCallbacks rather
        // than the return value.
        if (call != null) {
            call.enqueue(getRequestCallback());
        }
        return call;
    }

    /**
     * Built fresh for each request from the identifier and callback set at that moment.
     */
    private RequestCallbacks getRequestCallback() {
        return new RequestCallbacks(identifier, callback);
    }
}
