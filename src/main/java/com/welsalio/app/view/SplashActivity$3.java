/*
 * Receives the device OAID from the Umeng SDK callback and keeps it in AppConfig.lastPhone for the
 * rest of the app.
 */
package com.welsalio.app.view;

import com.welsalio.app.AppConfig;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.umeng.commonsdk.listener.OnGetOaidListener;

class SplashActivity$3 implements OnGetOaidListener {
   final SplashActivity activity;

   SplashActivity$3(SplashActivity activity) {
      this.activity = activity;
      if (AppCallHelper.checkState() >= 0) {
         Double d = Double.valueOf(MainUtils.decodeText("Un"));
         System.out.println(d);
      }
   }

   public void onGetOaid(String oaid) {
      AppConfig.lastPhone = oaid;
   }
}
