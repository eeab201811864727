/*
 * Sets up the shared OkGo HTTP client when the application starts, and keeps screen size and
 * density in static fields that any code can read. These fields stay at zero until
 * getScreenResolution is called with an activity; after that the getters return the values
 * captured at that moment.
 */
package com.ly.library;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.MemoryCookieStore;

import java.util.logging.Level;

public class LibApplication extends Application {

    private static int width = 0;
    private static int height = 0;
    private static float density = 0.0F;

    @Override
    public void onCreate() {
        super.onCreate();
        initOKGO();
    }

    /**
     * okGo初始化
     */
    public void initOKGO() {
        OkGo.init(this);
        try {
            // Timeouts are in milliseconds (20 s each) and retries are off. Any exception during
            // setup is only printed, so startup continues with whatever settings were already
            // applied.
            OkGo.getInstance().debug("OkGo", Level.INFO, true)
                    .setConnectTimeout(20000)
                    .setReadTimeOut(20000)
                    .setWriteTimeOut(20000)
                    .setRetryCount(0)
                    .setCookieStore(new MemoryCookieStore());//cookie使用内存缓存(app退出后，cookie消失)
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getScreenResolution(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        //屏幕密度
        density = dm.density;
        //屏幕宽度像素
        width = dm.widthPixels;
        //屏幕高度像素
        height = dm.heightPixels;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    public static float getDensity() {
        return density;
    }

}
