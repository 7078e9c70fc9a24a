/*
 * Adjusts an activity window's navigation bar colour and system bar visibility.
 */
package com.basic.core.util;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 窗口 UI 工具
 */
public class UIUtils {

    public static void setNavigationBarColor(Activity activity, int colorRes) {
        // colorRes is a colour resource id, resolved to an ARGB value before it is applied.
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 隐藏导航栏和状态栏（沉浸式，滑动时短暂显示）
     */
    public static void hideBottomUIMenu(Activity activity) {
        // These flags replace the decor view's earlier visibility flags rather than adding to
        // them.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
