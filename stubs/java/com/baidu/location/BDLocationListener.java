// Plain stand-in for the Baidu location SDK's listener type, written for this project's callers.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
