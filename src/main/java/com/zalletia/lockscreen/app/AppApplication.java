/*
 * Runs once when the process starts, before any activity. It keeps the application context in a
 * static field, then sets up the SharedPreferencesHelper singleton and the ImageLoader singleton,
 * so later code can use all three with no setup of its own.
 */
package com.zalletia.lockscreen.app;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * 描述：应用入口，初始化SharedPreferences与ImageLoader
 */
public class AppApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SharedPreferencesHelper.getInstance().init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
