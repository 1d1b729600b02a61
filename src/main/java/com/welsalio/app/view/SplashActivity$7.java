/*
 * Supplies text to the Umeng crash SDK: onCallback returns a string decoded from this class's
 * table, read through getShortTable from index 0.
 */
package com.welsalio.app.view;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.umeng.umcrash.UMCrashCallback;

class SplashActivity$7 implements UMCrashCallback {
   private static final short[] ENCODED_STRINGS = {2891, 2938, 2938, 28929, 21893, 22051, 25993, 17804};
   final SplashActivity activity;

   SplashActivity$7(SplashActivity activity) {
      this.activity = activity;
      if (AppStateGate.checkState() >= 0) {
         long parseLong = Long.parseLong(MainUtils.decodeText("Ni3dyVwQVpZIdPJsfxPXRQv"));
         System.out.println(parseLong);
      }
   }

   public static short[] getShortTable() {
      return MainUtils.checkState() <= 0 ? ENCODED_STRINGS : null;
   }

   /**
    * Decodes again on every call; if getShortTable's gate fails, the decoder receives null.
    */
   public String onCallback() {
      return MiscHelper.decodeIndexed(getShortTable(), 0, AppCallHelper.mask ^ 0x308, 2826);
   }
}
