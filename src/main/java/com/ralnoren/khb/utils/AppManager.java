package com.ralnoren.khb.utils;

import android.support.v7.app.AppCompatActivity;

import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the open activities (BaseActivity adds itself in onCreate and removes itself in
 * onDestroy); the top is the current one.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<AppCompatActivity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(AppCompatActivity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(AppCompatActivity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前Activity（最后加入的），没有时为null
     */
    public AppCompatActivity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        AppCompatActivity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    public void finishActivity(AppCompatActivity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        for (AppCompatActivity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        finishAllExcept(null);
    }

    /**
     * 结束除MainActivity外的所有Activity
     */
    public void finishAllExpectMainActivity() {
        finishAllExcept(MainActivity.class);
    }

    /**
     * 结束除LoginActivity外的所有Activity
     */
    public void finishAllExpectLoginActivity() {
        finishAllExcept(LoginActivity.class);
    }

    private void finishAllExcept(Class<?> keep) {
        List<AppCompatActivity> activities = new ArrayList<>(activityStack);
        for (AppCompatActivity activity : activities) {
            if (keep == null || !activity.getClass().equals(keep)) {
                finishActivity(activity);
            }
        }
    }
}
