package com.basic.core.util.coreutil;

/**
 * 通知工具（转交 utilcodex）
 */
public class NotificationUtils {

    public static void cancel(int id) {
        com.blankj.utilcode.util.NotificationUtils.cancel(id);
    }
}
