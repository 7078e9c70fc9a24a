/*
 * Writes messages to logcat under one shared tag.
 */
package com.basic.core.util;

import android.util.Log;

import com.basic.core.app.Config;

/**
 * 日志输出，只在 Config.isCanLog() 为 true 时打印
 */
public class LogcatUtil {
    private static final String TAG = "LogcatUtil";

    public static void d(Object msg) {
        // d accepts any object and logs its String.valueOf form, so a null message prints as
        // "null".
        if (Config.isCanLog()) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (Config.isCanLog()) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (Config.isCanLog()) Log.e(TAG, String.valueOf(msg));
    }
}
