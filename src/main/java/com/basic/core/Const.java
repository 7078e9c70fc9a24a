/*
 * Gathers app-wide constants: service base URLs, key name strings and an enum of ad network types.
 * Each enum constant carries a lowercase string identifier.
 */
package com.basic.core;

public class Const {
    public static final String BASE_URL = "http://service.example/";
    public static final String BAI_DU_URL = "https://aip.baidubce.com/";
    public static final String WX_BASE_URL = "https://api.weixin.qq.com/";

    public static final String TOKEN = "token";
    public static final String NEW_USER_TASK = "newuser";
    public static final String NEW_USER_TASK_STATUE = "newusertaskstatus";
    public static final String NETWORK_TIPS = "network_tips";
    public static final String AGREEMENT_TYPE = "agreement_type";
    public static final String AGREEMENT_URL = "agreement_url";
    public static final String REFRESH_AD = "refresh_ad";
    /**
     * Name of a shared preferences file, separate from the key strings listed above.
     */
    public static final String SHARED_PREFERENCE_NAME = "funshipin";
    public static final String UID = "uid";
    public static final String FLAG_USER = "flag_user";
    public static final String IS_FIRST = "is_first";
    public static final String FLAG_SAVE_TOKEN_TIME = "save_token_time";

    /**
     * Each constant stores its lowercase identifier, for example QQJILI maps to "qqjili". No
     * lookup from string to constant is defined here, so matching an incoming string means
     * scanning values() and comparing getAdType().
     */
    public enum AdType {
        PANGOLIN("pangolin"),//穿山甲
        PANGOLINVIDEO("pangolinvideo"),//穿山甲---本地视频
        PANGOLINJILI("pangolinjili"),//穿山甲---激励视频
        QQ("qq"),//广点通
        QQJILI("qqjili"),//广点通激励视频
        QIJU("qiju"),//企居
        TUIA("tuia"),//推啊
        CUSTOM("custom");//自定义

        String adType;

        AdType(String adType) {
            this.adType = adType;
        }

        public String getAdType() {
            return adType;
        }
    }

}
