/*
 * Parses JSON through one shared Gson instance; the Type overload handles generic types such as
 * lists.
 */
package com.ly.library.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson解析工具类
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
