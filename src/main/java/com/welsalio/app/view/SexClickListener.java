/*
 * Handles taps on the male and female images of UserInfoActivity. Each tap sets sexFlag and calls
 * revealNextButton once ageFlag is also set. It then passes false to AppUtils2.setSelected for the
 * previously recorded image and true for the tapped one, which becomes recordSex.
 */
package com.welsalio.app.view;

import android.view.View;
import android.widget.ImageView;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

class SexClickListener implements View.OnClickListener {
    final UserInfoActivity activity;
    SexClickListener(UserInfoActivity activity){
        this.activity = activity;

        if (AndroidApiHelper.checkE() <= 0)
        {
            Integer ding=Integer.decode(AppCallHelper.readText("sRilGa7XYj"));
            System.out.println(ding);
        }

    }

    public static UserInfoActivity getActivity(Object i) {
        return MainUtils.checkC() < 0 ?  ((SexClickListener)i).activity:null;
    }

    public static void onSexSelected(Object i) {
        if (GuardedApiWrapper.guard() <= 0) {
            UserInfoActivity.revealNextButton((UserInfoActivity) i);
        }
    }

    /**
     * Unlike the age setter, this writes when checkB() is zero or positive. It returns the stored
     * flag, or false.
     */
    public static boolean setSexFlag(Object i, boolean flag) {
        return CallGuardUtils.checkB() >= 0 ?  ((UserInfoActivity)i).sexFlag=flag:false;
    }

    public static boolean isAgeFlagSet(Object i) {
        return CompatHelper.guardA() <= 0 ?  UserInfoActivity.isAgeFlag(i):false;
    }

    public static ImageView getSexImage(Object i) {
        return CompatHelper.guardA() < 0 ?  UserInfoActivity.getRecordSex(i):null;
    }

    public static ImageView setSexImage(Object i, Object r5) {
        return MainUtils.checkC() < 0 ?  ((UserInfoActivity)i).recordSex=(ImageView)r5:null;
    }

    @Override
    public void onClick(View v) {

        setSexFlag(getActivity(this),true);
        if (isAgeFlagSet(getActivity(this))) {
            onSexSelected(getActivity(this));
        }
        // Deselect, record, select: when the same image is tapped again, it is cleared first and
        // then ends selected. Initially recordSex is the male image set by initView, so a first
        // tap on female deselects male.
        AppUtils2.setSelected(getSexImage(getActivity(this)), false);
        setSexImage(getActivity(this),(ImageView)v);
        AppUtils2.setSelected(getSexImage(getActivity(this)), true);
    }


}
