package com.ly.library.common.permissions;

/**
 * Package-private, so only the permissions package can use it.
 */
enum Permissions {

    //允许
    GRANTED,
    //拒绝
    DENIED,
    //未允许 / 未拒绝
    NOT_FOUND
}
