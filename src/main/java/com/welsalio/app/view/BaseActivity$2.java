/*
 * Handler that BaseActivity creates as its field h; the delayed message sent on the first back
 * press arrives in handleMessage, which tries to clear the activity's isExit flag so that the next
 * back press starts over. The flag is cleared only when getActivity returns the activity (main
 * state zero or below) and setExitFlag forwards it to BaseActivity.access$002 (misc state below
 * zero).
 */
package com.welsalio.app.view;

import android.os.Handler;
import android.os.Message;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.MainUtils;

class BaseActivity$2 extends Handler
{
   final BaseActivity activity;



   BaseActivity$2(BaseActivity activity)
   {
       this.activity = activity;
       if(AppStateGate.getGateState() >= 0)
       {
           Float value = Float.parseFloat(CallGuardUtils.decodeText("TY206KTtWguPx1R9qMKYZ"));
           System.out.println(value);
       }

   }

   @Override
   public void handleMessage(Message message)
   {
       setExitFlag(getActivity(this), false);
   }

   /**
    * Returns the value written, so a successful clear also returns false, the same result as a
    * skipped one.
    */
   public static boolean setExitFlag(Object o, boolean b)
   {
       if(MiscHelper.getMiscState() < 0)
       {
           return BaseActivity.access$002((BaseActivity) o, b);
       }
       else
       {
           return false;
       }
   }

   public static BaseActivity getActivity(Object o)
   {
       if(MainUtils.getMainState() <= 0)
       {
           return ((BaseActivity$2) o).activity;
       }
       else
       {
           return null;
       }
   }
}
