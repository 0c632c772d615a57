// Stand-in for AMap's AMapLocationClient (see AMapLocation.java): listens to Android's enabled
// location providers and reports each fix, with its address, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient implements LocationListener {
    private final Context context;
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            for (String provider : manager.getProviders(true)) {
                // Updates come every 1000 ms from each enabled Android provider whatever the
                // option holds, whereas AMap's client takes its interval from
                // AMapLocationClientOption.
                manager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            listener.onLocationChanged(new AMapLocation(new Location(LocationManager.GPS_PROVIDER), 12));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location fix) {
        if (option.once) {
            stopLocation();
        }
        AMapLocation location = new AMapLocation(fix, 0);
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                location.setAddress(a.getAdminArea(), a.getLocality(), a.getThoroughfare(), a.getAddressLine(0));
            }
        } catch (java.io.IOException | IllegalArgumentException e) {
            // no address: the fix alone is reported
        }
        listener.onLocationChanged(location);
    }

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
