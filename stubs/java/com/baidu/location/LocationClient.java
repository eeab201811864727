// Plain stand-in for the Baidu location SDK's client (a device), written for this project's
// callers: start() hands on to Android's LocationManager (the last known fix of the enabled
// providers, else one update), looks the city up with Android's Geocoder when the option asks for
// the address, and reports a BDLocation to the registered listeners on the main thread; stop() drops
// a pending update.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient implements LocationListener {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) manager.removeUpdates(this);
    }

    public void start() {
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) continue;
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
                manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no location permission: nothing is reported
        }
        if (last != null) onLocationChanged(last);
    }

    public void stop() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(final Location location) {
        manager.removeUpdates(this);
        final BDLocation bdLocation = new BDLocation();
        bdLocation.latitude = location.getLatitude();
        bdLocation.longitude = location.getLongitude();
        // the geocoder may block on the network, so it runs off the main thread
        new Thread() {
            @Override
            public void run() {
                if (option.isNeedAddress && Geocoder.isPresent()) {
                    try {
                        List<Address> list = new Geocoder(context, Locale.CHINA)
                                .getFromLocation(bdLocation.latitude, bdLocation.longitude, 1);
                        if (list != null && !list.isEmpty()) {
                            Address address = list.get(0);
                            bdLocation.city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                        }
                    } catch (IOException e) {
                        // no address: the city stays null
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDLocationListener listener : listeners) {
                            listener.onReceiveLocation(bdLocation);
                        }
                    }
                });
            }
        }.start();
    }

    // abstract before API 30
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
