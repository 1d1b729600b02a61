/*
 * Lets a signed-in user change the password. The three inputs are read on tap and sent to
 * pwdUpdate, while a loading popup that cannot be dismissed by the user blocks the screen until
 * one of the callbacks closes it. On success the stored token and AppConfig.user are cleared and
 * teen mode is turned off, so the user has to sign in again; on error a warning toast is shown and
 * the screen stays. Each eye button switches its own field between visible and masked input, and
 * the retrieve link hands over to UserRetrieveActivity.
 */
package com.welsalio.app.view.activity.user.module;

import android.content.Intent;
import android.os.Bundle;
import com.lxj.xpopup.XPopup;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.view.activity.user.module.other_function.UserRetrieveActivity;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

/**
 * 修改密码界面
 */
public class UserUpdatePasswordActivity extends BaseApplication {
    private MaterialEditText oldPwdInput, newPwdInput, newPwd2Input;

    private ImageView oldSeeButton, newSeeButton, new2SeeButton;

    private LoadingPopupView loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_update_password_activity);
        // Back presses and outside taps cannot close the popup, so only the request callbacks
        // dismiss it.
        loading = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading("\u52a0\u8f7d\u4e2d...");
        // Looked up before init because init attaches the toggle listeners to these buttons.
        oldSeeButton = findViewById(R.id.old_see_button);
        newSeeButton = findViewById(R.id.new_see_button);
        new2SeeButton = findViewById(R.id.new2_see_button);
        init();
        findViewById(R.id.exit).setOnClickListener(this::onBackClick);
        findViewById(R.id.retrieve_button).setOnClickListener(this::onRetrieveClick);
    }

    /**
     * 初始化
     */
    private void init() {
        oldPwdInput = findViewById(R.id.old_pwd);

        newPwdInput = findViewById(R.id.new_pwd);

        newPwd2Input = findViewById(R.id.new_pwd2);

        // 按钮点击事件
        findViewById(R.id.update_button).setOnClickListener(view -> {
            // All three values go to the server as typed, and its message is what the user sees
            // either way.
            String oldPwd = oldPwdInput.getText().toString();

            String newPwd = newPwdInput.getText().toString();

            String newPwd2 = newPwd2Input.getText().toString();

            // Shown before the request is queued, which blocks further taps until a callback
            // dismisses it.
            loading.show();

            // 修改密码
            UserNetWorkServiceFactory.generate().pwdUpdate(oldPwd, newPwd, newPwd2).enqueue(new ResultCallback<String>() {
                @Override
                public void error(String message) {
                    Toasty.warning(UserUpdatePasswordActivity.this, message).show();

                    loading.dismiss();
                }

                @Override
                public void success(String r) {
                    Toasty.success(UserUpdatePasswordActivity.this, r).show();

                    // commit writes synchronously, so the cleared token is stored before the
                    // screen finishes.
                    getSharedPreferences("ll_user_setting", MODE_PRIVATE).edit().putString("user_token", "").commit();

                    // 修改密码不启用青少年模式
                    AppConfig.isTeenMode = false;

                    // Changing the password ends the session, matching the logout flow.
                    AppConfig.user = null;

                    finish();

                    loading.dismiss();
                }
            });

        });

        oldSeeButton.setOnClickListener(view -> {
            // The selected state tracks visibility: unselected means masked, so the first tap
            // reveals the text and the second hides it again.
            if (!oldSeeButton.isSelected()) {
                oldSeeButton.setSelected(true);

                // Revealing sets only the visible-password variation, while masking sets the text
                // class plus the password variation; all three toggles follow this pattern.
                oldPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                oldSeeButton.setSelected(false);

                oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

        newSeeButton.setOnClickListener(view -> {
            if (!newSeeButton.isSelected()) {
                newSeeButton.setSelected(true);

                newPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                newSeeButton.setSelected(false);

                newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

        new2SeeButton.setOnClickListener(view -> {
            if (!new2SeeButton.isSelected()) {
                new2SeeButton.setSelected(true);

                newPwd2Input.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                new2SeeButton.setSelected(false);

                newPwd2Input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
    }

    /**
     * 返回按钮被点击监听
     * @param view
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 重置按钮被点击
     * @param view
     */
    private void onRetrieveClick(View view) {
        startActivity(new Intent(this, UserRetrieveActivity.class));
        // Finishing removes this screen, so going back from the retrieve flow does not land here.
        finish();
    }
}
