/*
 * Runs when the continue control is tapped. It hands characters read from the static encoded array
 * to AndroidApiHelper.launch together with the activity, then starts BaseActivity and finishes
 * UserInfoActivity. The static helpers cast their Object argument and act only when their check
 * call allows it, so startIntent and finishActivity may do nothing.
 */
package com.welsalio.app.view;

import android.content.Intent;
import android.view.View;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

class NextClickListener implements View.OnClickListener {

    final UserInfoActivity activity;
    NextClickListener(UserInfoActivity activity){

        this.activity = activity;
        if (MainUtils.checkC() >= 0)
        {
            Double sol =Double.valueOf(AndroidApiHelper.readText("k7EZoaddh2LrM5NTm"));
            System.out.println(sol);
        }

    }

    public static void startIntent(Object i, Object r) {
        if (AndroidApiHelper.checkE() >= 0)
            ((UserInfoActivity)i).startActivity((Intent)r);

        if (AppCallHelper.checkFlag() >= 0)
        {
            Float oc=  Float.valueOf(MiscHelper.readText("Dl7fjAdDC4oyUYXJw9d8SRf"));
            System.out.println(oc);
        }
    }

    public static UserInfoActivity getActivity(Object i) {
        return CompatHelper.guardA() <= 0 ?  ((NextClickListener)i).activity:null;
    }

    /**
     * Exposes the array only when guardA() is negative; otherwise readChars receives null.
     */
    public static short[] getEncoded() {
        return CompatHelper.guardA() < 0 ?  encoded:null;
    }

    public static void finishActivity(Object i) {
        if (AndroidApiHelper.checkE() >= 0)
            ((UserInfoActivity)i).finish();


        if (GuardedApiWrapper.guard() >= 0)
        {
            Float ur=  Float.valueOf(AppUtils2.readText("g9VIwMJab"));
            System.out.println(ur);
        }
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity activity = getActivity(this);
        AndroidApiHelper.launch(AppStateGate.readChars(getEncoded(),
                        0, GuardedApiWrapper.xorKey ^ 0xd8, 2120),
                false, activity);
        // The next screen is started before finish(), so when both calls go through,
        // UserInfoActivity leaves the back stack and pressing back from BaseActivity does not
        // return here.
        startIntent(getActivity(this), new Intent(getActivity(this), BaseActivity.class));
        finishActivity(getActivity(this));

        if (CallGuardUtils.checkB() <= 0)
        {
            Double cous=Double.valueOf(ViewActionHelper.readText("zr3kGEgVHJmbBey7cO5R"));
            System.out.println(cous);
        }

    }

    /**
     * Read only through getEncoded.
     */
    private static final short[] encoded =
            new short[]{2089 ,2104 ,2104 ,2071 ,2094 ,2081 ,2106 ,2107 ,2108 ,2071 ,2109 ,2107 ,2093 ,
                    2106 ,2071 ,2081 ,2086 ,2094 ,2087 ,};
}
