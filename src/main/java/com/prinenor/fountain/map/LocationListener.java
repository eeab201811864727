/*
 * Builds a new LocationInfo for every callback, so a receiver may keep it without later fixes
 * overwriting it. The base setLocationInfo ignores the result, so it reaches only a subclass that
 * overrides that method.
 */
package com.prinenor.fountain.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.prinenor.fountain.model.LocationInfo;

/**
 * 定位监听：把定位结果转成 LocationInfo（纬度、经度、城市）交给 setLocationInfo
 */
public class LocationListener implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setLatitude(bdLocation.getLatitude());
        locationInfo.setLongitude(bdLocation.getLongitude());
        locationInfo.setCity(bdLocation.getCity());
        setLocationInfo(locationInfo);
    }

    /**
     * Overridden by the user of the listener to take the result.
     */
    public void setLocationInfo(LocationInfo locationInfo) {
    }
}
