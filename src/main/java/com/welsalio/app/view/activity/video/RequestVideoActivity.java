package com.welsalio.app.view.activity.video;

import android.widget.EditText;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.user.settings.function.feedback.OpinionFeedbackActivity;

/**
 * 求片: the wanted video is written in the feedback form and sent the same way.
 */
public class RequestVideoActivity extends OpinionFeedbackActivity {

    @Override
    public void onInitView() {
        super.onInitView();
        ((TextView) findViewById(R.id.title)).setText("求片");
        ((EditText) findViewById(R.id.content)).setHint("请输入想看的影片名称");
    }
}
