/*
 * Delegates to StatusBarUtil.setLightMode, giving dark status bar icons.
 */
package com.basic.core.util;

import android.app.Activity;

/**
 * 修改状态栏字体颜色
 */
public class StatusBarColorUtil {

    public static void setStatusBarLightMode(Activity activity) {
        StatusBarUtil.setLightMode(activity);
    }
}
