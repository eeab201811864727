/*
 * Small queries of the running system: whether a service with a given class name is running, and
 * the app's version name.
 */
package com.ly.library.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统信息工具类
 */
public class SystemInfoUtil {

    /**
     * 服务是否在运行
     *
     * @param className 服务的完整类名
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system reports; a match needs the
        // full class name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty string instead of an exception.
            return "";
        }
    }
}
