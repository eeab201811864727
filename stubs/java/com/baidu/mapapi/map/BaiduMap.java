package com.baidu.mapapi.map;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu map SDK's map, written for this project's callers: it keeps the
 * overlays and the map status it is given and has its MapView redraw them. There are no tiles and
 * no location layer.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final View view;
    final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();

    BaiduMap(View view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapType(int mapType) {
    }
}
