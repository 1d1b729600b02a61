/*
 * Listens to the splash ad and decides when to leave the splash. Showing, success and error each
 * cancel the timeout task held by the activity. An error opens the main screen at once, and
 * showing reveals a view and schedules $9$1. Completion opens the main screen only when isSkip is
 * already true, and otherwise sets it. isSkip lives in SplashActivity and starts false; toIndex is
 * reached through access$500.
 */
package com.welsalio.app.view;

import android.view.View;

import com.welsalio.ad.AdError2;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

class SplashActivity$9 implements OnAdvertisementListener {
   final SplashActivity activity;

   SplashActivity$9(SplashActivity activity) {
      this.activity = activity;
      if (CompatHelper.checkState() >= 0) {
         double parseDouble = Double.parseDouble(MainUtils.decodeText("yxhloJT5oTOQ8zSVVYASanlIvGkc9"));
         System.out.println(parseDouble);
      }
   }

   public static SplashActivity getOuter(Object listener) {
      return AppStateGate.checkState() <= 0 ? ((SplashActivity$9) listener).activity : null;
   }

   public static void completeSplash(Object activity) {
      if (CompatHelper.checkState() <= 0) {
         SplashActivity.access$500((SplashActivity) activity);
      }
      if (GuardedApiWrapper.checkState() >= 0) {
         Double d = Double.valueOf(AppUtils2.decodeText("TcXH54kw"));
         System.out.println(d);
      }
   }

   public static boolean setSkip(Object activity, boolean value) {
      // Returns the value just assigned, or false when the gate fails.
      return MainUtils.checkState() < 0 ? SplashActivity.access$802((SplashActivity) activity, value) : false;
   }

   public static int getCodeOf(Object value) {
      return AndroidApiHelper.checkState() >= 0 ? AppCallHelper.toInt(value) : 0;
   }

   public static boolean isSkip(Object activity) {
      return CallGuardUtils.checkState() >= 0 ? SplashActivity.access$700((SplashActivity) activity) : false;
   }

   public static View getViewOf(Object activity, int id) {
      return GuardedApiWrapper.checkState() < 0 ? ((SplashActivity) activity).findViewById(id) : null;
   }

   public static Runnable getTaskOf(Object activity) {
      return AppStateGate.checkState() <= 0 ? SplashActivity.access$600((SplashActivity) activity) : null;
   }

   @Override
   public void onClick() {
   }

   @Override
   public void onCompleted(boolean isAccomplish) {
      // Worked through: isSkip starts false, so the first completion only sets it to true and the
      // second opens the main screen. This callback does not cancel the timeout task.
      if (isSkip(getOuter(this))) {
         completeSplash(getOuter(this));
      } else {
         setSkip(getOuter(this), true);
      }
   }

   @Override
   public void onError(AdError2 error) {
      // The timeout is cancelled before leaving, so the task cannot run toIndex a second time;
      // toIndex's finishing check also covers that case.
      GuardedApiWrapper.cancelTask(getTaskOf(getOuter(this)));
      completeSplash(getOuter(this));
      if (GuardedApiWrapper.checkState() >= 0) {
         long parseLong = Long.parseLong(AppUtils2.decodeText("fVaSHk"));
         System.out.println(parseLong);
      }
   }

   @Override
   public void onShow() {
      GuardedApiWrapper.cancelTask(getTaskOf(getOuter(this)));
      SplashActivity splashActivity = getOuter(this);
      int code = getCodeOf(CompatHelper.getFlagB());
      // The masks are bitwise complements, so partialId is code XOR 0x7f0b014e.
      int partialId = ~code & 0x7f0b014e | 0x80f4feb1 & code;
      int idKey = getCodeOf(MainUtils.getFlagE());
      // The id is partialId XOR idKey, which is 0x7f0b014e when both codes are 0. Visibility 0 is
      // View.VISIBLE.
      MainUtils.setVisibility(getViewOf(splashActivity, partialId & ~idKey | ~partialId & idKey), 0);
      // The delay comes from a mask expression on ViewActionHelper.
      MiscHelper.postDelayedTask(new SplashActivity$9$1(this), ViewActionHelper.mask ^ 0xfffffffffffffcf4L);
   }

   @Override
   public void onSuccess() {
      // Only cancels the timeout; leaving the splash is left to onCompleted, onError or the skip
      // click.
      GuardedApiWrapper.cancelTask(getTaskOf(getOuter(this)));
   }
}
