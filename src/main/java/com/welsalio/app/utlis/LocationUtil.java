/*
 * Asks the AMap location library for a single, uncached position fix and hands the result to a
 * LocationListener. location() sets the API key and privacy flags, builds a client, attaches a
 * one-shot callback, configures the options and starts the client. The callback turns the fix into
 * a Location, or turns the error code and text into a message, and then stops and destroys the
 * client. Nearly every library call sits behind a check on a helper's level value, and that check
 * decides whether the call runs or a default is returned.
 */
package com.welsalio.app.utlis;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.welsalio.app.api.interfaces.LocationListener;
import com.welsalio.app.api.pojo.location.Location;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

/**
 * Holds only static helpers; each one casts its Object arguments to the library type it needs, so
 * a wrong type throws ClassCastException.
 */
public class LocationUtil {

    //定位失败信息的编码文本
    private static final short[] encodedValues = {2092, 2095, 2083, 2081, 2100, 2089, 2095, 2094, 2144, 2053, 2098, 2098, 2095,
            2098, 2156, 2144, 2053, 2098, 2098, 2051, 2095, 2084, 2085, 2170, 643, 655, 714, 733, 733, 742, 705, 713,
            704, 661};

    public static String apiKey = "";

    public LocationUtil() {
        if (GuardedApiWrapper.guardLevel() >= 0) {
            Long value = Long.decode(CompatHelper.decodeLiteral("DpJUYLVDZUq"));
            System.out.println(value);
        }
    }

    /**
     * The key and both privacy flags are set before the client is constructed, so they are already
     * in place when the library builds it. The listener gets one callback per call, either success
     * or error, and the client releases itself after that callback.
     */
    public static void location(Context context, LocationListener listener) {
        initApiKey(MainUtils.getApiKey());
        setPrivacyShow(context, true, true);
        setPrivacyAgree(context, true);

        // Failures while building or configuring the client are logged and reported to the
        // listener as an error.
        try {
            // The context goes through CallGuardUtils.getContext before the client is built.
            AMapLocationClient client = new AMapLocationClient(CallGuardUtils.getContext(context));
            // The anonymous listener captures both client and listener, so each call to location()
            // has its own callback bound to its own client.
            setListener(client, new AMapLocationListener() {
                {
                    if (AndroidApiHelper.apiLevel() <= 0) {
                        double value = Double.parseDouble(AppUtils2.decodeLiteral("cXrvY1R"));
                        System.out.println(value);
                    }
                }

                @Override
                public void onLocationChanged(AMapLocation location) {
                    // When listenerOf returns null, no result is reported, but the client below is
                    // still stopped and destroyed.
                    if (listenerOf(this) != null) {
                        // An error code of 0 is the library's success code; any other value goes
                        // to the failure branch.
                        if (errorCodeOf(location) == 0) {
                            //获取位置信息
                            Location loc = new Location(locationTypeOf(location), longitudeOf(location),
                                    latitudeOf(location), countryOf(location), provinceOf(location),
                                    cityOf(location), districtOf(location), streetOf(location)
                            );
                            notifySuccess(listenerOf(this), loc);
                        } else {
                            //定位失败
                            LocationListener callback = listenerOf(this);
                            StringBuilder builder = new StringBuilder();
                            // The message has four parts in this order: the decoded slice of
                            // encodedValues starting at index 0, the numeric error code, the
                            // decoded slice starting at index 24, and the library's error text.
                            AppCallHelper.appendText(builder,
                                    MiscHelper.decodeShorts(encodedValues(), 0, GuardedApiWrapper.xorKey ^ 0xd3, 2112));
                            CallGuardUtils.appendInt(builder, errorCodeOf(location));
                            AppCallHelper.appendText(builder,
                                    MiscHelper.decodeShorts(encodedValues(), 24, MainUtils.xorKey ^ 0x2b4, 687));
                            AppCallHelper.appendText(builder, errorInfoOf(location));
                            notifyError(callback, MiscHelper.asString(builder));
                        }
                    }
                    // Stopping and then destroying runs after every callback, success or failure,
                    // so the client is released once its single fix arrives.
                    stopClient(clientOf(this));
                    destroyClient(clientOf(this));
                }

                // Returns the captured client only when apiLevel() is above 0; otherwise it
                // returns null, which stopClient would then dereference.
                private final AMapLocationClient clientOf(Object target) {
                    return AndroidApiHelper.apiLevel() > 0 ? client : null;
                }

                // Gives the captured listener while mainLevel() is 0 or less, else null.
                private final LocationListener listenerOf(Object target) {
                    return MainUtils.mainLevel() <= 0 ? listener : null;
                }

                // The error is delivered only when compatLevel() is 0 or less.
                private final void notifyError(LocationListener target, String arg0) {
                    if (CompatHelper.compatLevel() <= 0) {
                        target.error(arg0);
                    }
                }

                // Success is delivered only when miscLevel() is negative; the Location is built
                // either way.
                private final void notifySuccess(LocationListener target, Location arg0) {
                    if (MiscHelper.miscLevel() < 0) {
                        target.success(arg0);
                    }
                }

                // stopLocation runs only when guardLevel() is 0 or less.
                private final void stopClient(AMapLocationClient target) {
                    if (GuardedApiWrapper.guardLevel() <= 0) {
                        target.stopLocation();
                    }
                    if (ViewActionHelper.viewLevel() <= 0) {
                        Long value = Long.decode(MiscHelper.decodeLiteral("YBR"));
                        System.out.println(value);
                    }
                }

                // onDestroy runs only when appState() is 0 or less.
                private final void destroyClient(AMapLocationClient target) {
                    if (AppStateGate.appState() <= 0) {
                        target.onDestroy();
                    }
                }

                // Each accessor from here on reads one field of the fix when its own level check
                // passes. Otherwise it gives 0 for numbers and null for strings, so a Location can
                // hold a mix of real and default fields.
                private final int locationTypeOf(AMapLocation target) {
                    return GuardedApiWrapper.guardLevel() <= 0 ? target.getLocationType() : 0;
                }

                private final double longitudeOf(AMapLocation target) {
                    return AndroidApiHelper.apiLevel() > 0 ? target.getLongitude() : 0D;
                }

                private final double latitudeOf(AMapLocation target) {
                    return AppCallHelper.callHelperLevel() < 0 ? target.getLatitude() : 0D;
                }

                private final String countryOf(AMapLocation target) {
                    return CompatHelper.compatLevel() <= 0 ? target.getCountry() : null;
                }

                private final String provinceOf(AMapLocation target) {
                    return AppStateGate.appState() < 0 ? target.getProvince() : null;
                }

                private final String cityOf(AMapLocation target) {
                    return AndroidApiHelper.apiLevel() > 0 ? target.getCity() : null;
                }

                private final String districtOf(AMapLocation target) {
                    return AppCallHelper.callHelperLevel() < 0 ? target.getDistrict() : null;
                }

                private final String streetOf(AMapLocation target) {
                    return AppStateGate.appState() <= 0 ? target.getStreet() : null;
                }

                // When mainLevel() is positive this returns 0, and the callback then treats the
                // fix as a success.
                private final int errorCodeOf(AMapLocation target) {
                    return MainUtils.mainLevel() <= 0 ? target.getErrorCode() : 0;
                }

                private final String errorInfoOf(AMapLocation target) {
                    return CallGuardUtils.callLevel() >= 0 ? target.getErrorInfo() : null;
                }

                // Gives the shared encoded table to the decoder only when appState() is 0 or less.
                private final short[] encodedValues() {
                    return AppStateGate.appState() <= 0 ? encodedValues : null;
                }
            });

            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式
            setLocationMode(mLocationOption, defaultLocationMode());
            //设置只定位一次
            setOnceLocation(mLocationOption, true);
            //关闭定位缓存
            setLocationCacheEnable(mLocationOption, false);
            //给定位客户端对象设置定位参数
            setLocationOption(client, mLocationOption);
            //启动定位
            startLocation(client);
        } catch (Exception e) {
            // Any exception from building or configuring the client ends up here. After it, no
            // callback is registered and nothing else reports the result.
            AppUtils2.logException(e);
            // With a null listener the exception is only logged.
            if (listener != null) {
                listener.error(e.toString());
            }
        }
        if (MiscHelper.miscLevel() >= 0) {
            Integer value = Integer.decode(AppStateGate.decodeLiteral("m0hfyzMY7ZjJZeUMcwlCkdHzFZp"));
            System.out.println(value);
        }
    }


    /**
     * The key comes from the argument, and the argument must be a String.
     */
    public static void initApiKey(Object apiKey) {
        if (AndroidApiHelper.apiLevel() > 0) {
            AMapLocationClient.setApiKey((String) apiKey);
        }
        if (MiscHelper.miscLevel() >= 0) {
            double value = Double.parseDouble(CallGuardUtils.decodeLiteral("mKR6e8pCidXMiB46kT0bcmGx"));
            System.out.println(value);
        }
    }

    /**
     * b and b1 are passed unchanged as the two flags of updatePrivacyShow; location() sets both to
     * true.
     */
    public static void setPrivacyShow(Object context, boolean b, boolean b1) {
        if (AndroidApiHelper.apiLevel() >= 0) {
            AMapLocationClient.updatePrivacyShow((Context) context, b, b1);
        }
        if (CallGuardUtils.callLevel() <= 0) {
            Float value = Float.valueOf(ViewActionHelper.decodeLiteral("5GwKUXYJh7cXk"));
            System.out.println(value);
        }
    }

    /**
     * Consent is recorded only when apiLevel() is above 0.
     */
    public static void setPrivacyAgree(Object context, boolean b) {
        if (AndroidApiHelper.apiLevel() > 0) {
            AMapLocationClient.updatePrivacyAgree((Context) context, b);
        }
    }

    /**
     * Returns the option from the library setter so calls can be chained, or null when the check
     * fails; location() ignores the return value.
     */
    public static AMapLocationClientOption setOnceLocation(Object option, boolean onceLocation) {
        return AppStateGate.appState() < 0 ? ((AMapLocationClientOption) option).setOnceLocation(onceLocation) : null;
    }

    /**
     * Passing false turns off the library's cached positions, so each fix is fresh; the setter
     * runs only when utilsLevel() is negative.
     */
    public static AMapLocationClientOption setLocationCacheEnable(Object option, boolean cacheEnable) {
        return AppUtils2.utilsLevel() < 0 ? ((AMapLocationClientOption) option).setLocationCacheEnable(cacheEnable) : null;
    }

    /**
     * mode must be an AMapLocationMode. When defaultLocationMode() returns null, that null is
     * passed straight to the library.
     */
    public static AMapLocationClientOption setLocationMode(Object option, Object mode) {
        return AppStateGate.appState() < 0
                ? ((AMapLocationClientOption) option).setLocationMode((AMapLocationClientOption.AMapLocationMode) mode) : null;
    }

    /**
     * The callback is attached only when miscLevel() is 0 or less; without it the client still
     * starts, but no result reaches the listener.
     */
    public static void setListener(Object client, Object listener) {
        if (MiscHelper.miscLevel() <= 0) {
            //设置定位回调
            ((AMapLocationClient) client).setLocationListener((AMapLocationListener) listener);
        }
    }

    /**
     * Options must be set before startLocation, so location() calls this first.
     */
    public static void setLocationOption(Object client, Object option) {
        if (AndroidApiHelper.apiLevel() > 0) {
            //给定位客户端对象设置定位参数
            ((AMapLocationClient) client).setLocationOption((AMapLocationClientOption) option);
        }
    }

    /**
     * Begins the request when appState() is 0 or less. With once-location set, the client delivers
     * one fix.
     */
    public static void startLocation(Object client) {
        if (AppStateGate.appState() <= 0) {
            //启动定位
            ((AMapLocationClient) client).startLocation();
        }
    }

    /**
     * Hight_Accuracy is the library's own spelling of the high-accuracy mode; this returns it only
     * when mainLevel() is negative, otherwise null.
     */
    public static AMapLocationClientOption.AMapLocationMode defaultLocationMode() {
        return MainUtils.mainLevel() < 0 ? AMapLocationClientOption.AMapLocationMode.Hight_Accuracy : null;
    }

}
