/*
 * Opens a Baidu map centred on the latitude and longitude given as intent extras and marks that
 * point with a pin titled with the company name, which also becomes the screen title. onCreate
 * builds the whole map once: it binds the layout, moves the map straight to the point at zoom 18,
 * then adds the marker. The onResume, onPause and onDestroy overrides pass each lifecycle step on
 * to the bound map view, so the map follows the activity's lifecycle.
 */
package com.prinenor.fountain.ui.homepage.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityMapBinding;
import com.prinenor.fountain.ui.base.BaseActivity;

/**
 * Shows the company's position from the "latitude", "longitude" and "companyName" extras, with a
 * marker titled with the company, as JobMessageActivity.initMap does on its small map.
 */
public class MapActivity extends BaseActivity {

    /**
     * Set in onCreate; the lifecycle overrides read it and rely on onCreate having run first.
     */
    ActivityMapBinding mapBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapBinding = DataBindingUtil.setContentView(this, R.layout.activity_map);
        String companyName = getIntent().getStringExtra("companyName");
        setBaseTitle(companyName);

        // A missing extra reads as 0, so an intent without coordinates centres the map at latitude
        // 0, longitude 0.
        LatLng point = new LatLng(getIntent().getDoubleExtra("latitude", 0),
                getIntent().getDoubleExtra("longitude", 0));
        BaiduMap baiduMap = mapBinding.mapCompany.getMap();
        MapStatus mapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(18)
                .build();
        // setMapStatus moves the map at once rather than animating, so the first frame already
        // shows the company's position.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei))
                .title(companyName));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is passed to the map view after the superclass call, keeping the
        // map's own state in step with the activity.
        mapBinding.mapCompany.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapBinding.mapCompany.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapBinding.mapCompany.onDestroy();
    }
}
