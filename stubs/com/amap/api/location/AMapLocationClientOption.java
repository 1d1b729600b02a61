// Stand-in for the AMap location SDK (com.amap.api.location): how a location is asked for.
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationMode locationMode;
    public boolean onceLocation;
    public boolean locationCacheEnable = true;

    /**
     * The SDK also has Battery_Saving and Device_Sensors modes; not here.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        locationCacheEnable = enable;
        return this;
    }
}
