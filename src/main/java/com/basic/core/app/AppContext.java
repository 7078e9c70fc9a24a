/*
 * Stores the startup Context for later lookups; getAppContext returns null until init has run.
 */
package com.basic.core.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 全局 Application 上下文
 */
public class AppContext {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
        // Passing anything other than an Application throws ClassCastException here.
        Utils.init((Application) context);
    }

    /**
     * 返回 Application 本身
     */
    public static Context getAppContext() {
        return sContext;
    }
}
