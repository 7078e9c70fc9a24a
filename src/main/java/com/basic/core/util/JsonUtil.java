/*
 * Serialises objects to JSON through one shared Gson instance reached via getInstance.
 */
package com.basic.core.util;

import com.google.gson.Gson;

/**
 * Json 工具
 */
public class JsonUtil {
    private static final JsonUtil sInstance = new JsonUtil();
    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return sInstance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
