// Plain stand-in for the Baidu map SDK's overlay options, written for this project's callers: the
// base of what BaiduMap.addOverlay keeps (here only MarkerOptions).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
