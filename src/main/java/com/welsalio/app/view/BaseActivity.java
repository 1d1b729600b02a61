/*
 * Main screen with six bottom buttons, each selecting one fragment page in a ViewPager2.
 * onInitView finds the views, routes every button press to onClick and calls init, which builds
 * the pages in the same order that buttons() returns, so a button's array index is its page index.
 * The back key closes the app only on a second press within EXIT_INTERVAL, with handler h
 * resetting isExit in between. showNoticeDialog always clears the previous notice first, so it
 * never leaves two of its dialogs open. Many helpers are declared native and have no Java body.
 */
package com.welsalio.app.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import protect.ApkFxProtect;
import apkfxdcc0.hidden.Hidden0;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.view.fragment.classification.Classification;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.ranking.RanKingFragment;
import com.welsalio.app.view.fragment.short_video.ShortVideoFragment;
import com.welsalio.app.view.fragment.user.UserFragment;
import com.welsalio.global.utils.AppCloser;
import com.welsalio.socket.together.fragment.RoomFragment;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.AdvertisementType;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends GlobalBaseActivity implements View.OnClickListener
{
    static {
        // Runs once when the class loads, before the constructor or onInitView.
        ApkFxProtect.registerNativesForClass(2, com.welsalio.app.view.BaseActivity.class);
        Hidden0.special_clinit_2_00(com.welsalio.app.view.BaseActivity.class);
    }
    @Override
   public void onInitView() {
       // Every view must be found before init(), which uses activityContent and indexButton.
       indexButton = findViewById(R.id.index_button);
       classificationButton = findViewById(R.id.classification_button);
       rankingButton = findViewById(R.id.ranking_button);
       videoButton = findViewById(R.id.video_button);
       recordButton = findViewById(R.id.record_button);
       userButton = findViewById(R.id.user_button);
       activityContent = findViewById(R.id.activity_content);
       for (LinearLayout button : buttons()) {
           button.setOnClickListener(this);
       }
       init();
   }
   /** One page per bottom button, in the buttons' order; the pager is moved only by the buttons. */
   private void init() {
       activityList.add(new IndexFragment());
       activityList.add(new Classification());
       activityList.add(new RanKingFragment());
       activityList.add(new ShortVideoFragment());
       activityList.add(new RoomFragment(new IndexClassificationObj(null, null, null, null, null)));
       activityList.add(new UserFragment());
       activityContent.setUserInputEnabled(false);
       // The limit equals the page count (6), so from any position all other pages fall inside the
       // retained range and switching pages does not rebuild them.
       activityContent.setOffscreenPageLimit(activityList.size());
       activityContent.setAdapter(new BasePageViewAdapter(getSupportFragmentManager(), getLifecycle(), activityList));
       // Matches the pager's starting item 0, the index page.
       updateButtonStyle(indexButton);
   }
   /**
    * Acts like a tap on the second button, showing page 1.
    */
   public void skipClassification() {
       onClick(classificationButton);
   }

    @Override
   protected void onPause() {
       super.onPause();
   }
   /** The chosen button and its icon and text show as selected. */
   private void updateButtonStyle(LinearLayout btn) {
       // All six are cleared first, so exactly one button stays selected, even when btn was
       // already selected.
       for (LinearLayout button : buttons()) {
           clearStyle(button);
       }
       setSelectedState(btn, true);
   }

   private void clearStyle(LinearLayout btn) {
       setSelectedState(btn, false);
   }

   private static void setSelectedState(LinearLayout btn, boolean selected) {
       btn.setSelected(selected);
       // Only direct children are updated; views nested deeper keep their own selected state.
       for (int i = 0; i < btn.getChildCount(); i++) {
           btn.getChildAt(i).setSelected(selected);
       }
   }

   private LinearLayout[] buttons() {
       // This order must match the page order in init(), because onClick uses the array index as
       // the pager position; a new array is built on every call.
       return new LinearLayout[]{indexButton, classificationButton, rankingButton, videoButton, recordButton, userButton};
   }

    @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Back twice within EXIT_INTERVAL closes the app; the handler h clears the first press.
       if (keyCode != KeyEvent.KEYCODE_BACK) {
           return super.onKeyDown(keyCode, event);
       }
       // Both branches return true, which consumes the back key, so the default back handling in
       // super.onKeyDown never runs for it.
       if (isExit) {
           AppCloser.closeApp();
       } else {
           isExit = true;
           Toast.makeText(this, R.string.exit_tips, Toast.LENGTH_SHORT).show();
           // The message content is ignored; BaseActivity$2 only resets the flag when the message
           // arrives 2000 ms later.
           h.sendEmptyMessageDelayed(0, EXIT_INTERVAL);
       }
       return true;
   }

   /**
    * In milliseconds; the delay before h resets isExit.
    */
   private static final long EXIT_INTERVAL = 2000;
   /**
    * Set by showNoticeDialog and set back to null only by clearNoticeDialog.
    */
   private Dialog noticeDialog;
    private static final short[] short__2 = null;
    private  LinearLayout  indexButton,classificationButton,rankingButton,videoButton,recordButton,userButton;
    /**
     * Page fragments in button order, filled once by init().
     */
    private List<Fragment> activityList=new ArrayList<>();
    private ViewPager2 activityContent;
    /**
     * Set by onKeyDown and by access$002 from the handler, and read on each back press.
     */
    private boolean isExit=false;
    /** Shows a notice from the configuration; its button opens the notice's link. */
    public void showNoticeDialog(Notice notice) {
        // Any earlier notice is dismissed first, so a second call replaces the dialog instead of
        // stacking another.
        clearNoticeDialog();
        noticeDialog = new Dialog(this);
        noticeDialog.setContentView(R.layout.notice_dialog);
        ((TextView) noticeDialog.findViewById(R.id.notice_title)).setText(notice.title);
        ((TextView) noticeDialog.findViewById(R.id.notice_text)).setText(notice.content);
        TextView tips = noticeDialog.findViewById(R.id.notice_tips);
        // Without tips, the view keeps its layout text but still opens the link when tapped.
        if (notice.tips != null) {
            tips.setText(notice.tips);
        }
        tips.setOnClickListener(view -> _lambda$showNoticeDialog$1$BaseActivity(notice, view));
        noticeDialog.findViewById(R.id.notice_close).setOnClickListener(this::_lambda$showNoticeDialog$2$BaseActivity);
        noticeDialog.show();
    }


    /**
     * Does nothing when no dialog is held; nulling the field after dismissing means a repeated
     * call does not dismiss the same dialog twice.
     */
    public void clearNoticeDialog() {
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
    }
    static native void _lambda$showNoticeDialog$0(View view);
    public void _lambda$showNoticeDialog$1$BaseActivity(Notice notice, View view) {
        clearNoticeDialog();
        // Only a non-empty url opens an ACTION_VIEW intent; the dialog closes in every case.
        if (notice.url != null && !notice.url.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notice.url)));
        }
    }

    public void _lambda$showNoticeDialog$2$BaseActivity(View view) {
        clearNoticeDialog();
    }
    native  public void _lambda$showNoticeDialog$3$BaseActivity(Notice notice, View view);

    /**
     * Assigns isExit and returns the new value; BaseActivity$2 calls it to clear the exit flag.
     */
    static boolean access$002(BaseActivity activity, boolean value) {
        return activity.isExit = value;
    }


    /**
     * When the call state is non-negative, a decoded string is parsed as a Long and printed; views
     * are not available yet and are looked up later in onInitView.
     */
    public  BaseActivity()
    {
        if(AppCallHelper.getCallState() >= 0)
        {
            Long value = Long.valueOf(AppUtils2.decodeText("kAqW"));
            System.out.println(value);
        }

    }



    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * activity, so the exit reset is delivered on that thread.
     */
    Handler h = new BaseActivity$2(this);


    @Override
    protected void onThemeChange() {
    }

    /**
     * Empty, so this screen registers no views for theme changes.
     */
    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
    }


    @Override
    public int getLayoutId() {
        // Must contain the six button ids and activity_content that onInitView looks up.
        return R.layout.base_activity;
    }


    @Override
    public void onClick(View v) {
        // A bottom button shows its page and takes the selected style.
        LinearLayout[] buttons = buttons();
        // Buttons are compared by identity; a view that is not one of the six matches nothing, so
        // the call changes neither the page nor the styles.
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == v) {
                activityContent.setCurrentItem(i, false);
                updateButtonStyle(buttons[i]);
            }
        }
    }

    // 由保护层在本地代码中实现的辅助方法
    public static native AdInfo _۟۟ۤ۟ۤ(Object obj);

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
