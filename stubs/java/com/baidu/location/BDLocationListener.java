package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's listener type, written for this project's callers.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
