package com.prinenor.fountain.map;

import com.baidu.location.LocationClientOption;

/**
 * 定位参数
 */
public class Location {

    /**
     * Asks for the address, because LocationService only keeps a fix with a city.
     */
    public static LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true); //需要地址信息
        option.setOpenGps(true); //打开GPS
        return option;
    }
}
