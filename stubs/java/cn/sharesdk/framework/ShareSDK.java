// Plain stand-in for ShareSDK (a sign-in service, not rebuilt), written for this project's
// callers: initSDK keeps the application context, getPlatform gives a platform whose sign-in
// reports a plain local account.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    static Context context;

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
