/*
 * Shows one notice passed under the "notice" extra: its title, its content and its update time
 * formatted to minutes. When both tips and url are present, the tips text is shown, and tapping it
 * opens url through an ACTION_VIEW intent.
 */
package com.welsalio.app.view.activity.user.settings.function;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.pojo.obj.Notice;

import java.text.SimpleDateFormat;

/**
 * 公告详细
 */
public class NoticeItemActivity extends GlobalBaseActivity {
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private void init() {
        Intent intent = getIntent();
        // Expects the Notice that NoticeActivity puts under "notice".
        Notice notice = (Notice) intent.getSerializableExtra("notice");
        ((TextView) findViewById(R.id.notice_title)).setText(notice.title);
        ((TextView) findViewById(R.id.notice_content)).setText(notice.content);
        ((TextView) findViewById(R.id.notice_time)).setText(sf.format(notice.update_time * 1000L));
        // Tips needs non-empty text and a url that is not blank after trimming. Otherwise the tips
        // view keeps the visibility its layout gives it.
        if (notice.tips != null && !"".equals(notice.tips) && notice.url != null && !"".equals(notice.url.trim())) {
            ((TextView)findViewById(R.id.tips)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tips)).setText(notice.tips);
            ((TextView)findViewById(R.id.tips)).setOnClickListener(v->{
                // The url is parsed as stored, without the trim used in the check above.
                Uri uri = Uri.parse(notice.url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.notice_item_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        init();
    }
}
