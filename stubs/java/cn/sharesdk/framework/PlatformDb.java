// Plain stand-in for ShareSDK's PlatformDb, written for this project's callers: the local account
// of a platform, a stable id made once per platform and kept in SharedPreferences.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PlatformDb {
    private final String userId;

    PlatformDb(String platformName) {
        SharedPreferences sp = ShareSDK.context.getSharedPreferences("sharesdk_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString(platformName, null);
        if (id == null) {
            id = platformName.toLowerCase() + "-" + UUID.randomUUID();
            sp.edit().putString(platformName, id).apply();
        }
        userId = id;
    }

    public String getUserId() {
        return userId;
    }
}
