package com.nordelin.tjhx.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities in start order, so screens can be closed down to a given one.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Context context) {
        if (context instanceof Activity && !mActivities.contains(context)) {
            mActivities.add((Activity) context);
        }
    }

    public synchronized void removeActivity(Context context) {
        mActivities.remove(context);
    }

    /**
     * Finishes the activities above the topmost one of class cls; with includeSelf that one too.
     * Nothing is finished when no activity of that class is open.
     */
    public synchronized void finishToActivity(Class<?> cls, boolean includeSelf) {
        int target = -1;
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (mActivities.get(i).getClass() == cls) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            return;
        }
        int last = includeSelf ? target : target + 1;
        for (int i = mActivities.size() - 1; i >= last; i--) {
            Activity activity = mActivities.remove(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
