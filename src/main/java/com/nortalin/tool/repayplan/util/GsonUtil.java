/*
 * Routes JSON conversion through one shared Gson instance that is created lazily. Static wrappers
 * parse from strings, readers or a JsonReader and serialize objects.
 */
package com.nortalin.tool.repayplan.util;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Gson封装工具类
 */
public class GsonUtil {


    /**
     * Holder idiom: the JVM initializes this class, and so creates the Gson, on the first getGson
     * call. Class initialization guarantees a single instance even when callers arrive
     * concurrently.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson getGson() {
        return GsonHolder.gson;
    }

    /**
     * 将Json格式的字符串转换成对于的实体类
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, classOfT);
    }

    /**
     * 将Json数据解析成相应的映射对象
     */
    public static <T> T fromJson(String json, Type typeofT) {
        return getGson().fromJson(json, typeofT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return getGson().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(reader, typeOfT);
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return getGson().toJson(src, typeOfSrc);
    }
}
