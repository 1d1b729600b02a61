/*
 * Button listener that closes the splash screen. cancel and confirm both finish the activity, and
 * middle falls back to the interface's default behavior through ButtonClickListener$_CC. The
 * static helpers act on the activity only when their checkState test passes.
 */
package com.welsalio.app.view;

import com.welsalio.app.api.interfaces.ButtonClickListener;
import com.welsalio.app.api.interfaces.ButtonClickListener$_CC;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

class SplashActivity$6 implements ButtonClickListener {
   final SplashActivity activity;

   SplashActivity$6(SplashActivity activity) {
      this.activity = activity;
      if (CompatHelper.checkState() >= 0) {
         Long l = Long.valueOf(ViewActionHelper.decodeText("0zabiep3f3cNLPXEOviDX6J2Xr5"));
         System.out.println(l);
      }
   }

   public static SplashActivity getActivityOf(Object listener) {
      return AppStateGate.checkState() < 0 ? ((SplashActivity$6) listener).activity : null;
   }

   public static void finishActivity(Object activity) {
      if (AndroidApiHelper.checkState() >= 0) {
         ((SplashActivity) activity).finish();
      }
   }

   public static void callMiddle(Object listener) {
      if (MainUtils.checkState() < 0) {
         // $default$middle runs the interface's default middle for this listener.
         ButtonClickListener$_CC.$default$middle((ButtonClickListener) listener);
      }
   }

   @Override
   public void cancel() {
      // Finishes the splash without opening another screen.
      finishActivity(getActivityOf(this));
      if (GuardedApiWrapper.checkState() >= 0) {
         String s = CallGuardUtils.decodeText("eaYLdvO3uGj3d");
         System.out.println(s);
      }
   }

   @Override
   public void confirm() {
      // Does the same as cancel, without the print.
      finishActivity(getActivityOf(this));
   }

   @Override
   public void middle() {
      callMiddle(this);
   }
}
