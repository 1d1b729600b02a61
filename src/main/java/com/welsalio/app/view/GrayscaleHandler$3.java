/*
 * Handles the result of a location lookup for a GrayscaleHandler, using an OSS object that
 * supplies two IP URLs. A successful result is cast to a map, and when it holds a country entry,
 * country, province, city and district are copied into a new Location. An empty Location or an
 * error leads to onLocationUnavailable. A filled Location leads to onLocationResolved with mode 0.
 * Both outcomes first set GrayscaleHandler.statusMessage and refresh the handler. Each static
 * helper returns its value, or makes its call, only when its own guard flag meets the condition
 * written in that helper.
 */
package com.welsalio.app.view;

import com.dormelor.sdk.library.ResultCallback;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.location.Location;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.util.Map;

class GrayscaleHandler$3 extends ResultCallback {
  // Encoded string table, decoded by offset and length through the decodeChars helpers
  private static final short[] encodedTable = {1750, 1749, 1753, 1755, 1742, 1747, 1749, 1748, 1737, 1665, 1677, 1687, 1676, 1686, 1680, 1691, 2858, 2856, 2869, 2860, 2867, 2868, 2873, 2879, 845, 839, 858, 855, 2116, 2121, 2131, 2132, 2130, 2121, 2115, 2132, 2131, 2484, 2494, 2471, 2440, 2466, 2469, 2491, 2534, 32595, 27250, 23092, 24295, 24215, 2549, 2485, 27496, 23463, 29677, 18038, 27128, -2405, 22609, 20624, 18152, 31935, 2548, 2558, 2535, 2504, 2530, 2533, 2555, 2469, 32531, 27186, 23156, 24231, 24279, 2485, 1259, 1219, 1303, 2804, 2814, 2791, 2760, 2786, 2789, 2811, 2726, 31763, 26930, 22900, 23975, 24023, 2733, 2741, 2406, 27579, 23412, 18085, 26923, 2430, 2981, 23119, 21134, 22578, -32642, 26571, 32244, 24452, 22748, 27780, 22824, 24033, 22942, -31775};
  
  /**
   * Handler whose static statusMessage is set and refreshed, and which receives the resolved or
   * unavailable outcome through GrayscaleHandler's static methods.
   */
  final GrayscaleHandler handler;
  
  /**
   * Supplies ip_url1 and ip_url2 for the status text, and is passed back unchanged to the handler
   * callbacks.
   */
  final OSS oss;
  
  /**
   * Both references are read back only through getHandler and getOss, which cast this callback, so
   * they must be set here before any result arrives.
   */
  GrayscaleHandler$3(GrayscaleHandler paramGrayscaleHandler, OSS paramOSS) {
    this.handler = paramGrayscaleHandler;
    this.oss = paramOSS;
    if (AppCallHelper.guardFlag() >= 0) {
      Float f = Float.valueOf(CallGuardUtils.convert("nA5zEPj04kuZnUgGsveo7p9"));
      System.out.println(f);
    }
  }
  
  @Override
  public void error(String msg) {
    // msg is not used; an error gets the same unavailable handling as a lookup that yields an
    // empty Location.
    updateHandler(getHandler(this), getOss(this));
  }
  
  @Override
  public void success(Object result) {
    // Forwards the untyped result through callSuccess, which casts it to a Map and calls the typed
    // overload only when the MainUtils guard flag is negative.
    callSuccess(this, (Map) result);
  }
  
  public void success(Map<String, Object> result) {
    Location location = new Location();
    // A null map leaves every Location field unset, so the empty-location branch below decides the
    // outcome.
    if (result != null) {
      Object countryObject = AppUtils2.getValue(result, MainUtils.decodeKey(getEncodedTable(), 0, 677 ^ AndroidApiHelper.keyA, 1722));
      // The country lookup gates all four reads; without it the Location stays unfilled even if
      // the other keys are present.
      if (countryObject != null) {
        location.country = (String)AppUtils2.getValue(result, GuardedApiWrapper.decodeChars(getEncodedTable(), 9, 697 ^ MainUtils.keyC, 1762));
        location.province = (String)AppUtils2.getValue(result, AndroidApiHelper.decodeChars(getEncodedTable(), 16, 431 ^ AppUtils2.keyD, 2906));
        location.city = (String)AppUtils2.getValue(result, MiscHelper.decodeChars(getEncodedTable(), 24, 680 ^ AndroidApiHelper.keyA, 814));
        location.district = (String)AppUtils2.getValue(result, MiscHelper.decodeChars(getEncodedTable(), 28, 695 ^ MainUtils.keyC, 2080));
      } 
    } 
    // Each branch builds the text twice from the same pieces. Only the first copy, which also
    // starts with CompatHelper's prefix, is stored and shown; the second copy's buildString result
    // is discarded.
    if (isEmptyLocation(location)) {
      StringBuilder sb = new StringBuilder();
      AppCallHelper.append(sb, CompatHelper.getPrefix());
      String prefix1 = CallGuardUtils.decodeChars(getEncodedTable(), 37, 782 ^ AppCallHelper.keyB, 2519);
      AppCallHelper.append(sb, prefix1);
      // The text is laid out as prefix, piece1, ip_url1, piece2, ip_url2, piece3, so a null URL
      // from a failed guard check is appended in place of the URL.
      AppCallHelper.append(sb, getIpUrl1(getOss(this)));
      String prefix2 = MiscHelper.decodeChars(getEncodedTable(), 51, -251 ^ ViewActionHelper.keyE, 2455);
      AppCallHelper.append(sb, prefix2);
      AppCallHelper.append(sb, getIpUrl2(getOss(this)));
      String prefix3 = MiscHelper.decodeChars(getEncodedTable(), 76, -665 ^ AppStateGate.keyF, 1225);
      AppCallHelper.append(sb, prefix3);
      // statusMessage is static, so it is shared by all handlers, and it must be set before
      // refreshHandler reads it.
      GrayscaleHandler.statusMessage = MiscHelper.buildString(sb);
      refreshHandler(getHandler(this));
      StringBuilder stringBuilder1 = new StringBuilder();
      AppCallHelper.append(stringBuilder1, prefix1);
      AppCallHelper.append(stringBuilder1, getIpUrl1(getOss(this)));
      AppCallHelper.append(stringBuilder1, prefix2);
      AppCallHelper.append(stringBuilder1, getIpUrl2(getOss(this)));
      String suffix1 = MiscHelper.decodeChars(getEncodedTable(), 78, 1, 1333);
      AppCallHelper.append(stringBuilder1, suffix1);
      MiscHelper.buildString(stringBuilder1);
      // This path passes no Location, only the handler and OSS.
      updateHandler(getHandler(this), getOss(this));
    } else {
      StringBuilder sb = new StringBuilder();
      AppCallHelper.append(sb, CompatHelper.getPrefix());
      String prefix1 = AndroidApiHelper.decodeChars(getEncodedTable(), 79, 675 ^ AndroidApiHelper.keyA, 2711);
      AppCallHelper.append(sb, prefix1);
      AppCallHelper.append(sb, getIpUrl1(getOss(this)));
      String prefix2 = CompatHelper.decodeChars(getEncodedTable(), 94, 774 ^ AppCallHelper.keyB, 2372);
      AppCallHelper.append(sb, prefix2);
      // appendLocation inserts the Location's fields between the decoded pieces, in place of
      // ip_url2.
      AndroidApiHelper.appendLocation(sb, location);
      String prefix3 = AndroidApiHelper.decodeChars(getEncodedTable(), 100, 782 ^ AppCallHelper.keyB, 2953);
      AppCallHelper.append(sb, prefix3);
      GrayscaleHandler.statusMessage = MiscHelper.buildString(sb);
      refreshHandler(getHandler(this));
      StringBuilder stringBuilder1 = new StringBuilder();
      AppCallHelper.append(stringBuilder1, prefix1);
      AppCallHelper.append(stringBuilder1, getIpUrl1(getOss(this)));
      AppCallHelper.append(stringBuilder1, prefix2);
      AndroidApiHelper.appendLocation(stringBuilder1, location);
      AppCallHelper.append(stringBuilder1, prefix3);
      MiscHelper.buildString(stringBuilder1);
      // Mode 0 is passed unchanged to onLocationResolved.
      finish(getHandler(this), getOss(this), location, 0);
    } 
  }
  
  public static String getIpUrl1(Object oss) {
    // A non-OSS argument causes a ClassCastException when the flag is positive; otherwise null is
    // returned without a cast.
    return (AndroidApiHelper.guardFlag() > 0) ? ((OSS)oss).getIp_url1() : null;
  }
  
  public static String refreshHandler(Object handler) {
    return (CallGuardUtils.guardFlag() > 0) ? GrayscaleHandler.refreshStatus((GrayscaleHandler)handler) : null;
  }
  
  public static String getIpUrl2(Object oss) {
    // Unlike getIpUrl1, this returns the URL only when the flag is zero or below.
    return (CompatHelper.guardFlag() <= 0) ? ((OSS)oss).getIp_url2() : null;
  }
  
  public static void updateHandler(Object handler, Object oss) {
    if (AppCallHelper.guardFlag() <= 0) {
      GrayscaleHandler.onLocationUnavailable((GrayscaleHandler)handler, (OSS)oss);
    }
  }
  
  public static boolean isEmptyLocation(Object location) {
    // When the CompatHelper flag is not negative, this returns false, so success takes the
    // resolved branch even for an empty Location.
    return (CompatHelper.guardFlag() < 0) ? ((Location)location).isEmpty() : false;
  }
  
  public static short[] getEncodedTable() {
    // The decoders receive null instead of the table whenever the CallGuardUtils flag is not
    // positive.
    return (CallGuardUtils.guardFlag() > 0) ? encodedTable : null;
  }
  
  public static OSS getOss(Object callback) {
    return (MiscHelper.guardFlag() <= 0) ? ((GrayscaleHandler$3)callback).oss : null;
  }
  
  public static GrayscaleHandler getHandler(Object callback) {
    return (AndroidApiHelper.guardFlag() > 0) ? ((GrayscaleHandler$3)callback).handler : null;
  }
  
  public static void finish(Object handler, Object oss, Object location, int mode) {
    // The handler is notified first; the optional Double printout afterwards is independent of it.
    if (CompatHelper.guardFlag() <= 0) {
      GrayscaleHandler.onLocationResolved((GrayscaleHandler)handler, (OSS)oss, (Location)location, mode);
    }
    if (MainUtils.guardFlag() >= 0) {
      Double d = Double.valueOf(MainUtils.convert("dZFIFGg4spOvdIlXCDGuIBZqxeZ"));
      System.out.println(d);
    }
  }
  
  public static void callSuccess(Object callback, Object result) {
    // When the flag is zero or above, the typed success overload is never reached and the result
    // is dropped.
    if (MainUtils.guardFlag() < 0) {
      ((GrayscaleHandler$3)callback).success((Map<String,Object>)result);
    }
  }
}
