/*
 * Static accessors that obtain Retrofit service proxies from the shared RetrofitManager, each
 * bound to its own base address: the app server, the WeChat open API, or Baidu AI cloud.
 */
package com.welreto.app.http;

import com.basic.core.http.RetrofitManager;
import com.welreto.app.http.service.BaiDuSrevice;
import com.welreto.app.http.service.RetrofiService;
import com.welreto.app.http.service.WXService;

public class RetrofitHelper2 {
    public static RetrofiService getRetrofiService() {
        // Retrofit requires the trailing slash on the base address, and every relative path in
        // RetrofiService is resolved against it.
        return RetrofitManager.getInstance().obtainRetrofitService("https://api.app.example/", RetrofiService.class);
    }

    public static WXService getWXService() {
        return RetrofitManager.getInstance().obtainRetrofitService("https://api.weixin.qq.com/", WXService.class);
    }

    public static BaiDuSrevice getBDService() {
        return RetrofitManager.getInstance().obtainRetrofitService("https://aip.baidubce.com/", BaiDuSrevice.class);
    }
}
