/*
 * Sends a feedback form. On submit, empty content is refused with a toast; otherwise
 * submitFeedback receives info(), the text, typeId() and the contact text, and the screen closes
 * on success. info and typeId return null and 0 here, so a subclass overrides them to attach a
 * video and a feedback type.
 */
package com.welsalio.app.view.activity.user.settings.function.feedback;

import android.widget.EditText;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.often.ToastUtils;

/**
 * 意见反馈: sends the written content and the contact through submitFeedback (with the video and
 * the feedback type a subclass names).
 */
public class OpinionFeedbackActivity extends GlobalBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.feedback_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.content);
        EditText contact = findViewById(R.id.contact);
        findViewById(R.id.submit).setOnClickListener(v -> {
            String text = content.getText().toString();
            // Only exactly empty text is refused; whitespace-only content passes.
            if ("".equals(text)) {
                ToastUtils.showShort(this, "请输入反馈内容");
                return;
            }
            // info() and typeId() are called at click time, so an override can return whatever is
            // selected at that moment.
            NetWorkServiceFactory.generate().submitFeedback(info(), text, typeId(), contact.getText().toString()).enqueue(new ResultCallback<String>() {
                @Override
                public void success(String data) {
                    ToastUtils.showShort(OpinionFeedbackActivity.this, "反馈成功");
                    finish();
                }

                @Override
                public void error(String err) {
                    ToastUtils.showShort(OpinionFeedbackActivity.this, err);
                }
            });
        });
    }

    /** 反馈所关于的视频, 意见反馈没有 */
    protected String info() {
        return null;
    }

    /** 选中的反馈类型, 意见反馈没有 */
    protected int typeId() {
        return 0;
    }
}
