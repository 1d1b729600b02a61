// Stand-in for the AMap location SDK (com.amap.api.location): a fix with its address parts, or an error code when none could be had.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Error code sent when no location is available (none was set with AMapLocationClient.setTestLocation). */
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

    public void setLocationType(int v) {
        locationType = v;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String v) {
        country = v;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String v) {
        province = v;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String v) {
        city = v;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String v) {
        district = v;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String v) {
        street = v;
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
