/*
 * Holds app-wide settings as public static, non-final fields: identifiers and keys for the
 * third-party SDKs the app uses, the application id, and two debug flags, any of which can be
 * reassigned at runtime.
 */
package com.basic.core.app;

/**
 * 配置实体
 */
public class Config {
    public static String SECRET_KEY = "YOUR_SECRET_KEY";
    public static String BUGLY_APPID = "YOUR_BUGLY_APPID";
    public static String BUGLY_APPKEY = "YOUR_BUGLY_APPKEY";//bugly key
    public static String GDT_APPID ="YOUR_GDT_APPID";
    public static String BYTEDANCE_APPID = "YOUR_BYTEDANCE_APPID" ;
    public static String BD_APP_ID="YOUR_BD_APP_ID";
    public static String WECHAT_APPID="";
    public static String WECHAT_APPSECRET="";
    /**
     * Defaults to false; BaseApplication reads it to decide whether to log the app's return to the
     * foreground.
     */
    public static boolean DEBUG;
    public static String UM_PUSHSE="";
    public static String UM_APP_KEY="YOUR_UM_APP_KEY";
    public static String APPLICATION_ID="com.welreto.base";


    //logcat
    public static boolean LOGCAT_DEBUG;

    /**
     * Returns false whatever DEBUG or LOGCAT_DEBUG hold.
     */
    public static boolean isCanLog() {
        return false;
    }

}
