package com.selrolor.common.factory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selrolor.common.data.UserInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Application base: the statics the common code reaches (context, main handler, main thread id,
 * the one UserInfo) and the stack of open activities that BaseActivity keeps up to date.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static Handler mHandler;
    private static long mMainThreadId;
    /**
     * One object for the whole process; UserInfo keeps almost everything in storage, so it is
     * never null and is there before onCreate.
     */
    private static final UserInfo mUserInfo = new UserInfo();

    private final List<Activity> mActivities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mHandler = new Handler(Looper.getMainLooper());
        // Run.onUiAsync compares this with android.os.Process.myTid().
        mMainThreadId = android.os.Process.myTid();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static UserInfo getUserInfo() {
        return mUserInfo;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    public static long getMainThreadId() {
        return mMainThreadId;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every tracked activity.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
