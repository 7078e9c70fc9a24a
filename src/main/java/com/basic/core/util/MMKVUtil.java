/*
 * Typed get and put helpers over the single SharedPreferences file named by
 * Const.SHARED_PREFERENCE_NAME. Each call fetches that file through AppContext, so AppContext.init
 * must run first.
 */
package com.basic.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.basic.core.Const;
import com.basic.core.app.AppContext;

/**
 * 键值存储。MMKV 的 native 库在 JVM 上无法加载，值保存在应用的 SharedPreferences 里。
 */
public class MMKVUtil {

    private static SharedPreferences sp() {
        return AppContext.getAppContext().getSharedPreferences(Const.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void encode(String key, boolean value) {
        // apply writes asynchronously: a read straight afterwards already sees the new value in
        // memory, while the disk write finishes later.
        sp().edit().putBoolean(key, value).apply();
    }

    public static void encode(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void encode(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void encode(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean decodeBoolean(String key) {
        return decodeBoolean(key, false);
    }

    public static boolean decodeBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    /**
     * A missing int or long key reads as 0, and a missing boolean reads as false unless a default
     * is given.
     */
    public static int decodeInt(String key) {
        return sp().getInt(key, 0);
    }

    public static long decodeLong(String key) {
        return sp().getLong(key, 0);
    }

    /**
     * 没有值时返回 ""，不会返回 null
     */
    public static String decodeString(String key) {
        String value = sp().getString(key, "");
        return value == null ? "" : value;
    }
}
