/*
 * Handles taps on the age options of UserInfoActivity. Each tap sets the activity's ageFlag and
 * calls revealNextButton once sexFlag is also set. It then gives the previously recorded age
 * TextView one drawable and the tapped view another, and the tapped view becomes recordAge. Every
 * read and write of activity state goes through a static helper that takes Object and is gated by
 * a check call, falling back to null, 0 or false when the check does not pass.
 */
package com.welsalio.app.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

class AgeClickListener implements View.OnClickListener {
    final UserInfoActivity activity;
    AgeClickListener(UserInfoActivity activity){
        this.activity = activity;
        if (GuardedApiWrapper.guard() >= 0)
        {
            Float Couple=Float.valueOf(AppStateGate.readText("S0b7jqUaPOx3tYPiSn2"));
            System.out.println(Couple);
        }

    }

    public static TextView getAgeText(Object i) {
        return CompatHelper.guardA() <= 0 ?  UserInfoActivity.getRecordAge(i):null;
    }

    public static int resIdOf(Object i) {
        return MainUtils.checkC() <= 0 ?  AppCallHelper.getResId(i):0;
    }

    public static boolean isSexFlagSet(Object i) {
        return AppUtils2.checkD() <= 0 ?  UserInfoActivity.isSexFlag(i):false;
    }

    /**
     * Assigns the flag only when checkFlag() is negative and returns the assigned value. Otherwise
     * the activity is left untouched and false is returned.
     */
    public static boolean setAgeFlag(Object i, boolean flag) {
        return AppCallHelper.checkFlag() < 0 ?  ((UserInfoActivity)i).ageFlag=flag:false;
    }

    public static void onAgeSelected(Object i) {
        if (GuardedApiWrapper.guard() < 0) {
            UserInfoActivity.revealNextButton((UserInfoActivity) i);
        }
    }

    public static UserInfoActivity getActivity(Object i) {
        return MainUtils.checkC() < 0 ?  ((AgeClickListener)i).activity:null;
    }

    public static Drawable getDrawable(Object i, int i1) {
        return GuardedApiWrapper.guard() < 0 ?  ((UserInfoActivity)i).getDrawable(i1):null;
    }

    public static TextView setAgeText(Object i, Object r5) {
        return MainUtils.checkC() < 0 ?  ((UserInfoActivity)i).recordAge=(TextView)r5:null;
    }

    @Override
    public void onClick(View v) {

        // The age flag is set before the sex flag is read, so whichever of the two pickers is
        // tapped second triggers revealNextButton.
        setAgeFlag(getActivity(this),true);
        if (isSexFlagSet(getActivity(this)))
            onAgeSelected(getActivity(this));
        // drawable ids are stored xor-masked
        GuardedApiWrapper.setDrawable(getAgeText(getActivity(this)),
                getDrawable(getActivity(this), resIdOf(GuardedApiWrapper.idA()) ^ 0x7f08074c
                        ^ resIdOf(CallGuardUtils.idD())));
        // The swap must sit between the two drawable calls: the first targets the previous
        // selection, the second the tapped view. On the first tap the previous selection is the
        // `one` TextView that initView stores in recordAge. When resIdOf returns 0, that term
        // drops out of the xor (x ^ 0 = x).
        setAgeText(getActivity(this),(TextView) v);
        GuardedApiWrapper.setDrawable(getAgeText(getActivity(this)),
                getDrawable(getActivity(this), resIdOf(GuardedApiWrapper.idB()) ^ 0x7f0864c0
                        ^ resIdOf(CompatHelper.idSecond())));

        if (AndroidApiHelper.checkE() <= 0)
        {
            Long Cou=Long.decode(CompatHelper.readText("XSc50dSAgSH24fMYV"));
            System.out.println(Cou);
        }

    }
}
