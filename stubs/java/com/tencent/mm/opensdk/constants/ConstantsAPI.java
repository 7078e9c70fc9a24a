package com.tencent.mm.opensdk.constants;

/** Stand-in for the WeChat OpenSDK's ConstantsAPI (sign-in service not rebuilt): the command type of a sign-in. */
public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
}
