// Stand-in for AMap's AMapLocationListener (see AMapLocation.java).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
