/*
 * Plain holder for a located place, with two helpers that test whether the text address parts are
 * missing.
 */
package com.welsalio.app.api.pojo.location;

import android.text.TextUtils;

/**
 * A located place: coordinates and the address parts.
 */
public class Location {
    public int locationType;
    public double longitude;
    public double latitude;
    public String country;
    public String province;
    public String city;
    public String district;
    public String street;

    /**
     * Leaves every string null and the numbers 0, so new Location().isEmpty() is true.
     */
    public Location() {
    }

    public Location(int locationType, double longitude, double latitude, String country, String province, String city, String district, String street) {
        this.locationType = locationType;
        this.longitude = longitude;
        this.latitude = latitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public boolean isCityEmpty() {
        return TextUtils.isEmpty(city);
    }

    /** True when no address part is known. */
    public boolean isEmpty() {
        // Street and coordinates are not checked, so a Location with only a street or only
        // latitude and longitude still counts as empty. TextUtils.isEmpty treats null and ""
        // alike.
        return TextUtils.isEmpty(country) && TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(district);
    }
}
