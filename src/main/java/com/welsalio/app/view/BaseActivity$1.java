/*
 * Advertisement listener that BaseActivity can pass to its ad code; it keeps a reference to the
 * activity but no method reads it. The constructor, onShow, onError and onCompleted each check a
 * state value from a helper class and, when the check passes, print a decoded string to standard
 * output, either as text or after parsing it as a number. onClick and onSuccess are empty, and no
 * callback changes the activity or the ad.
 */
package com.welsalio.app.view;

import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.ad.AdError2;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;

class BaseActivity$1 implements OnAdvertisementListener
{
   /**
    * Set once in the constructor and never read here.
    */
   final BaseActivity activity;

   BaseActivity$1(BaseActivity activity)
   {
       this.activity = activity;
       if(AppStateGate.getGateState() >= 0)
       {
           Long value = Long.valueOf(CompatHelper.decodeString("SvQh5jMowjGNUHdGNYIeQV"));
           System.out.println(value);
       }

   }

   @Override
   public void onShow()
   {
       if(AppStateGate.getGateState() >= 0)
       {
           String text = CompatHelper.decodeString("64LDtq1xQMt0");
           System.out.println(text);
       }

   }

   @Override
   public void onClick()
   {

   }

   @Override
   public void onError(AdError2 error)
   {
       if(AppCallHelper.getCallState() >= 0)
       {
           Integer value = Integer.valueOf(MainUtils.decodeString("XP1Uk1kzHKdil7xA80fLzUs8KR"));
           System.out.println(value);
       }

   }

   @Override
   public void onSuccess()
   {

   }

   @Override
   public void onCompleted(boolean completed)
   {
       // Unlike the other checks, this one passes on a state of zero or below, and Integer.decode
       // also accepts hex and octal forms.
       if(AndroidApiHelper.getApiState() <= 0)
       {
           Integer value = Integer.decode(CallGuardUtils.decodeText("iqrUkruPoaxl1yt92Zlurg6E"));
           System.out.println(value);
       }

   }
}
