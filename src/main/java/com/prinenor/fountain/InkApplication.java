/*
 * Application entry that keeps the app context and screen-state flags in statics, lets a system
 * property override the server address, and starts the EMClient and ShareSDK libraries.
 */
package com.prinenor.fountain;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.ly.library.LibApplication;
import com.prinenor.fountain.model.LocationInfo;
import com.prinenor.fountain.protocol.HttpConnect;

import cn.sharesdk.framework.ShareSDK;

public class InkApplication extends LibApplication {
    private static Context context;
    /**
     * MainActivity是否在前台
     */
    public static boolean isMainWindow = false;
    /**
     * 消息页是否在显示
     */
    public static boolean isMessageWindow = false;
    /**
     * 最近一次定位
     */
    public static LocationInfo locationInfo;
    /**
     * 用户信息缓存文件名(openFileOutput)
     */
    public static String userInfoPath = "userInfo";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getAppContext returns null before then.
        context = getApplicationContext();
        // 服务器地址设置
        String server = System.getProperty("fountain.server");
        // A server value S sets BASE_URL to S and imageUrl to S + "/images"; an unset or empty
        // property keeps the HttpConnect defaults.
        if (server != null && !server.isEmpty()) {
            HttpConnect.BASE_URL = server;
            HttpConnect.imageUrl = server + "/images";
        }
        EMClient.getInstance().init(context, new EMOptions());
        ShareSDK.initSDK(context);
    }

    public static Context getAppContext() {
        return context;
    }
}
