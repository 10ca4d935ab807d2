package com.selrolor.factory.net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the REST client. The base URL is the system property api.base.url (default
 * http://localhost:8080/), read on every call, so a changed property applies to the next request.
 * Replies are delivered on the main thread.
 */
public class NetWork {

    private static final NetWork INSTANCE = new NetWork();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ParamInterceptor())
            .addInterceptor(new ResponseInterceptor())
            .build();

    private String baseUrl;
    private RestService restService;

    private NetWork() {
    }

    public static NetWork getInstance() {
        return INSTANCE;
    }

    /**
     * The service for the current base URL; a new one is built when the URL has changed.
     */
    public synchronized RestService getRestService() {
        String url = System.getProperty("api.base.url", "http://localhost:8080/");
        if (restService == null || !url.equals(baseUrl)) {
            Handler handler = new Handler(Looper.getMainLooper());
            restService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(handler::post)
                    // Scalars first: it takes the String replies, Gson takes the beans.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RestService.class);
            baseUrl = url;
        }
        return restService;
    }

    /**
     * The same service, for the view models' suspend calls.
     */
    public RestService getApiService() {
        return getRestService();
    }
}
