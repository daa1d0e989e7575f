/*
 * Reads and writes single typed values in Android SharedPreferences files opened in private mode,
 * either by a given name or from the default "config" file. Each getter returns its default when
 * the context is null, and each setter, remover or clear then does nothing. Writes go through
 * apply(), so later reads see the new value at once while the disk write finishes in the
 * background.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static final String splitModeKey = "splitMode";
    /**
     * Every overload without a prefsName argument uses this file, and its values are separate from
     * same-named keys in other files.
     */
    private static final String defaultPrefsName = "config";

    /**
     * Removes every key in the default file only; other named files keep their values.
     */
    public static void clearAll(Context context) {
        if (null != context) {
            context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    public static void clearAll(Context context, String prefsName) {
        if (null != context) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning the default.
     */
    public static boolean getBoolean(Context context, String prefsName, String key, boolean defValue) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return sp.getBoolean(key, defValue);
        }
        return defValue;
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE);
            return sp.getBoolean(key, defValue);
        }
        return defValue;
    }

    /**
     * The default is returned both when the key is absent and when the context is null, so callers
     * cannot tell those cases apart.
     */
    public static int getInt(Context context, String key, int defValue) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE);
            return sp.getInt(key, defValue);
        }
        return defValue;
    }

    public static int getInt(Context context, String prefsName, String key, int defValue) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return sp.getInt(key, defValue);
        }
        return defValue;
    }

    /**
     * Needs a value written with setLong; an entry saved by setInt is not widened and fails the
     * type check.
     */
    public static long getLong(Context context, String key, long defValue) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE);
            return sp.getLong(key, defValue);
        }
        return defValue;
    }

    public static long getLong(Context context, String prefsName, String key, long defValue) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return sp.getLong(key, defValue);
        }
        return defValue;
    }

    public static String getString(Context context, String key, String defValue) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE);
            return sp.getString(key, defValue);
        }
        return defValue;
    }

    public static String getString(Context context, String prefsName, String key, String defValue) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return sp.getString(key, defValue);
        }
        return defValue;
    }

    /**
     * Removes the key whatever the type of its value, not only strings; a missing key is left as
     * it is.
     */
    public static void removeString(Context context, String key) {
        if (null != context) {
            context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE).edit().remove(key).apply();
        }
    }

    public static void removeString(Context context, String prefsName, String key) {
        if (null != context) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().remove(key).apply();
        }
    }

    /**
     * Each setter opens its own editor and applies one change, so several settings written in a
     * row cost one apply each.
     */
    public static void setBoolean(Context context, String prefsName, String key, boolean value) {
        if (null != context) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }

    public static void setBoolean(Context context, String key, boolean value) {
        if (null != context) {
            context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Overwrites any earlier value under the key, even one of another type.
     */
    public static void setInt(Context context, String key, int value) {
        if (null != context) {
            context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
        }
    }

    /**
     * Works like the two-argument form but targets the named file, which is created on its first
     * write if it is absent.
     */
    public static void setInt(Context context, String prefsName, String key, int value) {
        if (null != context) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
        }
    }

    public static void setLong(Context context, String key, long value) {
        if (null != context) {
            context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
        }
    }

    public static void setLong(Context context, String prefsName, String key, long value) {
        if (null != context) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
        }
    }

    /**
     * A null value removes the key, because SharedPreferences treats a null string like remove.
     */
    public static void setString(Context context, String key, String value) {
        if (null != context) {
            context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static void setString(Context context, String prefsName, String key, String value) {
        if (null != context) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
