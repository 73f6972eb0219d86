/*
 * Lazily creates one shared holder for a stack of activities, and currentActivity reads the top
 * entry or returns null when the stack is empty. finishAllActivity keeps finishing the top entry
 * until the stack is empty, relying on finishActivity to remove each one.
 */
package com.galranix.b2b.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that are open, newest last
 */
public class AppActivityManager {

    private static AppActivityManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppActivityManager() { }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized AppActivityManager getInstance() {
        if (instance == null) {
            instance = new AppActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // An activity that is already finishing is only dropped from the stack, not finished
            // again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }
}
