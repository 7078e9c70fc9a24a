/*
 * Thin wrappers over BarUtils from the utility library, for status bar icon contrast and status
 * bar height.
 */
package com.basic.core.util;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 浅色状态栏：深色图标文字
     */
    public static void setLightMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /**
     * 深色状态栏：浅色图标文字
     */
    public static void setDarkMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, false);
    }

    public static int getStatusBarHeight(Context context) {
        // BarUtils reads the height itself and returns it in px.
        return BarUtils.getStatusBarHeight();
    }
}
