/*
 * Combined email login and registration screen with two tabs that switch the submit button between
 * modes. The record field holds the selected tab and isRegister holds the mode. The register tab
 * shows the code row and clears all three inputs; the login tab hides the row. In register mode,
 * submit checks email, password and code in turn and puts them, with codeKey, into a parameter
 * map. In login mode it only stores a true "user_status" flag in the "ll_user_setting" preferences
 * and closes. init assigns every view and validator before click installs the handlers that read
 * them.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelor.sdk.library.RegexValidator;
import com.hjmore.wallpaper.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class UserRegisterAndLoginActivity extends BaseApplication {

    private TextView login, register, record;
    /**
     * Text colour of the tab that is not selected.
     */
    private static final int UN_SELECT_COLOR = Color.parseColor("#e2780e");
    private Button submit, getCode;
    private LinearLayout codeLayout;
    private MaterialEditText emailInput, passwordInput, codeInput;
    private boolean isRegister;
    private static int code_time = 60;
    private static final String EMAIL_VERIFICATION = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.(com|cn|net)$";
    /**
     * Letters and digits only, 8 to 18 of them: abc12345 matches, abc_1234 does not.
     */
    private static final String PASSWORD_VERIFICATION = "^[a-zA-Z0-9]{8,18}";
    private static final String CODE_VERIFICATION = "^[0-9]{6}";
    private UserNetWorkService api;
    private String codeKey;
    private LoadingPopupView loading;

    private void click() {
        login.setOnClickListener(view -> {
            // Comparing with record turns a tap on the current tab into a no-op; for the register
            // tab this keeps the inputs from being cleared again.
            if (record == login) return;
            record = login;
            register.setBackground(null);
            register.setTextColor(UN_SELECT_COLOR);
            login.setBackground(getDrawable(R.drawable.user_register_login_button_backgrund));
            login.setTextColor(Color.WHITE);
            submit.setText("\u767b\u5f55");
            codeLayout.setVisibility(View.GONE);
            isRegister = false;
        });
        register.setOnClickListener(view -> {
            if (record == register) return;
            record = register;
            login.setBackground(null);
            login.setTextColor(UN_SELECT_COLOR);
            register.setBackground(getDrawable(R.drawable.user_register_login_button_backgrund));
            register.setTextColor(Color.WHITE);
            submit.setText("\u6ce8\u518c");
            // 进入注册模式
            isRegister = true;
            codeLayout.setVisibility(View.VISIBLE);
            // Clearing the inputs on entry keeps text typed in login mode out of the registration
            // form.
            emailInput.setText("");
            passwordInput.setText("");
            codeInput.setText("");
        });
        // 获取验证码监听

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email must pass EMAIL_VERIFICATION before the popup is shown and the button
                // disabled.
                if (!emailInput.validate()) {
                    Toasty.warning(UserRegisterAndLoginActivity.this, "\u90ae\u7bb1\u683c\u5f0f\u9519\u8bef").show();
                    return;
                }
                loading.setTitle("\u83b7\u53d6\u9a8c\u8bc1\u7801\u4e2d...");
                loading.show();
                getCode.setEnabled(false);
            }
        });
        // 注册/登录按钮
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> param = new HashMap<>();
                // Both actions share one popup, so its title is set again each time.
                loading.setTitle("\u52a0\u8f7d\u4e2d...");
                loading.show();
                if (isRegister) {
                    // 注册模式
                    if (!emailInput.validate()) {
                        loading.dismiss();
                        Toasty.warning(UserRegisterAndLoginActivity.this, "\u90ae\u7bb1\u683c\u5f0f\u9519\u8bef").show();
                        return;
                    }
                    if (!passwordInput.validate()) {
                        loading.dismiss();
                        Toasty.warning(UserRegisterAndLoginActivity.this, "\u5bc6\u7801\u957f\u5ea6\u5c0f\u4e8e8\u4f4d").show();
                        return;
                    }

                    if (!codeInput.validate()) {
                        loading.dismiss();
                        Toasty.warning(UserRegisterAndLoginActivity.this, "\u9a8c\u8bc1\u7801\u957f\u5ea6\u5c0f\u4e8e6\u4f4d").show();
                        return;
                    }
                    param.put("email", emailInput.getText().toString());
                    param.put("password", passwordInput.getText().toString());
                    // key carries codeKey and value the typed code, pairing the code with the
                    // request that produced it.
                    param.put("key", codeKey);
                    param.put("value", codeInput.getText().toString());
                } else {
                    // 登录模式：只记录登录状态
                    Toasty.success(UserRegisterAndLoginActivity.this, "\u767b\u5f55\u6210\u529f").show();
                    getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE).edit().putBoolean("user_status", true).commit();
                    finish();
                }
            }
        });
    }


    private void init() {
        login = findViewById(R.id.login_button);
        register = findViewById(R.id.register_button);
        record = login;
        submit = findViewById(R.id.submit_button);
        getCode = findViewById(R.id.get_code_button);
        codeLayout = findViewById(R.id.code_layout);
        emailInput = findViewById(R.id.phone_input);
        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Email and password are checked on focus loss only in register mode, since login
                // mode applies no rules to them; the code field is checked every time.
                if (!hasFocus && isRegister) {
                    emailInput.validate();
                }

            }
        });
        passwordInput = findViewById(R.id.password_input);
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && isRegister) {
                    passwordInput.validate();
                }

            }
        });
        codeInput = findViewById(R.id.code_input);
        codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    codeInput.validate();
                }

            }
        });
        emailInput.addValidator(new RegexValidator("\u90ae\u7bb1\u683c\u5f0f\u9519\u8bef", EMAIL_VERIFICATION));
        passwordInput.addValidator(new RegexValidator("\u5bc6\u7801\u957f\u5ea6\u81f3\u5c11\u67098\u4f4d", PASSWORD_VERIFICATION));
        codeInput.addValidator(new RegexValidator("\u9a8c\u8bc1\u7801\u9519\u8bef", CODE_VERIFICATION));

        // Login is the starting tab, matching the default false of isRegister.
        record = login;
        click();
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);
}
