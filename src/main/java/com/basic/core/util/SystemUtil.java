/*
 * Reads the channel from manifest meta-data and the version name from package info, both for this
 * app via AppContext. Each method returns an empty string instead of null or an exception.
 */
package com.basic.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.basic.core.app.AppContext;

/**
 * 渠道与版本信息
 */
public class SystemUtil {
    private static final SystemUtil sInstance = new SystemUtil();

    public static SystemUtil getInstance() {
        return sInstance;
    }

    /**
     * 渠道号：清单 meta-data UMENG_CHANNEL，没有时为 ""
     */
    public String getChannel() {
        Context context = AppContext.getAppContext();
        try {
            // GET_META_DATA is required; without it metaData is null and the channel is always
            // empty.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also covers meta-data that the manifest parsed as a number rather
                // than as text.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    public static String getVersionName() {
        Context context = AppContext.getAppContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
