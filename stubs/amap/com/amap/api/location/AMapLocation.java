// Stand-in for the AMap location SDK (com.amap.api.location), whose served jar gives no fix under
// Robolectric: a fix from Android's location service, with the address Android's Geocoder finds.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private String province = "";
    private String city = "";
    private String street = "";
    private String address = "";

    AMapLocation(Location fix, int errorCode) {
        super(fix);
        this.errorCode = errorCode;
    }

    void setAddress(String province, String city, String street, String address) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.street = street == null ? "" : street;
        this.address = address == null ? "" : address;
    }

    /** 0 for a fix; 12 when the app may not read the location. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
