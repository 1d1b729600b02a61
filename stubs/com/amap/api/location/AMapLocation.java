// Stand-in for the AMap location SDK (com.amap.api.location): a fix with its address parts, or an error code when none could be had.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Error code sent when no location is available. */
    public static final int ERROR_NO_LOCATION = 12;
    private int locationType;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private int errorCode;
    private String errorInfo;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int v) {
        errorCode = v;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String v) {
        errorInfo = v;
    }
}
