/*
 * Retrofit download endpoint: @Url supplies the full file URL, the RANGE header lets a caller
 * request bytes to resume, and @Streaming avoids buffering the body.
 */
package com.selrolor.common.download.http;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * <pre>
 *     desc   : 网络访问请求接口
 * </pre>
 */
public interface HttpService {
    @Streaming
    @Headers("Content-type:application/octet-stream")/*这里是下载接口*/
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url() String fileUrl);//  增加Range请求头用于实现断点续传功能。
}
