/*
 * Opens one of the app's own activities when the caller knows only its simple class name, by
 * reading the activities declared in the package info and matching the name at its end.
 */
package com.nordelin.tjhx.utils.tim;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.nordelin.tjhx.SealsApplication;

public class TUIUtils {

    /**
     * Starts the activity of this app whose class has the simple name activityName, with param
     * as extras. Nothing happens when the app declares no such activity.
     */
    public static void startActivity(String activityName, Bundle param) {
        // Uses the application context, because callers need not hold an activity.
        Context context = SealsApplication.getInstance().getApplicationContext();
        PackageInfo info;
        try {
            // GET_ACTIVITIES is needed, or the activities array is not filled in.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // This is null when the app declares no activities.
        if (info.activities == null) {
            return;
        }
        for (ActivityInfo activity : info.activities) {
            // The leading dot keeps "MainActivity" from matching "OtherMainActivity". The first
            // match in declaration order is started.
            if (activity.name.endsWith("." + activityName)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getPackageName(), activity.name));
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (param != null) {
                    intent.putExtras(param);
                }
                context.startActivity(intent);
                return;
            }
        }
    }
}
