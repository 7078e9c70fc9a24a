/*
 * Holds the WeChat app id, used for the API instance and token requests.
 */
package com.welreto.app.wxapi;

/**
 * 微信开放平台配置
 */
public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APPID";
}
