/*
 * Receives the outcome of the OSS request made through GrayscaleHandler and decides how the start
 * goes on. On success the OSS is kept in the activity's currentOSS and saved as JSON text. If any
 * package it lists equals an entry of AppUtils2.getItemsList, the app is closed; otherwise
 * SplashActivity.next runs again, and because currentOSS is now set, $4 passes it to
 * requestMacCms. On failure a saved JSON copy, or the default OSS, goes straight to requestMacCms.
 * Each static helper forwards one call only when its checkState test passes, and otherwise returns
 * null or does nothing.
 */
package com.welsalio.app.view;

import com.dormelor.sdk.library.GsonProvider;
import com.google.gson.Gson;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.global.utils.AppCloser;

import java.util.List;

class SplashActivity$1 implements GrayscaleHandler.RequestOSSCallBack {
   /**
    * Encoded table read through getShortTable. Text decoded from index 0 is the first argument of
    * decodeWithKey in onFailed, and text decoded from index 9 is the first argument of storeText
    * in onSuccess.
    */
   private static final short[] ENCODED_STRINGS = {2625, 2653, 2653, 2673, 2637, 2639, 2637, 2630, 2635, 1366, 1354,
           1354, 1382, 1370, 1368, 1370, 1361, 1372};
   final SplashActivity activity;

   SplashActivity$1(SplashActivity activity) {
      this.activity = activity;
      // Parses a decoded text and prints it when CallGuardUtils.checkState is at most zero; the
      // parsed value is used nowhere else.
      if (CallGuardUtils.checkState() <= 0) {
         float parseFloat = Float.parseFloat(ViewActionHelper.decodeText("PSn"));
         System.out.println(parseFloat);
      }
   }

   public static Gson getGson() {
      return MiscHelper.checkState() <= 0 ? GsonProvider.get() : null;
   }

   public static GrayscaleHandler getGrayscaleHandler(Object activity) {
      return MainUtils.checkState() <= 0 ? SplashActivity.access$000((SplashActivity) activity) : null;
   }

   public static Object fromJson(Object gson, Object json, Object type) {
      // Casts its Object arguments back to Gson, String and Class, so an argument of another type
      // throws ClassCastException. The result is null whenever the gate fails, and that null then
      // reaches requestMacCms in onFailed.
      return GuardedApiWrapper.checkState() < 0 ? ((Gson) gson).fromJson((String) json, (Class) type) : null;
   }

   public static short[] getShortTable() {
      return MainUtils.checkState() < 0 ? ENCODED_STRINGS : null;
   }

   public static List getPackages(Object oss) {
      return MainUtils.checkState() <= 0 ? ((OSS) oss).getPackages() : null;
   }

   public static OSS getCurrentOSS(Object activity) {
      return AppUtils2.checkState() < 0 ? SplashActivity.access$100((SplashActivity) activity) : null;
   }

   public static String toJson(Object gson, Object src) {
      return CompatHelper.checkState() < 0 ? ((Gson) gson).toJson(src) : null;
   }

   /**
    * Returns the OSS just assigned, since access$102 hands back the value it wrote.
    */
   public static OSS setCurrentOSS(Object activity, Object oss) {
      return GuardedApiWrapper.checkState() <= 0 ? SplashActivity.access$102((SplashActivity) activity, (OSS) oss) : null;
   }

   public static void callRequestMacCms(Object handler, Object oss) {
      if (CallGuardUtils.checkState() >= 0) {
         ((GrayscaleHandler) handler).requestMacCms((OSS) oss);
      }
   }

   public static SplashActivity getActivity(Object callback) {
      return GuardedApiWrapper.checkState() <= 0 ? ((SplashActivity$1) callback).activity : null;
   }

   public static void callNext(Object activity) {
      if (MainUtils.checkState() < 0) {
         SplashActivity.access$200((SplashActivity) activity);
      }
   }

   public static void closeAppIfNeeded() {
      if (AppCallHelper.checkState() < 0) {
         AppCloser.closeApp();
      }
      if (CompatHelper.checkState() >= 0) {
         Integer integer = Integer.valueOf(ViewActionHelper.decodeText("oP9Fxz0ljAuvY1"));
         System.out.println(integer);
      }
   }

   public static OSS getDefaultOSS() {
      return AndroidApiHelper.checkState() >= 0 ? OSS.generateDefaultOSS() : null;
   }

   @Override
   public void onFailed(Object error) {
      SplashActivity splashActivity = getActivity(this);
      // now should hold JSON for an OSS, which is parsed with Gson below; text that is not valid
      // JSON makes fromJson throw instead of falling back.
      String now = ViewActionHelper.decodeWithKey(CompatHelper.decodeIndexed(getShortTable(), 0,
              GuardedApiWrapper.mask ^ 0xc2, 2606), AppUtils2.getKeyB(), splashActivity);
      // Falls back to a kept OSS when one is found, else to the default one.
      if (!AppUtils2.isBlank(now)) {
         // The parsed OSS goes directly to requestMacCms and is not stored in currentOSS on this
         // path.
         callRequestMacCms(getGrayscaleHandler(getActivity(this)), (OSS) fromJson(getGson(), now, OSS.class));
      } else {
         callRequestMacCms(getGrayscaleHandler(getActivity(this)), getDefaultOSS());
      }
      if (AppStateGate.checkState() >= 0) {
         float parseFloat = Float.parseFloat(ViewActionHelper.decodeText("0SQvzvGaFOqqf7m"));
         System.out.println(parseFloat);
      }
   }

   @Override
   public void onSuccess(OSS oss) {
      // currentOSS is assigned before the null check, so a null oss clears it and ends the
      // callback without calling next.
      setCurrentOSS(getActivity(this), oss);
      if (getCurrentOSS(getActivity(this)) != null) {
         // Serializes the same object just stored and saves the text with storeText under a name
         // decoded from the table.
         String now = toJson(getGson(), oss);
         SplashActivity splashActivity = getActivity(this);
         AppUtils2.storeText(CallGuardUtils.decodeIndexed(getShortTable(), 9,
                 MainUtils.mask ^ 0x2b7, 1337), now, splashActivity);
         // Closes the app when a listed package matches an entry of getItemsList.
         if (getPackages(getCurrentOSS(getActivity(this))) != null
                 && !CompatHelper.isEmptyList(getPackages(getCurrentOSS(getActivity(this))))) {
            // Each listed package is compared with each item from getItemsList, and equalsText
            // decides a match.
            List<String> list = getPackages(getCurrentOSS(getActivity(this)));
            List<String> array = AppUtils2.getItemsList(getActivity(this));
            // The loop steps come from mask expressions; the whole scan stops at the first match.
            for (int i = 0; i < ViewActionHelper.sizeOf(list); i += AppUtils2.mask ^ 0x1a6) {
               String l = (String) CompatHelper.getItem(list, i);
               for (int j = 0; j < ViewActionHelper.sizeOf(array); j += AndroidApiHelper.mask ^ 0x2ad) {
                  if (GuardedApiWrapper.equalsText(l, CompatHelper.getItem(array, j))) {
                     // closeAppIfNeeded closes the app only when its gate passes, but the return
                     // below runs either way, so callNext is skipped after any match.
                     closeAppIfNeeded();
                     if (ViewActionHelper.checkState() <= 0) {
                        long parseLong = Long.parseLong(CallGuardUtils.decodeText("gIMzJlZUWaH9h7ogh4nI2"));
                        System.out.println(parseLong);
                     }
                     return;
                  }
               }
            }
         }

         // Reached when the package list is null, empty or has no match. With currentOSS set, next
         // leads $4 to requestMacCms.
         callNext(getActivity(this));
      }
   }
}
