/*
 * Captures the generic type List<DanmakuSourceItem> in an anonymous TypeToken subclass, so
 * initLocalDanmakuSource can pass getType to Gson and get typed items back.
 */
package com.welsalio.app.view;

import com.google.common.reflect.TypeToken;
import com.welsalio.app.api.pojo.DanmakuSourceItem;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.AndroidApiHelper;

import java.util.List;

class SplashActivity$5 extends TypeToken<List<DanmakuSourceItem>> {
   final SplashActivity activity;

   SplashActivity$5(SplashActivity activity) {
      this.activity = activity;
      if (AppUtils2.checkState() >= 0) {
         Long l = Long.decode(AndroidApiHelper.decodeText("Sqr"));
         System.out.println(l);
      }
   }
}
