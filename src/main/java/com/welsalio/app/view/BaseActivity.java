package com.welsalio.app.view;

import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import protect.ApkFxProtect;
import apkfxdcc0.hidden.Hidden0;

import com.welsalio.GlobalBaseActivity;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.AdvertisementType;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends GlobalBaseActivity implements View.OnClickListener
{
    static {
        // Runs once when the class loads, before any instance exists. The natives must be
        // registered here, or the first native call on this class fails.
        ApkFxProtect.registerNativesForClass(2, com.welsalio.app.view.BaseActivity.class);
        Hidden0.special_clinit_2_00(com.welsalio.app.view.BaseActivity.class);
    }
    @Override
   public native void onInitView();
   private native void init();
   public native void skipClassification();

    @Override
   protected native void onPause();
   private native void updateButtonStyle(LinearLayout btn);
   private native void clearStyle(LinearLayout btn);

    @Override
   public native boolean onKeyDown(int keyCode, KeyEvent event);
    /**
     * Always null here. Nothing in this class assigns it.
     */
    private static final short[] short__2 = null;
    private  LinearLayout  indexButton,classificationButton,rankingButton,videoButton,recordButton,userButton;
    private List<Fragment> activityList=new ArrayList<>();
    private ViewPager2 activityContent;
    /**
     * Exit flag for the back key. The Handler h sets it back to false through access$002.
     */
    private boolean isExit=false;
    native  public void showNoticeDialog(Notice notice);


    native  public void clearNoticeDialog();
    /**
     * Backing methods for the listeners created in showNoticeDialog.
     */
    static native void _lambda$showNoticeDialog$0(View view);
    native  public void _lambda$showNoticeDialog$1$BaseActivity(Notice notice, View view);
    native  public void _lambda$showNoticeDialog$2$BaseActivity(View view);
    native  public void _lambda$showNoticeDialog$3$BaseActivity(Notice notice, View view);

    /**
     * Static setter for isExit, so BaseActivity$2 can change it from outside the class. It returns
     * the new value.
     */
    static native boolean access$002(BaseActivity activity, boolean value);


    public  BaseActivity()
    {
        // Only prints when getCallState() is zero or more. Long.valueOf throws
        // NumberFormatException on text that is not a decimal long, and that would abort the
        // constructor.
        if(AppCallHelper.getCallState() >= 0)
        {
            Long value = Long.valueOf(AppUtils2.decodeText("kAqW"));
            System.out.println(value);
        }

    }



    /**
     * Created as a field, so it binds to the Looper of the thread that builds the activity. That
     * thread must have a Looper, or the Handler constructor throws.
     */
    Handler h = new BaseActivity$2(this);


    @Override
    protected native void onThemeChange();

    @Override
    protected native void onRegisterThemeView(ThemeBuilder builder);


    @Override
    public native int getLayoutId();


    @Override
    public native void onClick(View v);

    // 由保护层在本地代码中实现的辅助方法
    public static native AdInfo _۟۟ۤ۟ۤ(Object obj);

    /**
     * The LinearLayout helpers below each return a single button. How they pick one is not visible
     * from Java.
     */
    public static native LinearLayout _۟۟ۦۦ۠(Object obj);

    public static native ThemeBuilder _۟۠۟ۦۤ(Object obj, int first, int second);

    public static native boolean _۟۠۠ۤۤ();

    public static native String _۟۠ۡۤۦ(Object obj);

    public static native long _۟۠ۢۡ۟(Object obj);

    public static native String _۟۠ۥۦ(Object obj);

    public static native ThemeBuilder _۟۠ۦۦۧ(Object obj, int first, int second);

    public static native void _۟۠ۨۧۡ(Object obj);

    public static native short[] _۟ۢۢۨۥ();

    public static native int _ۣ۟ۢۡ۠();

    public static native boolean _۟ۢۥۦۡ(Object obj);

    public static native int _۟ۤ۠۟ۨ();

    public static native void _۟ۤۤۧ(Object obj, Object arg);

    public static native void _۟ۤۦ۠ۡ(Object obj, Object arg);

    public static native LinearLayout _۟ۤۦۣ۠(Object obj);

    public static native boolean _۟ۥۦ(Object obj);

    public static native int _۟ۥۧۥۡ(Object obj);

    public static native int _۟ۦ۟۠ۤ(Object obj, float value);

    public static native LinearLayout _۟ۦۡۤۡ(Object obj);

    public static native int _۟ۦۦۢ۟(Object obj);

    public static native LinearLayout _۟ۦۨ۟ۤ(Object obj);

    public static native String _۟ۧۡ۠ۤ(Object obj);

    public static native boolean _۟ۧۡۦۢ(Object obj);

    public static native FragmentManager _۟ۧۢۤۥ(Object obj);

    public static native TypedValue _ۣ۟ۧۤۤ(int value);

    public static native BackstageConfig _۠۟۟۟();

    public static native String _۠۟ۢۢ(Object obj);

    public static native void _۠ۦ۠ۥ(Object obj);

    public static native void _۠ۧۦۥ(Object obj);

    public static native AdInfo.Buildr _۠ۨ۠ۢ(Object obj, Object arg);

    public static native BackstageConfig.Ad _ۡۢۨۢ(Object obj);

    public static native View _ۡۤۧ۠(Object obj, int id);

    public static native void _ۡۤۨۦ(Object obj, Object arg);

    public static native List _ۢۦۢۤ(Object obj);

    public static native AdvertisementType _ۣۣۡۨ();

    public static native int _ۤۡۥۧ(Object obj);

    public static native LinearLayout _ۤۢۦ(Object obj);

    public static native Lifecycle _ۤۧۥ۠(Object obj);

    public static native void _ۤۨ۟ۡ(Object obj);

    public static native Handler ۥۤۥۧ(Object obj);

    public static native LinearLayout ۥۧۨ۠(Object obj);

    public static native void ۦ۟۟۟(Object obj);

    public static native AdInfo.Buildr ۦۣ۟ۡ(Object obj, Object arg);

    public static native String _ۧۦۦۡ(Object obj);

    public static native void _ۨۡۢۦ(Object obj);

    public static native ViewPager2 _ۣۨ۠ۦ(Object obj);
}
