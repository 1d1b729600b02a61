/*
 * Timeout task for the splash ad. SplashActivity posts it 5000 ms after asking for the ad and
 * removes it in toIndex and onDestroy, and $9 cancels it when the ad shows, succeeds or fails.
 * When it runs, it opens the main screen through toIndex.
 */
package com.welsalio.app.view;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.global.GuardedApiWrapper;

class SplashActivity$8 implements Runnable {
   final SplashActivity activity;

   SplashActivity$8(SplashActivity activity) {
      this.activity = activity;
      if (MiscHelper.checkState() >= 0) {
         int parseInt = Integer.parseInt(MiscHelper.decodeText("UDCV8OHUSCC"));
         System.out.println(parseInt);
      }
   }

   public static SplashActivity getActivityOf(Object task) {
      return AppCallHelper.checkState() <= 0 ? ((SplashActivity$8) task).activity : null;
   }

   /**
    * toIndex returns at once when the activity is finishing, so a late run after another path has
    * opened the main screen does nothing.
    */
   public static void callToIndex(Object activity) {
      if (AndroidApiHelper.checkState() > 0) {
         SplashActivity.access$500((SplashActivity) activity);
      }
   }

   @Override
   public void run() {
      callToIndex(getActivityOf(this));
      if (GuardedApiWrapper.checkState() >= 0) {
         Float f = Float.valueOf(AppStateGate.decodeText("7RCwJXBPlqzDlEnePsVeAEdNXLPj"));
         System.out.println(f);
      }
   }
}
