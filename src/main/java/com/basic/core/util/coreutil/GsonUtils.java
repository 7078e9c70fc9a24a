package com.basic.core.util.coreutil;

/**
 * Gson 工具（转交 utilcodex）
 */
public class GsonUtils {

    public static String toJson(Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }
}
