/*
 * Phone-and-password login screen. The phone field is prefilled, checked against an 11-digit
 * mobile pattern and sent with the password through the UserNetWorkService created in onCreate.
 * While the request runs, a popup the user cannot dismiss blocks the screen. An error message is
 * toasted; on a non-null User the phone and token are written to the "ll_user_setting" preferences
 * and the screen closes. onCreate must build api and loading before init, because init wires the
 * click handlers that use them.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.lxj.xpopup.XPopup;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import android.widget.ImageView;

import com.dormelor.sdk.library.RegexValidator;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.user.User;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

public class UserLoginActivity extends BaseApplication {

    private MaterialEditText phoneInput, passwordInput;
    private ImageView background, seeButton;
    private LoadingPopupView loading;
    private UserNetWorkService api;

    private void click() {
        findViewById(R.id.exit).setOnClickListener(view -> finish());
        // Finishing here means this screen is gone, so UserRegisterActivity opens a fresh login
        // screen on success and passes it the phone.
        findViewById(R.id.register).setOnClickListener(view -> {
            startActivity(new Intent(UserLoginActivity.this, UserRegisterActivity.class));
            finish();
        });
        findViewById(R.id.login_button).setOnClickListener(view -> {
            // validate runs the RegexValidator added in init and shows its error on the field;
            // nothing is sent when it fails.
            if (!phoneInput.validate())//手机格式错误
                return;
            String phone = phoneInput.getText().toString();
            String password = passwordInput.getText().toString();
            loading.show();
            api.login(phone, password).enqueue(new ResultCallback<User>() {
                @Override
                public void error(String message) {
                    loading.dismiss();
                    Toasty.error(UserLoginActivity.this, message).show();
                }

                @Override
                public void success(User data) {
                    loading.dismiss();
                    // A successful call with a null body only hides the popup and leaves the user
                    // on this screen.
                    if (data != null) {
                        // 记录登录账号
                        SharedPreferences.Editor ed = getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE).edit();
                        // The phone saved here is the value init reads back to prefill the field
                        // next time.
                        ed.putString("user_login_phone", phone).commit();
                        UserLoginActivity.this.getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE).edit().putString("user_token", data.getToken()).commit();
                        finish();

                    }
                }
            });
        });
        seeButton.setOnClickListener(view -> {
            // The button's selected state records which of the two input types is active, so each
            // tap flips both together.
            if (!seeButton.isSelected()) {
                seeButton.setSelected(true);
                passwordInput.setInputType(0x90);
            } else {
                seeButton.setSelected(false);
                passwordInput.setInputType(0x81);
            }
        });
    }

    private void init() {
        phoneInput = findViewById(R.id.phone_input);
        passwordInput = findViewById(R.id.password_input);
        // The pattern needs a 1, then a second digit from 3 to 9 with an allowed third digit, then
        // 8 more digits, 11 in all: 13812345678 matches, while 12812345678 and 1381234567 do not.
        phoneInput.addValidator(new RegexValidator("\u624b\u673a\u53f7\u683c\u5f0f\u6709\u8bef", "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$"));
        String phone = sp.getString("user_login_phone", "");
        phoneInput.setText(phone);
        // 查看是否传入了手机号
        String intentPhone = getIntent().getStringExtra("phone");
        // A phone extra, such as the one UserRegisterActivity sends after registering, overrides
        // the saved number; a null or empty extra is ignored.
        if (intentPhone != null && !"".equals(intentPhone)) {
            phoneInput.setText(intentPhone);
        }
        click();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_activity);
        seeButton = findViewById(R.id.see_button);
        api = UserNetWorkServiceFactory.generate();
        // Back presses and outside touches cannot close the popup, so only the login callbacks
        // dismiss it.
        loading = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading("\u767b\u5f55\u4e2d...");
        init();
    }
}
