/*
 * Wraps one SharedPreferences file behind static calls that pick the typed accessor from the
 * runtime class of the value or default. The constructor stores the preferences and one shared
 * editor in static fields. An instance must be created before any static call, and each new
 * construction replaces both fields. Every write is flushed through EditorCompat, which uses apply
 * when it is available and otherwise commit.
 */
package com.nortalin.tool.repayplan.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Preference 工具类
 */
public class PrefUtil {
    public static final String SHARE_DATA_FILE = "share_data";
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    /** 检测是否需要更新 */
    public static final String KEY_IS_UPDATE_VERSION = "isupdate_version";
    public static final String KEY_IS_FIRST_UPDATE = "is_first_update";

	public PrefUtil(Context context) {
        preferences = context.getSharedPreferences(SHARE_DATA_FILE,
                Context.MODE_APPEND);
        editor = preferences.edit();
    }

    /**
     * Checks String, Integer, Boolean, Float and Long in that order. Any other object is stored as
     * its toString text, so a Double becomes a string. A null obj throws at toString.
     */
    public static void put(String key, Object obj) {
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else {
            editor.putString(key, obj.toString());
        }
        EditorCompat.apply(editor);
    }

    /**
     * The default's type selects the getter: get("k", 0) reads an int and get("k", 0L) reads a
     * long. A default of any other type, including null, returns null without reading. Reading a
     * key stored under a different type throws ClassCastException.
     */
    public static Object get(String key, Object obj) {
        if (obj instanceof String) {
            return preferences.getString(key, (String) obj);
        } else if (obj instanceof Integer) {
            return preferences.getInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            return preferences.getFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            return preferences.getLong(key, (Long) obj);
        } else {
            return null;
        }
    }

    public static void remove(String key) {
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    public static void clear() {
        editor.clear();
        EditorCompat.apply(editor);
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }

    public static Map<String, ?> getAll() {
        return preferences.getAll();
    }


    /**
     * Wrapper for API level
     */
    private static class EditorCompat {
        /**
         * Resolved once, when EditorCompat is first used. It is null if Editor has no apply
         * method, and then every write goes through commit.
         */
        private static final Method applyMethod = lookupApplyMethod();

        private static Method lookupApplyMethod() {
            Method method = null;
            try {
                method = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return method;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Reached when apply is unavailable or invoking it failed. commit writes
            // synchronously.
            editor.commit();
        }
    }
}
