package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK's BaseReq (sign-in service not rebuilt): a request to the WeChat app. */
public abstract class BaseReq {
    public abstract int getType();
}
