/*
 * Sets up the application: keeps the application context in a static field for code that has no
 * context of its own, starts the ad SDK with the channel, version code, package name and app name,
 * and tracks activities through lifecycle callbacks so that finishAllActivity can close every open
 * screen at once.
 */
package com.elmelix.scan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.elmelix.scan.R;
import com.elmelix.scan.ui.ad.util.AdSdk;
import com.elmelix.scan.util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    /**
     * Null until onCreate runs; getContext returns it as is.
     */
    private static Context context;
    /**
     * The running activities, in the order they were created, so that finishAllActivity can
     * close them all.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AdSdk.init(this, PackageUtil.getChannel(this), PackageUtil.getVersionCode(this), getPackageName(), getString(R.string.app_name));
        // Adds each activity when it is created and removes it when it is destroyed; the other
        // callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static void finishAllActivity() {
        // Loops over a copy so removals made by onActivityDestroyed cannot change the list being
        // iterated; activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
