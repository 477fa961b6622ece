package com.sxzyrj.jiujiujuan.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app: keeps the application context for code without one, sets up the image loader that the
 * screens use, and hands out the shared preferences where the signed-in user is kept.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static Context getAppContext() {
        return context;
    }

    /** Works on an instance made with new, as the screens do: only the given context is used. */
    public SharedPreferences getMotherSharedPreferences(Context context) {
        return context.getSharedPreferences("mother", Context.MODE_PRIVATE);
    }
}
