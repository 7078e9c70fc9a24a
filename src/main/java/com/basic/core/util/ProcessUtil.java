/*
 * On Android P and later the process name comes straight from Application. On earlier versions it
 * is found by scanning the running processes for this pid.
 */
package com.basic.core.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * 进程工具
 */
public class ProcessUtil {

    /**
     * 当前进程名等于包名即为主进程
     */
    public static boolean isAppMainProcess(Context context) {
        return context.getPackageName().equals(processName(context));
    }

    private static String processName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName();
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null list or no matching pid yields null, which makes isAppMainProcess return false.
        if (am.getRunningAppProcesses() == null) return null;
        for (android.app.ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return info.processName;
        }
        return null;
    }
}
