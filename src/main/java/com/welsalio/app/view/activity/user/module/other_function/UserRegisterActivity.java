/*
 * Phone registration screen: the user passes a slider check, the server sends an SMS code, and
 * then the phone, password, code and the key returned with that code are submitted together.
 * codeKey links the two requests: prohibitClick stores it from the getMobileCode response and the
 * register button sends it back, so registering before a code has been fetched sends a null key.
 * prohibitClick also starts a one-second Timer that counts the code button down and re-enables it.
 * The timer is kept in codeTimer so onDestroy can stop it. On successful registration the login
 * screen opens with the phone as an extra.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import com.lxj.xpopup.XPopup;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dormelor.sdk.library.RegexValidator;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.obj.Verification;
import com.welsalio.app.utlis.user.SliderVerificationUtils;
import com.welsalio.app.view.custom.SwipeCaptchaView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRegisterActivity extends BaseApplication {

    private ImageView background;
    private MaterialEditText phoneInput, passwordInput, codeInput, invitationInput;
    private TextView codeButton;
    private LoadingPopupView loading;
    private ImageView seeButton;
    private UserNetWorkService api;
    /**
     * Set only by a successful getMobileCode response; null until then.
     */
    private String codeKey;
    /**
     * Seconds left on the resend countdown; prohibitClick sets it, and it is reset whenever the
     * countdown ends.
     */
    private int code_time = 60;
    /**
     * Because this is a field, failed slider attempts carry over between dialogs until the third
     * one resets the count.
     */
    private int recordErrorCount = 0;
    private static final int VERIFICATION_COUNT = 3;
    private Random random;
    private Timer codeTimer;


    private void click() {


        seeButton.setOnClickListener(view -> {
            if (!seeButton.isSelected()) {
                seeButton.setSelected(true);
                passwordInput.setInputType(0x90);
            } else {
                seeButton.setSelected(false);
                passwordInput.setInputType(0x81);

            }
        });
        // 获取验证码监听
        codeButton.setOnClickListener(view -> {
            // 校验手机号
            if (!phoneInput.validate())
                return;
            SliderVerificationUtils.showSlider(UserRegisterActivity.this, new SliderVerificationUtils.SliderVerificationListener() {
                @Override
                public void error(AlertDialog dialog, SwipeCaptchaView swipeCaptchaView) {
                    // With VERIFICATION_COUNT at 3, the first two failures leave the dialog open;
                    // the third closes it, shows a toast and zeroes the counter so the next
                    // attempt starts fresh.
                    recordErrorCount++;
                    if (recordErrorCount == VERIFICATION_COUNT) {
                        dialog.dismiss();
                        Toasty.error(UserRegisterActivity.this, "\u9519\u8bef\u6b21\u6570\u8fc7\u591a\uff0c\u8bf7\u91cd\u8bd5").show();
                        recordErrorCount = 0;
                    }
                }


                @Override
                public void success(AlertDialog dialog, SwipeCaptchaView swipeCaptchaView) {
                    // time 1 gives a 1000 ms timer period and codeTime 60 gives the countdown
                    // start; the code request is sent before the dialog closes.
                    prohibitClick(1, 60);
                    dialog.dismiss();
                }


            });

        });

        // 注册按钮
        findViewById(R.id.register_button).setOnClickListener(view -> {
            // 判断字段是否合法
            if (!(phoneInput.validate() && passwordInput.validate() && codeInput.validate()))
                return;
            loading.show();
            String phone = phoneInput.getText().toString();
            String password = passwordInput.getText().toString();
            String code = codeInput.getText().toString();
            // codeKey pairs the typed code with the SMS request that produced it.
            api.register(phone, password, code, codeKey).enqueue(new ResultCallback<String>() {
                @Override
                public void error(String message) {
                    Toasty.error(UserRegisterActivity.this, message).show();
                    loading.dismiss();
                }

                @Override
                public void success(String data) {
                    loading.dismiss();
                    Toasty.success(UserRegisterActivity.this, data).show();
                    // Passing the phone lets UserLoginActivity prefill the number that was just
                    // registered.
                    Intent intent = new Intent(UserRegisterActivity.this, UserLoginActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    finish();
                }
            });
        });
    }

    private String getImageUrl() {
        String[] urls = AppConfig.DEFAULT_BANNER_URLS;
        // nextInt(length) yields 0..length-1, for example 0 to 4 for five URLs; an empty array
        // makes nextInt throw.
        return urls[random.nextInt(urls.length)];
    }

    private void init() {
        seeButton = findViewById(R.id.see_button);
        findViewById(R.id.exit).setOnClickListener(view -> finish());
        findViewById(R.id.login).setOnClickListener(view -> {
            startActivity(new Intent(UserRegisterActivity.this, UserLoginActivity.class));
            finish();
        });
        codeButton = findViewById(R.id.get_code_button);
        phoneInput = findViewById(R.id.phone_input);
        passwordInput = findViewById(R.id.password_input);
        codeInput = findViewById(R.id.code_input);
        invitationInput = findViewById(R.id.invitation_input);
        // 添加校验器
        phoneInput.addValidator(new RegexValidator("\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef", "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$"));
        // When matched against the whole text, this accepts 8 to 18 characters of any kind:
        // abcd1234 passes and abc1234 fails.
        passwordInput.addValidator(new RegexValidator("\u5bc6\u7801\u957f\u5ea6\u6700\u5c118\u4f4d\u81f318\u4f4d", ".{8,18}"));
        codeInput.addValidator(new RegexValidator("\u9a8c\u8bc1\u7801\u5c0f\u4e8e6\u4f4d", "^[0-9]{6}"));
        // 添加失去焦点监听
        phoneInput.setOnFocusChangeListener((v, b) -> {
            if (!b) {
                phoneInput.validate();
            }
        });
        passwordInput.setOnFocusChangeListener((v, b) -> {
            if (!b) {
                passwordInput.validate();
            }
        });
        codeInput.setOnFocusChangeListener((v, b) -> {
            if (!b) {
                codeInput.validate();
            }
        });
        click();
    }


    /**
     * 使用glide获取网络图片
     *
     * @param captchaView 验证码滑动视图
     */
    private void loadImage(SwipeCaptchaView captchaView) {
        // Disk and memory caching are both off, so each call downloads a freshly chosen random
        // image from getImageUrl.
        Glide.with(UserRegisterActivity.this).asBitmap().load(getImageUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {

                // Returning true marks the failure as handled, so Glide skips the target's own
                // failure handling and the view keeps its current content.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap b, Object o, Target<Bitmap> target2, DataSource dataSource, boolean b2) {
                // The bitmap is set by hand because createCaptcha needs the image in place first;
                // returning true stops Glide from also delivering it to the target.
                captchaView.setImageBitmap(b);
                captchaView.createCaptcha();
                return true;
            }
        }).into(captchaView);
    }


    private void prohibitClick(int time, int codeTime) {
        // The button is disabled before the request so repeated taps cannot send several codes;
        // every failure path below enables it again.
        loading.show();
        // 禁用获取验证码按钮
        codeButton.setEnabled(false);
        code_time = codeTime;
        api.getMobileCode(phoneInput.getText().toString()).enqueue(new Callback<Verification>() {
            @Override
            public void onResponse(Call<Verification> call, Response<Verification> response) {
                Verification body = response.body();
                loading.dismiss();
                if (body != null) {
                    // Both 200 and 1 count as success.
                    if (body.code == 200 || body.code == 1) {
                        codeKey = body.data.key;
                        Toasty.success(UserRegisterActivity.this, body.msg).show();
                        Timer timer = new Timer();
                        codeTimer = timer;
                        // The first tick runs at once (delay 0), then one runs every 1000*time ms.
                        // Starting from 60, the ticks show 59, 58 and so on down to 1. The next
                        // tick sees code_time at 1, restores codeTime, cancels the timer and
                        // restores the button.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // This runs on the Timer thread, so every view change is posted
                                // through runOnUiThread.
                                if (code_time <= 1) {
                                    code_time = codeTime;
                                    timer.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            codeButton.setEnabled(true);
                                            codeButton.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                                            codeButton.setTextColor(Color.parseColor("#03A9F4"));
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The pre-decrement makes the label one lower than the
                                            // value just checked: 60 shows as 59.
                                            codeButton.setText((--code_time) + "\u79d2\u91cd\u65b0\u83b7\u53d6");
                                            codeButton.setTextColor(Color.BLACK);
                                        }
                                    });

                                }
                            }
                        }, 0, 1000 * time);
                    } else {
                        Toasty.error(UserRegisterActivity.this, body.msg).show();
                        codeButton.setEnabled(true);
                    }
                } else {
                    // Retrofit gives a null body for a response it could not parse or a non-2xx
                    // status; that case is treated as a server error.
                    codeButton.setEnabled(true);
                    Toasty.error(UserRegisterActivity.this, "\u670d\u52a1\u5668\u5f02\u5e38").show();
                }
            }

            @Override
            public void onFailure(Call<Verification> call, Throwable t) {
                // A network or conversion failure also closes the loading popup so the screen is
                // not left blocked.
                Toasty.error(UserRegisterActivity.this, "\u670d\u52a1\u5668\u5f02\u5e38").show();
                codeButton.setEnabled(true);
                loading.dismiss();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from posting updates to the views of a destroyed
        // activity.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_activity);
        // api, random and loading are created before init so the handlers it installs can use
        // them.
        api = UserNetWorkServiceFactory.generate();
        random = new Random();
        loading = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading("\u52a0\u8f7d\u4e2d...");
        init();
    }
}
