/*
 * Shows the title and body text passed in the launching Intent's "title" and "content" extras,
 * with an exit control that finishes the screen.
 */
package com.welsalio.app.view.activity.user.module;

import android.view.View;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;

public class AppIntroduceActivity extends GlobalBaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.app_introduce_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(view -> finish());
        TextView title= findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));
        TextView content =findViewById(R.id.content);
        content.setText(getIntent().getStringExtra("content"));


    }
}
