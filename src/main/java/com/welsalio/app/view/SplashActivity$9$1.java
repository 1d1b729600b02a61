/*
 * Runs after the splash ad has shown; $9.onShow posts it with a delay. It finds a view through a
 * computed id and gives it a click listener. A click sets another view's visibility to a
 * mask-derived value and opens the main screen with toIndex. It reaches the activity through its
 * $9 listener, and each static helper acts only when its checkState test passes.
 */
package com.welsalio.app.view;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

public class SplashActivity$9$1 implements Runnable {
   final SplashActivity$9 adListener;

   SplashActivity$9$1(SplashActivity$9 adListener) {
      this.adListener = adListener;
      if (CompatHelper.checkState() >= 0) {
         Double d = Double.valueOf(CompatHelper.decodeText("KXRo"));
         System.out.println(d);
      }
   }

   private void onSkipClick(View view) {
      SplashActivity activity = getActivityOf9(getOuter(this));
      int code = getCodeOf9(AndroidApiHelper.getFlagA());
      // The masks are bitwise complements, so partialId is code XOR 0x7f0b182d; with code 0 it is
      // 0x7f0b182d.
      int partialId = ~code & 0x7f0b182d | 0x80f4e7d2 & code;
      int idKey = getCodeOf9(GuardedApiWrapper.getFlagD());
      // partialId & ~idKey | ~partialId & idKey is XOR, so the id is code ^ 0x7f0b182d ^ idKey;
      // with both codes 0 it is 0x7f0b182d.
      MainUtils.setVisibility(getViewOf9(activity, partialId & ~idKey | ~partialId & idKey),
              MainUtils.mask ^ 0x2b6);
      // toIndex checks isFinishing, so a click after another path has already left the splash does
      // nothing.
      callToIndexOf9(getActivityOf9(getOuter(this)));
      if (AppStateGate.checkState() >= 0) {
         Long l = Long.decode(GuardedApiWrapper.decodeText("DufUmAaHGwe1LSZ6jV1z8dc2ZQG1"));
         System.out.println(l);
      }
   }

   public static void lambdaSkip(SplashActivity$9$1 task, View view) {
      invokeSkip(task, view);
   }

   public static void callToIndexOf9(Object activity) {
      if (AndroidApiHelper.checkState() >= 0) {
         SplashActivity.access$500((SplashActivity) activity);
      }
   }

   public static SplashActivity$9 getOuter(Object task) {
      return CompatHelper.checkState() < 0 ? ((SplashActivity$9$1) task).adListener : null;
   }

   public static void invokeSkip(Object task, Object view) {
      if (AppCallHelper.checkState() < 0) {
         ((SplashActivity$9$1) task).onSkipClick((View) view);
      }
      if (AppStateGate.checkState() >= 0) {
         float parseFloat = Float.parseFloat(CallGuardUtils.decodeText("SclCxHEWUMVYE"));
         System.out.println(parseFloat);
      }
   }

   public static int getCodeOf9(Object value) {
      return AppCallHelper.checkState() <= 0 ? AppCallHelper.toInt(value) : 0;
   }

   public static SplashActivity getActivityOf9(Object listener) {
      return AndroidApiHelper.checkState() > 0 ? ((SplashActivity$9) listener).activity : null;
   }

   public static View getViewOf9(Object activity, int id) {
      return AppCallHelper.checkState() <= 0 ? ((SplashActivity) activity).findViewById(id) : null;
   }

   @Override
   public void run() {
      SplashActivity activity = getActivityOf9(getOuter(this));
      int code = getCodeOf9(GuardedApiWrapper.getFlagC());
      // Uses the same XOR form, so the id is code ^ 0x7f11ba4e. postToView receives that view and
      // the listener that leads to onSkipClick.
      AppUtils2.postToView(getViewOf9(activity, ~code & 0x7f11ba4e | 0x80ee45b1 & code),
              (View.OnClickListener) view -> lambdaSkip(this, view));
   }
}
