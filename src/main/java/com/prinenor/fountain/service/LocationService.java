/*
 * Runs location updates in an unbound service. onCreate builds the LocationClient with options
 * from Location and attaches mLocationListener, and each start command starts the client. When a
 * fix that includes a city arrives, the listener stores it in InkApplication.locationInfo and
 * posts a "location_success" event for other screens. onDestroy stops the client, detaches the
 * listener and drops the reference.
 */
package com.prinenor.fountain.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.map.Location;
import com.prinenor.fountain.map.LocationListener;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.model.LocationInfo;
import com.ly.library.utils.MyLibraryUtil;

import org.greenrobot.eventbus.EventBus;

public class LocationService extends Service {
    /**
     * This is null after onDestroy; startLocation rebuilds it when needed, so onStartCommand never
     * calls start on null.
     */
    LocationClient mLocationClient;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        initLocation();
        MyLibraryUtil.logE("初始化定位");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startLocation();
        MyLibraryUtil.logE("开始定位");
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient=null;
        MyLibraryUtil.logE("注销定位");
    }
    public LocationListener mLocationListener = new LocationListener(){

        @Override
        public void setLocationInfo(LocationInfo locationInfo) {
            super.setLocationInfo(locationInfo);
            if(locationInfo!=null){
                MyLibraryUtil.logI("locationMap: "+locationInfo.toString()+
                        " ,纬度："+locationInfo.getLatitude()+
                        "  ，经度："+
                        locationInfo.getLongitude());
                // A fix without a city is logged but neither stored nor announced, so
                // InkApplication.locationInfo keeps the last fix that had one.
                if(!MyLibraryUtil.checkString(locationInfo.getCity())){
                    InkApplication.locationInfo=locationInfo;
                    EventBus.getDefault().post(new BaseEvent("location_success"));

                }
            }

        }
    };

    /**
     * 初始化定位
     */
    public void initLocation() {
        mLocationClient =new LocationClient(InkApplication.getAppContext()); //声明LocationClient类
        // The listener must be registered and the options set before start, which startLocation
        // ensures by calling this method first whenever the client is null.
        mLocationClient.registerLocationListener(mLocationListener); //注册监听函数
        LocationClientOption option = Location.getLocationClientOption();
        mLocationClient.setLocOption(option);
    }

    private void startLocation() {
        if (mLocationClient == null) {
            initLocation();
        }
        mLocationClient.start();
    }
}
