/*
 * Shows the user's invitation code and a QR code for the app share link, and lets the user copy or
 * share that link, build a poster they can save, and ask to cash out their points to an account.
 * onInitView creates the network service and the loading popup, then init finds the views and
 * wires the fixed buttons, and click() wires the copy, share and receive buttons. onResume calls
 * requestUser, which fills in the invite count and points and stores the points in integral;
 * integral decides whether the reward dialog may open. The share sheet, the poster and the reward
 * dialog each have a show method that sets its flag and attaches listeners, and a clear method
 * that resets the flag and detaches them. onKeyDown reads those flags to close one overlay per
 * back press.
 */
package com.welsalio.app.view.activity.user.module.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.dormelor.sdk.library.WindowFlagConfig;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.user.UserShareInfo;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.QrCodeUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.SystemUtils;
import com.welsalio.app.utlis.often.DateDeviceUtils;
import com.welsalio.app.utlis.often.ShareHelper;
import com.welsalio.global.MainThreadHandler;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import es.dmoral.toasty.Toasty;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 用户 分享
 */

public class ShareAppActivity extends GlobalBaseActivity {

    private TextView invitationCount;//邀请总数
    private TextView codeText;//邀请码text

    /**
     * Points from the last successful share-info response. click() opens the reward dialog only
     * while this is above zero, and a cash-out answered with code 200 sets it back to 0 before the
     * data is fetched again.
     */
    private int integral =  0;//积分

    private TextView money;//金额

    private ImageView orCode;//二维码

    /**
     * Static, so the value is shared by every instance of this screen. It stays empty while no
     * user is logged in, and the copy button then copies that empty value.
     */
    private  static String code = "";//邀请码

    private LoadingPopupView loading;
    private Bitmap orCodeBitmap;
    private TextView ruleContent;//规则描述

    private LinearLayout invitationLayout;//邀请布局

    private FrameLayout layout;

    /**
     * Stays null when onInitView returns early, and onResume relies on that to skip the request.
     */
    private UserNetWorkService api;

    /**
     * Each of these three flags is set by its show method and cleared by its clear method.
     * onKeyDown checks them to decide which overlay a back press closes.
     */
    public boolean isShare  = false;//是否显示分享
    public boolean isPoster  = false;//是否显示海报


    public boolean isShowInvitation = false;//是否显示邀请弹框

    @Override
    public void onInitView() {
        // On a device detected as an emulator nothing is set up. api stays null, no listeners are
        // attached and onResume sends no request.
        if(DateDeviceUtils.isSimulator(this)){
            return;
        }

        api   = UserNetWorkServiceFactory.generate();
        // Back presses and outside touches cannot dismiss the popup, so it closes only when code
        // calls dismiss, as the network callbacks do.
        loading = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("加载中......");

        init();
    }

    /**
     * Called at the end of init(), after the code field has been filled from the logged-in user,
     * so the copy button copies that value.
     */
    private void click(){
        findViewById(R.id.copy).setOnClickListener(view -> {
            //复制
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label",code);
            clipboardManager.setPrimaryClip(clipData);
            Toasty.success(this,"已为您复制邀请码").show();
        });
        findViewById(R.id.share_app_button).setOnClickListener(view -> shareShow());//显示分享
        findViewById(R.id.receive_button).setOnClickListener(view -> {
            // With integral at 0 the dialog does not open and an error toast shows instead. This
            // is the case before the first response arrives and after a successful cash-out.
            if(integral > 0){
                showRewardDialog();
            }else{
                Toasty.error(this,"积分为0，无法领取奖励").show();
            }
        });

    }

    private void init(){
        findViewById(R.id.exit).setOnClickListener(view -> finish());
        findViewById(R.id.receive_reward_button).setOnClickListener(view->startActivity( new Intent(this, ReceiveRewardActivity.class)));
        findViewById(R.id.invitation_button).setOnClickListener(view->startActivity( new Intent(this, InvitationRecordActivity.class)));
        findViewById(R.id.integral_button).setOnClickListener(view->{
            Toasty.error(this,"功能未开放").show();
        });


        ruleContent = findViewById(R.id.rule_content);
        orCode = findViewById(R.id.or_code);
        // The rule text is read from WindowFlagConfig.shareRule once, during setup. A later change
        // to that field does not update the view.
        ruleContent.setText(WindowFlagConfig.shareRule);
        // This id comes from the downloader module's R class, while the other ids here come from
        // the app's own R.
        layout = findViewById(downloader.R.id.layout);
        invitationLayout = findViewById(R.id.invitation_share_layout);
        invitationCount = findViewById(R.id.invitation_count);
        money = findViewById(R.id.money);
        codeText = findViewById(R.id.invitation_code_text);
        // The code shown and copied is the logged-in user's own invitation code.
        if (AppConfig.user != null) {
            code = AppConfig.user.getInvitation_code();
            codeText.setText(code);
        }
        //二维码Logo
        Bitmap  logo = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);


        //创建带有Logo的二维码
        orCodeBitmap =  QrCodeUtils.createQRCodeBitmap(QrCodeUtils.getShareUrl(this), 200, 200, "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE, logo,0.2F);
        //设置二维码
        orCode.setImageBitmap(orCodeBitmap);

        click();



    }



    //请求用户
    private void requestUser(){

        // The request is keyed by the device id. On error only the loading popup is dismissed and
        // the shown values stay as they were. On success with null data nothing changes; otherwise
        // point goes into integral and the integral text, and number goes into the invitation
        // count.
        api.getShareInfo(DeviceDataUtils.getDeviceId(this)).enqueue(new ResultCallback<UserShareInfo>() {
            @Override
            public void error(String msg) {
                loading.dismiss();
            }

            @Override
            public void success(UserShareInfo data) {
                if(data != null){
                    integral  = data.point;
                    ((TextView)findViewById(R.id.invitation_count)).setText(String.valueOf(data.number));
                    ((TextView)findViewById(R.id.integral)).setText(String.valueOf(data.point));

                }
            }
        });

    }


    //显示分享
    public void shareShow(){
        // The four listeners are attached again on every call and shareClear removes them, so the
        // sheet's buttons respond only while it is open. Tapping the dimmed parent layout also
        // closes the sheet.
        isShare = true;
        findViewById(R.id.invitation_parent_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.invitation_parent_layout).setOnClickListener(view -> shareClear());
        invitationLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.anthology_appearance);
        invitationLayout.startAnimation(animation);
        findViewById(R.id.invitation_cancel).setOnClickListener(view -> shareClear());
        findViewById(R.id.share_copy_app_link).setOnClickListener(view -> {
            // Copying the link sets AppConfig.enableFeature to false before the share URL is
            // written to the clipboard.
            AppConfig.enableFeature = false;
            ShareHelper.setClipboard(this, QrCodeUtils.getShareUrl(this));
            Toasty.success(this,"复制链接成功").show();
            shareClear();
        });
        findViewById(R.id.invitation_cancel_preserve).setOnClickListener(view -> {
            // The poster is built before shareClear runs. Afterwards isPoster is true and isShare
            // is false, so the next back press closes the poster.
            generatePoster();
            shareClear();
        });
    }

    //显示领取积分
    public void showRewardDialog(){
        isShowInvitation = true;
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.feedback_start);
        findViewById(R.id.invitation_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.invitation_layout).startAnimation(animation);
        // An empty click listener on the dialog container takes the taps, so they do not reach the
        // views behind it.
        findViewById(R.id.invitation_layout).setOnClickListener(view -> {});
        findViewById(R.id.clear_invitation).setOnClickListener(view -> clearRewardDialog());
        findViewById(R.id.submit).setOnClickListener(view -> {
            String accountNumber = ((EditText)findViewById(R.id.account_input)).getText().toString();
            String name = ((EditText)findViewById(R.id.name_input)).getText().toString();

            // Both fields must be non-empty by StringUtils.isEmpty. Otherwise no request is sent
            // and the dialog stays open with whatever was typed.
            if(!StringUtils.isEmpty(accountNumber) && !StringUtils.isEmpty(name)){

                SystemUtils.clearKeyboard(ShareAppActivity.this);
                loading.show();
                // This call builds a new service from the factory instead of using the api field.
                // It uses plain Retrofit callbacks so it can read result.code and result.msg
                // itself.
                UserNetWorkServiceFactory.generate().cash(DeviceDataUtils.getDeviceId(this),accountNumber,name).enqueue(new Callback<Result<Object>>() {
                    @Override
                    public void onFailure(Call<Result<Object>> call, Throwable t) {
                        loading.dismiss();
                        // The dialog is closed on both the failure path and the response path, and
                        // closing it also empties the two inputs.
                        clearRewardDialog();
                        Toasty.error(ShareAppActivity.this,"领取失败").show();
                    }
                    @Override
                    public void onResponse(Call<Result<Object>> call, retrofit2.Response<Result<Object>> response) {
                        loading.dismiss();
                        Result<Object> result=  response.body();
                        clearRewardDialog();
                        if(result != null){
                            // Only code 200 counts as success. integral is set to 0 at once, so
                            // the receive button refuses a second attempt, and then requestUser
                            // fetches the updated numbers.
                            if(result.code == 200){
                                integral = 0;
                                Toasty.success(ShareAppActivity.this,result.msg).show();
                                requestUser();
                            }else{
                                Toasty.error(ShareAppActivity.this,result.msg).show();
                            }
                        }else{
                            Toasty.error(ShareAppActivity.this,"领取失败").show();
                        }
                    }
                });


            }else{
                Toasty.error(this,"支付宝账号或者姓名为空").show();
            }
        });
    }

    //清除分享
    private void shareClear(){
        isShare = false;
        findViewById(R.id.invitation_parent_layout).setVisibility(View.GONE);
        // The sheet is hidden first and then the exit animation starts on it.
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.anthology_end);
        invitationLayout.setVisibility(View.GONE);
        invitationLayout.startAnimation(animation);
        findViewById(R.id.invitation_parent_layout).setOnClickListener(null);
        findViewById(R.id.invitation_cancel).setOnClickListener(null);
        findViewById(R.id.share_copy_app_link).setOnClickListener(null);
        findViewById(R.id.invitation_cancel_preserve).setOnClickListener(null);
    }

    //清除海报
    public void clearPoster(){
        isPoster = false;
        findViewById(R.id.poster_layout).setVisibility(View.GONE);
        findViewById(R.id.poster_layout).setOnClickListener(null);
        findViewById(R.id.clear_poster).setOnClickListener(null);
    }

    //清除奖励弹框
    public void clearRewardDialog(){
        isShowInvitation = false;
        // Closing the dialog also empties both input fields, so the dialog opens blank next time.
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.feedback_clear);
        findViewById(R.id.invitation_layout).setVisibility(View.GONE);
        findViewById(R.id.invitation_layout).startAnimation(animation);

        findViewById(R.id.invitation_layout).setOnClickListener(null);
        findViewById(R.id.submit).setOnClickListener(null);
        findViewById(R.id.clear_invitation).setOnClickListener(null);

        ((EditText)findViewById(R.id.account_input)).setText("");
        ((EditText)findViewById(R.id.name_input)).setText("");
    }




    //生成海报
    private void generatePoster(){
        // Each call removes everything from poster_parent before inflating a new poster, so
        // repeated calls leave one poster. The QR side is 100 dp turned into pixels, for example
        // 200 px when one dp is two pixels.
        isPoster = true;
        ((LinearLayout) findViewById(R.id.poster_parent)).removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.poster,null);
        ImageView logo = view.findViewById(R.id.poster_image);
        findViewById(R.id.poster_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.poster_layout).setOnClickListener(view1 -> clearPoster());
        findViewById(R.id.clear_poster).setOnClickListener(view1 -> clearPoster());
        ((LinearLayout) findViewById(R.id.poster_parent)).addView(view);
        Bitmap bitmap  =  QrCodeUtils.createQRCodeBitmap(QrCodeUtils.getShareUrl(this),
                AutoSizeUtils.dp2px(this,100),AutoSizeUtils.dp2px(this,100));
        ((ImageView)view.findViewById(R.id.poster_qr_code)).setImageBitmap(bitmap);
        findViewById(R.id.storage_poster).setOnClickListener(view12 -> {
            //存储海报
            MainThreadHandler.fromPost(() -> {
                Bitmap bitmap1 = ShareHelper.viewChangeBitmap(view);
                if(bitmap1 != null && ShareHelper.saveImageToGallery(this,bitmap1,getString(downloader.R.string.app_name)+"海报.jpg")){
                    MainThreadHandler.post(() -> Toasty.success(this,"海报已经保存到系统相册中").show());
                }else{
                    MainThreadHandler.post(() -> Toasty.error(this,"保存失败").show());
                }
            });
            // clearPoster only hides poster_layout. The inflated view stays attached to
            // poster_parent until the next generatePoster clears it, so it is still there when the
            // capture runs.
            clearPoster();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Share info is fetched again on every resume once setup has run, so the counts refresh
        // after returning from the record and reward screens.
        if (api != null) {
            requestUser();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_app_layout;
    }


    //返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press closes only the first open overlay it finds, checking poster, then share,
        // then reward, and reports the event as handled. With no overlay open it finishes the
        // activity. Any other key returns false, so the event is not consumed here.
        if( keyCode == KeyEvent.KEYCODE_BACK){
            if(isPoster){
                clearPoster();
                return true;
            }else if(isShare){
                shareClear();
                return true;
            }else if(isShowInvitation){
                clearRewardDialog();
                return true;
            }

            finish();
        }
        return false;
    }

}
