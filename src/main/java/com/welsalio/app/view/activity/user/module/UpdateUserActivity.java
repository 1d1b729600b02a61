/*
 * Edits the signed-in user's nickname, QQ, WeChat, email, Alipay account and Alipay name. onResume
 * loads AppConfig.user into the inputs, or closes the screen when there is no user. The update
 * button checks each non-empty field, refuses a submit that matches the loaded user, and sends all
 * six values. On success the shared AppConfig.user object is updated in place and the screen
 * closes.
 */
package com.welsalio.app.view.activity.user.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelor.sdk.library.RegexValidator;
import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.pojo.user.User;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

public class UpdateUserActivity extends BaseApplication {

    /**
     * Accepts 11-digit numbers that start with 13 to 19 and have an allowed third digit:
     * 13812345678 matches.
     */
    private static final String PHONE_VERIFICATION ="^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$";
    private static final String EMAIL_VERIFICATION ="^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.(com|cn|net)$";
    /**
     * A letter followed by 5 to 19 letters, digits, '-' or '_', giving 6 to 20 characters in
     * total.
     */
    private static final String WX_VERIFICATION ="^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}+$";
    /**
     * Five to eleven digits, the first of which is not 0.
     */
    private static final String QQ_VERIFICATION ="[1-9][0-9]{4,10}";

    // 用户的名称输入框
    private MaterialEditText nameInput;

    private MaterialEditText qqInput;
    private MaterialEditText wxInput;
    private MaterialEditText emailInput;
    private MaterialEditText zfbInput;
    private MaterialEditText zfbNameInput;

    private void click(){
         findViewById(R.id.update_password_button).setOnClickListener(view -> startActivity(new Intent(UpdateUserActivity.this,UserUpdatePasswordActivity.class)));
         findViewById(R.id.update_button).setOnClickListener(view -> {
             String inputString = nameInput.getText().toString();
             String qq = qqInput.getText().toString();
             String wx = wxInput.getText().toString();
             String email = emailInput.getText().toString();
             String zfb = zfbInput.getText().toString();
             String zfbName = zfbNameInput.getText().toString();
             // Optional fields are checked only when non-empty, and the first failing field stops
             // the submit.
             if(!"".equals(qq)){
                 // 格式验证
                  if( !qqInput.validate()){
                      return;
                  }
             }
             if(!"".equals(wx)){
                 // 格式验证
                 if( !wx.matches(PHONE_VERIFICATION) && !wx.matches(WX_VERIFICATION)){
                     wxInput.validate();
                     return;
                 }
             }

             if(!"".equals(email)){
                 if( !emailInput.validate()){
                     return;
                 }
             }

             if(!"".equals(zfb)){
                 // 格式验证
                 if( !zfb.matches(PHONE_VERIFICATION) && !zfb.matches(EMAIL_VERIFICATION)){
                     zfbInput.validate();
                     return;
                 }
             }
             // Compares against the user loaded on the last resume. A stored null never equals an
             // input string, so a user with null fields can always submit.
             if(inputString.equals(user.getUser_nick_name())
                     && qq.equals(user.getUser_qq())
                     && wx.equals(user.getUser_weixin())
                     && email.equals(user.getUser_email())
                     && zfb.equals(user.getUser_alipay())
                     && zfbName.equals(user.getAlipay_name())){
                 Toasty.warning(this,"您的信息未发生改变，无法提交").show();
                 return;
             }

             // All six values are sent, even when only one of them changed.
             UserNetWorkServiceFactory.generate().infoUpdate(inputString,email,qq,wx,zfb,zfbName).enqueue(new ResultCallback<String>() {
                 @Override
                 public void error(String err) {
                     Toasty.error(UpdateUserActivity.this,err).show();
                 }

                 @Override
                 public void success(String s) {
                     // Updates the shared AppConfig.user in place, so later readers of it see the
                     // new values without another request.
                     User user = AppConfig.user;
                     user.setUser_nick_name(inputString);
                     user.setUser_qq(qq);
                     user.setUser_weixin(wx);
                     user.setUser_email(email);
                     user.setUser_alipay(zfb);
                     user.setAlipay_name(zfbName);
                     Toasty.success(UpdateUserActivity.this,s).show();

                     finish();
                 }

                 @Override
                 public void loginInvalid(String msg, Context context, boolean notLogin) {
                     // Always passes this activity and notLogin true, whatever arguments arrive.
                     super.loginInvalid(msg, UpdateUserActivity.this, true);
                 }
             });

         });

    }
    /**
     * Attaches the validators that validate() uses above, then wires the buttons. onCreate runs it
     * before onResume fills the inputs.
     */
    private void init(){
        nameInput = findViewById(R.id.user_name_input);
        qqInput= findViewById(R.id.qq_input);
        qqInput.addValidator(new RegexValidator("QQ账号格式错误",QQ_VERIFICATION));

        wxInput=findViewById(R.id.wx_input);
        wxInput.addValidator(new RegexValidator("微信号格式错误",""));
        emailInput=findViewById(R.id.email_input);
        emailInput.addValidator(new RegexValidator("邮箱格式出错",EMAIL_VERIFICATION));
        zfbInput=findViewById(R.id.zfb_input);
        zfbInput.addValidator(new RegexValidator("支付宝格式错误",""));
        zfbNameInput=findViewById(R.id.zfb_name_input);
        click();
    }

    private void onExitClick(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_user_activity);
        init();
        findViewById(R.id.exit).setOnClickListener(this::onExitClick);
    }
    /**
     * Set in onResume and read by the update handler.
     */
    private User user;
    @Override
    protected void onResume() {
        super.onResume();
        // 获取用户的信息
        user= AppConfig.user;
        // Without a signed-in user there is nothing to edit, so the screen closes before touching
        // the inputs.
        if(user==null){
            finish();
            return;
        }
        nameInput.setText(user.getUser_nick_name());
        qqInput.setText(user.getUser_qq());
        wxInput.setText(user.getUser_weixin());
        emailInput.setText(user.getUser_email());
        zfbInput.setText(user.getUser_alipay());
        zfbNameInput.setText(user.getAlipay_name());
    }
}
