// Plain stand-in for the Baidu map SDK's status change, written for this project's callers: it
// carries the new MapStatus to BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
