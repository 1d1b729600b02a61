/*
 * Confirms who the user is before a password change. The phone number, prefilled from the
 * launching Intent's "phone" extra, must pass a regex check, then a slider captcha must be solved
 * before login is called with the phone and password. On login success this screen is replaced by
 * UserUpdatePasswordActivity with the phone passed along; on error a toast explains why. The
 * loading popup appears only after the captcha passes and is dismissed in each login callback.
 */
package com.welsalio.app.view.activity.user.module;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lxj.xpopup.XPopup;
import android.view.View;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.dormelor.sdk.library.RegexValidator;
import com.hjmore.wallpaper.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.utlis.user.SliderVerificationUtils;
import com.welsalio.app.view.custom.SwipeCaptchaView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

/**
 * 验证用户
 */
public class UserVerificationActivity extends BaseApplication {
    private MaterialEditText phoneInput;

    private MaterialEditText passwordInput;

    private LoadingPopupView loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_verification_activity);
        loading = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading("\u52a0\u8f7d\u4e2d...");
        init();
        findViewById(R.id.exit).setOnClickListener(this::onBackClick);
    }

    /**
     * 初始化
     */
    private void init() {
        phoneInput = findViewById(R.id.phone_input);

        phoneInput.setText(getIntent().getStringExtra("phone"));

        // Accepts exactly 11 digits: a 1, a second and third digit from the listed ranges, then
        // eight more. For example, 13812345678 passes, while 12012345678 fails at the second
        // digit.
        phoneInput.addValidator(new RegexValidator("手机号格式错误", "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$"));

        passwordInput = findViewById(R.id.password_input);

        findViewById(R.id.verification_button).setOnClickListener(view -> {
            // validate runs the regex above; on failure the field shows its error and the captcha
            // never opens.
            if (!phoneInput.validate()) {
                return;
            }

            SliderVerificationUtils.showSlider(this, new SliderVerificationUtils.SliderVerificationListener() {
                @Override
                public void success(AlertDialog dialog, SwipeCaptchaView swipeCaptchaView) {
                    // The captcha dialog is closed first so the loading popup is not left stacked
                    // under it.
                    dialog.dismiss();

                    loading.show();

                    // 登录
                    UserNetWorkServiceFactory.generate().login(phoneInput.getText().toString(), passwordInput.getText().toString()).enqueue(new ResultCallback<User>() {
                        @Override
                        public void error(String message) {
                            loading.dismiss();
                            Toasty.error(UserVerificationActivity.this, message).show();
                        }

                        @Override
                        public void loginInvalid(String message, Context context, boolean isSelfLogout) {
                            loading.dismiss();
                            // Passes this activity rather than the given context on to the base
                            // handling.
                            super.loginInvalid(message, UserVerificationActivity.this, isSelfLogout);
                        }

                        @Override
                        public void success(User r) {
                            loading.dismiss();

                            finish();
                            
                            // The phone goes to the next screen as the "phone" extra.
                            Intent intent = new Intent(UserVerificationActivity.this, UserUpdatePasswordActivity.class);

                            intent.putExtra("phone", phoneInput.getText().toString());

                            startActivity(intent);

                            finish();
                        }
                    });
                }

                @Override
                public void error(AlertDialog dialog, SwipeCaptchaView swipeCaptchaView) {
                    // A failed slide reloads the captcha image in the same dialog, which stays
                    // open so the user can try again.
                    SliderVerificationUtils.replaceImage(UserVerificationActivity.this, swipeCaptchaView);
                }
            });

        });

    }

    private void onBackClick(View view) {
        finish();
    }
}
