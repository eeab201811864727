// Plain stand-in for a ShareSDK platform (a sign-in service, not rebuilt), written for this
// project's callers: showUser reports the platform's local account (PlatformDb) to the listener
// on the main thread, with a plain nickname.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        if (db == null) db = new PlatformDb(name);
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        final HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", name + "用户");
        res.put("name", name + "用户");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getDb();
                if (listener != null) listener.onComplete(Platform.this, 8, res);
            }
        });
    }
}
