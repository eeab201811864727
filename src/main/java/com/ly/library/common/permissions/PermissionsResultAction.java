package com.ly.library.common.permissions;

/**
 * 权限请求结果回调
 */
public abstract class PermissionsResultAction {

    /**
     * 全部权限已允许
     */
    public abstract void onGranted();

    /**
     * 有权限被拒绝
     *
     * @param permission 第一个被拒绝的权限
     */
    public abstract void onDenied(String permission);
}
