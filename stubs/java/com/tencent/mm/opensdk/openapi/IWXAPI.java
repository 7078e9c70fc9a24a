package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat OpenSDK's IWXAPI (sign-in service not rebuilt): the calls the app makes to the WeChat app. */
public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
