package com.nordelin.tjhx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

/**
 * One SharedPreferences file. Objects are kept as JSON together with their class name, so
 * getObject returns an instance of the class that was saved.
 */
public class SPUtil {

    private static final String CLASS_SUFFIX = "#class";

    private final SharedPreferences mSp;

    /** A null context (a caller that runs before SealsApplication.application is set) means the app's own. */
    public SPUtil(Context context, String fileName) {
        mSp = (context != null ? context : Utils.getApp()).getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores String, Integer, Boolean, Float and Long values under their own type; anything else
     * as its toString().
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mSp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The value under key, read with the type of defaultValue; defaultValue when absent.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return mSp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mSp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mSp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mSp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mSp.getLong(key, (Long) defaultValue);
        }
        return mSp.getString(key, null);
    }

    private static String objectKey(String group, String key) {
        return group == null ? key : group + "." + key;
    }

    /**
     * Saves object under group and key (group may be null). A null object removes the entry.
     */
    public void saveObject(String group, String key, Object object) {
        String k = objectKey(group, key);
        if (object == null) {
            mSp.edit().remove(k).remove(k + CLASS_SUFFIX).apply();
            return;
        }
        mSp.edit()
                .putString(k, new Gson().toJson(object))
                .putString(k + CLASS_SUFFIX, object.getClass().getName())
                .apply();
    }

    /**
     * The object saved under group and key, or null when there is none or it no longer reads
     * back as its class.
     */
    public Object getObject(String group, String key) {
        String k = objectKey(group, key);
        String json = mSp.getString(k, null);
        String className = mSp.getString(k + CLASS_SUFFIX, null);
        if (json == null || className == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void clear() {
        mSp.edit().clear().apply();
    }
}
