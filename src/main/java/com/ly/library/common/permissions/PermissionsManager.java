/*
 * Checks runtime permissions, asks the system only for those not yet granted, and keeps each
 * waiting callback with the permissions it still needs. The Activity must pass its
 * onRequestPermissionsResult arguments to notifyPermissionsChange, which matches them against
 * every pending callback, settles those it can and leaves the rest waiting. All requests share one
 * request code, so results are told apart only by permission name.
 */
package com.ly.library.common.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限管理：检查、请求权限，并把结果分发给等待的回调
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager mInstance;
    /**
     * 等待结果的回调及其还未允许的权限
     */
    private final Map<PermissionsResultAction, String[]> mPendingActions = new LinkedHashMap<>();

    public static PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 只请求还没有的权限；都有时直接回调onGranted
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Nothing is missing, so no system dialog is shown, no pending entry is stored and
        // onGranted runs at once on the caller's thread.
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        String[] request = missing.toArray(new String[missing.size()]);
        // Keyed by the callback object, so a second request with the same action replaces its
        // earlier pending permissions.
        mPendingActions.put(action, request);
        ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
    }

    /**
     * 在Activity的onRequestPermissionsResult中调用
     */
    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        // Settled callbacks are collected first and run after the loop, so mPendingActions is not
        // changed while it is being iterated.
        Map<PermissionsResultAction, String> finished = new LinkedHashMap<>();
        for (Map.Entry<PermissionsResultAction, String[]> entry : mPendingActions.entrySet()) {
            String denied = null;
            boolean allGranted = true;
            for (String permission : entry.getValue()) {
                Permissions result = getResult(permission, permissions, grantResults);
                if (result == Permissions.DENIED) {
                    denied = permission;
                    break;
                }
                if (result == Permissions.NOT_FOUND) {
                    allGranted = false;
                }
            }
            // A callback settles as denied at its first denied permission, or as granted when
            // every one of its permissions is in this result. Example: pending {CAMERA, LOCATION}
            // with only CAMERA granted stays pending.
            if (denied != null || allGranted) {
                finished.put(entry.getKey(), denied);
            }
        }
        for (Map.Entry<PermissionsResultAction, String> entry : finished.entrySet()) {
            mPendingActions.remove(entry.getKey());
            if (entry.getValue() == null) {
                entry.getKey().onGranted();
            } else {
                entry.getKey().onDenied(entry.getValue());
            }
        }
    }

    private Permissions getResult(String permission, String[] permissions, int[] grantResults) {
        // A permission absent from this result, as with empty arrays, gives NOT_FOUND.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].equals(permission)) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED;
            }
        }
        return Permissions.NOT_FOUND;
    }
}
