/*
 * Collects the user's sex and age choice before moving on. Two ImageViews share one sex listener
 * and five TextViews share one age listener. The listeners write sexFlag, ageFlag, recordSex and
 * recordAge straight into this activity, and once both flags are set, revealNextButton shows a
 * button bound to the next listener. Views are looked up by ids rebuilt from xor-combined values.
 * The listeners reach these fields through static Object-taking getters and setters that return
 * null, 0 or false when their check call does not pass.
 */
package com.welsalio.app.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsalio.app.BaseApplication;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

public class UserInfoActivity extends BaseApplication {
    public UserInfoActivity(){

        if (AppCallHelper.checkFlag() >= 0)
        {
            Double medianod =Double.valueOf(ViewActionHelper.readText("fBxnCCotYPzlfU"));
            System.out.println(medianod);
        }
    }



    /**
     * Filled by initView, which also sets recordSex to male and recordAge to one, so the first tap
     * on each picker has a previous selection to clear.
     */
    private ImageView male, female;
    ImageView recordSex;
    private TextView tow, one,three,four,five;
    TextView recordAge;

    /**
     * Package-private so the click listeners can set them directly. Both start false, and no code
     * in these classes sets them back to false.
     */
    boolean sexFlag,ageFlag;
    /**
     * Created during field initialization, after the superclass constructor and before the
     * constructor body, so each listener keeps this instance and holds no other state.
     */
    private View.OnClickListener sexListener = new SexClickListener(this);
    private View.OnClickListener ageListener = new AgeClickListener(this);
    private View.OnClickListener nextListener = new NextClickListener(this);


    /**
     * Reached from either listener once both flags are true. Subject to the guard checks, every
     * later tap on either picker runs it again, re-showing the button and rebinding the same
     * listener.
     */
    static void revealNextButton(UserInfoActivity activity) {
        checkAndShow(activity);
        if (AppUtils2.checkD() >= 0) {
            Integer dm = Integer.decode(AppCallHelper.readText("Crj8f5x5eStav"));
            System.out.println(dm);
        }
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);



    private void initView() {

        // view ids are stored xor-masked
        male = (ImageView) findView(this, resId(MiscHelper.idMale()) ^ 0x7f0b778c
                ^ resId(CallGuardUtils.idMaleMask()));
        female = (ImageView) findView(this, resId(MainUtils.idFemaleBase()) ^ 0x7f0b11ef
                ^ resId(AppUtils2.idFemaleSecond()));
        ViewActionHelper.bindListener(recordSex = getMale(this), getSexListener(this));
        ViewActionHelper.bindListener(getFemale(this), getSexListener(this));

        // Each age TextView id needs a single xor with its constant, while the image ids combine
        // two lookups. When resId returns 0, the constant alone is used as the id.
        one = (TextView) findView(this, resId(MiscHelper.idOne()) ^ 0x7f11b3d0);
        tow = (TextView) findView(this, resId(MainUtils.idTow()) ^ 0x7f11c5f2);
        three = (TextView) findView(this, resId(ViewActionHelper.idThree()) ^ 0x7f11ce67);
        four = (TextView) findView(this, resId(AppUtils2.idFour()) ^ 0x7f11cddc);
        five = (TextView) findView(this, resId(CompatHelper.idFive()) ^ 0x7f11a3dd);
        CallGuardUtils.bindClick(recordAge = getOne(this), getAgeListener(this));
        CallGuardUtils.bindClick(getTow(this), getAgeListener(this));
        CallGuardUtils.bindClick(getThree(this), getAgeListener(this));
        CallGuardUtils.bindClick(getFour(this), getAgeListener(this));
        CallGuardUtils.bindClick(getFive(this), getAgeListener(this));
        // The next view found here and the button shown later by showButton both get nextListener,
        // so either one starts the same launch sequence.
        AppUtils2.setClick(findView(this, resId(CallGuardUtils.idNext()) ^ 0x7f0bd9a1), getNextListener(this));

        if (AppUtils2.checkD() >= 0)
        {
            float or=Float.parseFloat(AndroidApiHelper.readText("LpnCQ"));
            System.out.println(or);
        }



    }
    private void showButton() {

        // Looked up on each call rather than cached, so repeated calls find the same button and
        // set it visible again.
        Button oncButton = (Button) findView(this, resId(MiscHelper.idButton()) ^ 0x7f0bd550);

        CallGuardUtils.setVisibility(oncButton, View.VISIBLE);
        AppCallHelper.setListener(oncButton, getNextListener(this));
        if (MiscHelper.checkB() >= 0)
        {
            Float f= Float.valueOf(AppCallHelper.readText("ok6"));
            System.out.println(f);
        }

    }
    public static ImageView getRecordSex(Object i) {
        return CompatHelper.guardA() < 0 ?  ((UserInfoActivity)i).recordSex:null;
    }

    public static TextView getRecordAge(Object i) {
        return AppUtils2.checkD() <= 0 ?  ((UserInfoActivity)i).recordAge:null;
    }

    public static TextView getTow(Object i) {
        return CompatHelper.guardA() < 0 ?  ((UserInfoActivity)i).tow:null;
    }

    public static View findView(Object i, int i1) {
        return MiscHelper.checkB() <= 0 ?  ((UserInfoActivity)i).findViewById(i1):null;
    }

    /**
     * Unlike most gates here, this returns the looked-up id only when checkE() is positive, and 0
     * otherwise.
     */
    public static int resId(Object i) {
        return AndroidApiHelper.checkE() > 0 ?  AppCallHelper.getResId(i):0;
    }

    public static TextView getOne(Object i) {
        return AppStateGate.checkA() < 0 ?  ((UserInfoActivity)i).one:null;
    }

    public static View.OnClickListener getAgeListener(Object i) {
        return GuardedApiWrapper.guard() <= 0 ?  ((UserInfoActivity)i).ageListener:null;
    }

    public static ImageView getMale(Object i) {
        return AppStateGate.checkA() < 0 ?  ((UserInfoActivity)i).male:null;
    }

    public static TextView getFive(Object i) {
        return MainUtils.checkC() <= 0 ?  ((UserInfoActivity)i).five:null;
    }

    public static ImageView getFemale(Object i) {
        return AppCallHelper.checkFlag() <= 0 ?  ((UserInfoActivity)i).female:null;
    }

    public static void checkAndShow(Object i) {
        if (AppCallHelper.checkFlag() <= 0)
            ((UserInfoActivity)i).showButton();


        if (MainUtils.checkC() >= 0)
        {
            Long ad=Long.valueOf(AppCallHelper.readText("0dHwuD44VGvLekteCAm6LS9o"));
            System.out.println(ad);
        }

    }

    public static boolean isSexFlag(Object i) {
        return AppStateGate.checkA() < 0 ?  ((UserInfoActivity)i).sexFlag:false;
    }

    public static TextView getThree(Object i) {
        return AppStateGate.checkA() <= 0 ?  ((UserInfoActivity)i).three:null;
    }

    public static View.OnClickListener getSexListener(Object i) {
        return AppUtils2.checkD() <= 0 ?  ((UserInfoActivity)i).sexListener:null;
    }

    public static View.OnClickListener getNextListener(Object i) {
        return CallGuardUtils.checkB() >= 0 ?  ((UserInfoActivity)i).nextListener:null;
    }

    public static boolean isAgeFlag(Object i) {
        return CompatHelper.guardA() <= 0 ?  ((UserInfoActivity)i).ageFlag:false;
    }

    public static TextView getFour(Object i) {
        return MainUtils.checkC() <= 0 ?  ((UserInfoActivity)i).four:null;
    }
}
