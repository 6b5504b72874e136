package com.oblarix.android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * activity管理器: every BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class ActivityCollector {

    private static List<Activity> activityList = new ArrayList<>();

    public static void addActivityToList(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivityAtList(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every live activity (logout). The list is copied first, because each finished
     * activity removes itself in onDestroy.
     */
    public static void removeAllActivityAtList() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
