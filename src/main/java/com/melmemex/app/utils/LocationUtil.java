/*
 * Gets one location fix from the AMap client and passes the address, latitude, longitude and raw
 * result to a registered callback. Call setLocationCallBack before startLocate, because a fix that
 * arrives while no callback is set is dropped.
 */
package com.melmemex.app.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Locates the device once through the AMap location client and reports the fix.
 */
public class LocationUtil implements AMapLocationListener {
    private AMapLocationClient client;
    private ILocationCallBack callBack;

    public interface ILocationCallBack {
        void callBack(String address, double lat, double lng, AMapLocation aMapLocation);
    }

    /**
     * Each call builds a new client. The application context stops the client from holding on to
     * the calling activity.
     */
    public void startLocate(Context context) {
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(this);
        client.startLocation();
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes with a non-zero error code are ignored, so the callback never hears about a failed
        // locate.
        if (location != null && location.getErrorCode() == 0 && callBack != null) {
            callBack.callBack(location.getAddress(), location.getLatitude(), location.getLongitude(), location);
        }
    }
}
