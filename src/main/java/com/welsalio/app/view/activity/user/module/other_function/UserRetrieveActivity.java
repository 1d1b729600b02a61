/*
 * Resets a forgotten password in two steps that share codeKey. The code button sends the typed
 * phone number to getRetrievePwdCode and, when the reply code is 200 or 1, keeps data.key. The
 * submit button then sends the phone number, new password, typed code and that key to retrievePwd,
 * and closes the screen on success.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.widget.EditText;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.pojo.obj.Verification;

import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找回密码: an SMS code is sent to the phone, and the code with its key sets a new password.
 */
public class UserRetrieveActivity extends GlobalBaseActivity {
    /**
     * All three fields are read when a button is clicked, so later edits to the phone number are
     * what the submit request carries.
     */
    private EditText phoneInput, codeInput, passwordInput;
    /**
     * data.key of the code reply; it goes back with the code as verify_key.
     */
    private String codeKey = "";

    @Override
    public int getLayoutId() {
        return R.layout.user_retrieve_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        phoneInput = findViewById(R.id.phone_input);
        codeInput = findViewById(R.id.code_input);
        passwordInput = findViewById(R.id.password_input);
        findViewById(R.id.get_code_button).setOnClickListener(v ->
                UserNetWorkServiceFactory.generate().getRetrievePwdCode(phoneInput.getText().toString()).enqueue(new Callback<Verification>() {
                    @Override
                    public void onResponse(Call<Verification> call, Response<Verification> response) {
                        Verification body = response.body();
                        // Retrofit gives a null body for non-2xx replies; that case shows the same
                        // server-error toast as onFailure.
                        if (body == null) {
                            Toasty.error(UserRetrieveActivity.this, "服务器异常").show();
                        } else if (body.code == 200 || body.code == 1) {
                            codeKey = body.data.key;
                            Toasty.success(UserRetrieveActivity.this, body.msg).show();
                        } else {
                            Toasty.error(UserRetrieveActivity.this, body.msg).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Verification> call, Throwable t) {
                        Toasty.error(UserRetrieveActivity.this, "服务器异常").show();
                    }
                }));
        // The inputs are sent without local checks; on success the returned data text is shown as
        // a toast before the screen closes, and on error it stays open with a warning.
        findViewById(R.id.submit).setOnClickListener(v ->
                UserNetWorkServiceFactory.generate().retrievePwd(phoneInput.getText().toString(), passwordInput.getText().toString(),
                        codeInput.getText().toString(), codeKey).enqueue(new ResultCallback<String>() {
                    @Override
                    public void success(String data) {
                        Toasty.success(UserRetrieveActivity.this, data).show();
                        finish();
                    }

                    @Override
                    public void error(String err) {
                        Toasty.warning(UserRetrieveActivity.this, err).show();
                    }
                }));
    }
}
