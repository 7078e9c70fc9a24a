package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK's BaseResp (sign-in service not rebuilt): the WeChat app's answer. */
public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
