// Plain stand-in for the Baidu location SDK's options, written for this project's callers: whether
// to look up the address (city) and whether the GPS provider may be used.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;
    boolean openGps;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
