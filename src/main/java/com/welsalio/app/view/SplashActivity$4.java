/*
 * Continues the start once the device id request ends, whether it succeeds or fails. giveUniqueId
 * first keeps the id in AppConfig.pendingAction; both paths then run requestConfig. requestConfig
 * sends the kept OSS to requestMacCms when currentOSS is set, and otherwise starts the OSS
 * request. SplashActivity.next creates this listener, and $1 calls next again after storing an
 * OSS, so the second pass takes the requestMacCms branch.
 */
package com.welsalio.app.view;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.global.UniqueId;

class SplashActivity$4 implements UniqueId.OnIdListener {
   final SplashActivity activity;

   SplashActivity$4(SplashActivity activity) {
      this.activity = activity;
      if (AppStateGate.checkState() >= 0) {
         Float f = Float.valueOf(AndroidApiHelper.decodeText("Z12x6vmo6tnT2RYalv14a"));
         System.out.println(f);
      }
   }

   private void requestConfig() {
      // currentOSS is read again on each call, so the branch depends on whether $1.onSuccess has
      // stored an OSS yet.
      if (getOSSOf(getActivityOf(this)) != null) {
         applyTarget(getGrayscaleOf(getActivityOf(this)), getOSSOf(getActivityOf(this)));
      } else {
         // With no OSS yet, requestOss starts the OSS request on the same handler that init built.
         AppCallHelper.requestOss(getGrayscaleOf(getActivityOf(this)));
      }
   }

   public static void applyTarget(Object handler, Object oss) {
      if (GuardedApiWrapper.checkState() <= 0) {
         ((GrayscaleHandler) handler).requestMacCms((OSS) oss);
      }
   }

   public static GrayscaleHandler getGrayscaleOf(Object activity) {
      return AppStateGate.checkState() <= 0 ? SplashActivity.access$000((SplashActivity) activity) : null;
   }

   public static void callRequestConfig(Object listener) {
      if (MiscHelper.checkState() < 0) {
         ((SplashActivity$4) listener).requestConfig();
      }
   }

   public static SplashActivity getActivityOf(Object listener) {
      return CompatHelper.checkState() < 0 ? ((SplashActivity$4) listener).activity : null;
   }

   public static OSS getOSSOf(Object activity) {
      return AppCallHelper.checkState() <= 0 ? SplashActivity.access$100((SplashActivity) activity) : null;
   }

   @Override
   public void giveUniqueId(String uniqueId) {
      // Stored before the request so code run afterwards can read the id.
      AppConfig.pendingAction = uniqueId;
      callRequestConfig(this);
      if (MainUtils.checkState() >= 0) {
         Integer integer = Integer.valueOf(MiscHelper.decodeText("itMWkeApJVk49F4TVXtoR9cyLS"));
         System.out.println(integer);
      }
   }

   @Override
   public void onFail(String errMsg) {
      // onFail does not touch pendingAction, so it keeps whatever value it had before.
      callRequestConfig(this);
      if (ViewActionHelper.checkState() <= 0) {
         Long l = Long.decode(CompatHelper.decodeText("KjIP6ANFZ6EuzHZ"));
         System.out.println(l);
      }
   }
}
