/*
 * Process-wide list of activities, kept in the order they were added.
 */
package com.basic.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内的 Activity 栈
 */
public class ActivityManager {
    private static final ActivityManager sInstance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return sInstance;
    }

    /**
     * There is no duplicate check: adding the same activity twice stores it twice, and each
     * removeActivity call drops one occurrence.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
