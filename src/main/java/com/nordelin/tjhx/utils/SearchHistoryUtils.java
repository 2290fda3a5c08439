/*
 * Keeps a list of search strings as one Gson-serialized JSON array under the key history in the
 * projectSearchHistory preferences file, reached through the single shared instance. save replaces
 * the whole list, get rebuilds it into a LinkedList through a TypeToken, and clear removes the key
 * so that get returns null again.
 */
package com.nordelin.tjhx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordelin.tjhx.SealsApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * The project search history, newest first, kept as one JSON array in its own preferences file.
 */
public class SearchHistoryUtils {

    private static final String KEY = "history";
    private static final SearchHistoryUtils INSTANCE = new SearchHistoryUtils();

    private SearchHistoryUtils() {
    }

    public static SearchHistoryUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up from the application instance on each call rather than cached in a field.
     */
    private SharedPreferences sp() {
        return SealsApplication.getInstance().getSharedPreferences("projectSearchHistory", Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing is stored.
     */
    public LinkedList<String> get() {
        String json = sp().getString(KEY, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<LinkedList<String>>() {
        }.getType());
    }

    public void save(LinkedList<String> historys) {
        sp().edit().putString(KEY, new Gson().toJson(historys)).apply();
    }

    public void clear() {
        sp().edit().remove(KEY).apply();
    }
}
