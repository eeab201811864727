// Plain stand-in for the Baidu map SDK's marker image, written for this project's callers: it keeps
// the resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
