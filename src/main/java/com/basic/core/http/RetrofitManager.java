/*
 * Builds Retrofit API proxies over one shared OkHttpClient. It keeps one Retrofit per effective
 * base URL, creating it on the first request and reusing it afterwards. The interceptor reads the
 * saved login token as each request is sent, so a token stored after a service was obtained is
 * still attached.
 */
package com.basic.core.http;

import com.basic.core.Const;
import com.basic.core.util.MMKVUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 管理：每个 baseUrl 一个 Retrofit，请求头带上已保存的登录 token。
 * 系统属性 app.server.url 非空时替代所有 baseUrl（指向本机的替身服务器）。
 */
public class RetrofitManager {
    private static final RetrofitManager sInstance = new RetrofitManager();
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                String token = MMKVUtil.decodeString(Const.TOKEN);
                // With no saved token, decodeString returns an empty string and the request goes
                // out without a token header.
                if (!token.isEmpty()) {
                    request = request.newBuilder().header("token", token).build();
                }
                return chain.proceed(request);
            })
            .build();

    public static RetrofitManager getInstance() {
        return sInstance;
    }

    /**
     * synchronized guards the HashMap cache, so two threads cannot build separate Retrofit
     * instances for one URL.
     */
    public synchronized <T> T obtainRetrofitService(String baseUrl, Class<T> service) {
        String serverUrl = System.getProperty("app.server.url");
        if (serverUrl != null && !serverUrl.isEmpty()) {
            baseUrl = serverUrl;
        }
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            // Retrofit.Builder rejects a base URL whose path lacks a trailing slash, so such a URL
            // throws here the first time it is used.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
