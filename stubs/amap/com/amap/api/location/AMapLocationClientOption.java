// Stand-in for AMap's AMapLocationClientOption (see AMapLocation.java): one fix or updates.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean once;

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.once = once;
        return this;
    }
}
