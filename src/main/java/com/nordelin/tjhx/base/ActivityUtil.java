/*
 * Adds a fragment to an activity's container view in one fragment transaction, after checking that
 * the manager and the fragment are non-null.
 */
package com.nordelin.tjhx.base;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.internal.$Gson$Preconditions;

/**
 * Fragment 的工具类
 * 一般是 Activity 与 Fragment 的工具方法
 */

public class ActivityUtil {

    @SuppressLint("RestrictedApi")
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {
        // Gson's checkNotNull throws NullPointerException on a null argument before any
        // transaction begins.
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit schedules the add, so the fragment is not yet attached when this method returns.
        transaction.commit();
    }

}
