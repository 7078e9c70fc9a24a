/*
 * Lists the analytics events. Each constant pairs the id sent to the analytics library with a text
 * that EventStatisticsUtil sends as the event's label or writes to the log. Constants are grouped
 * into home-screen features, the same features on the result page, out-of-app prompts, wallpaper,
 * image compositing and wake-up links.
 */
package com.basic.core.event;

/**
 * 事件统计参数
 */
public enum Event {

    /**
     * 摘要：ad_num   其他值:广告请求量
     */
    AD_NUM("ad_num", "广告请求量"),
    /**
     * 百度接口请求量统计
     * 摘要：bd_statistics      其他值:百度接口请求统计
     */
    BD_STATISTICS("bd_statistics", "百度接口请求统计"),

    /**
     * 相机首页特色事件
     */
    HOME_CHILD_CAMERA("home_child_camera", "首页-童颜相机"),
    HOME_PAST_LIFE("home_past_life", "首页-前世今生"),
    HOME_AGING_CAMERA_TITLE("home_aging_camera_title", "首页-变老相机"),
    HOME_SCHOOL_TIME("home_school_time", "首页-校园时光"),
    HOME_COMIC_FACE_TITLE("home_comic_face_title", "首页-专属漫画脸"),
    HOME_AGE_TEST_TITLE("home_age_test_title", "首页年龄检测"),
    HOME_EXOTIC("home_exotic", "首页-异国风情"),
    HOME_FAMOUS_PAINTING("home_famous_painting", "首页-趣味名画"),
    CHANGE_BACKGROUND("change_background", "换背景"),

    /**
     * 结果页的相机事件
     */
    RESULT_HOME_CHILD_CAMERA("result_home_child_camera", "结果页-童颜相机"),
    RESULT_HOME_PAST_LIFE("result_home_past_life", "结果页-前世今生"),
    RESULT_HOME_AGING_CAMERA_TITLE("result_home_aging_camera_title", "结果页-变老相机"),
    RESULT_HOME_SCHOOL_TIME("result_home_school_time", "结果页-校园时光"),
    RESULT_HOME_EXOTIC("result_home_exotic", "结果页-异国风情"),
    RESULT_HOME_FAMOUS_PAINTING("result_home_famous_painting", "结果页-趣味名画"),


    /**
     * The escaped backslash leaves a single backslash between the two words in the stored text.
     */
    OUTSIDE_APPCHANGES("outside_appchanges", "端外-卸载\\安装"),
    OUTSIDE_LOCK("outside_lock", "端外-锁屏"),
    OUTSIDE_TOTAL("outside_total", "端外弹窗-总"),

    /**
     * 壁纸的统计
     */
    WALLPAPER("Wallpaper", "壁纸设置"),

    /**
     * The id sent differs from the constant name: analytics receives image_compose.
     */
    COMPOSE("image_compose", "图片合成"),

    DPLINK("dplink", "唤醒链接");

    /**
     * Public and non-final, so assigning it changes the id for every later use of this constant
     * across the app.
     */
    public String event_id;
    public String param;

    Event(String event_id, String param) {
        this.event_id = event_id;
        this.param = param;
    }
}
