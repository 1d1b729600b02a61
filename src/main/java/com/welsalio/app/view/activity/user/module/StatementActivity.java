/*
 * Shows a statement screen titled by the Intent's "title" extra, with an exit control that
 * finishes it.
 */
package com.welsalio.app.view.activity.user.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.utlis.often.LoadingDialog;

public class StatementActivity extends BaseApplication {
    private LoadingDialog loading;
    private TextView title1, title2, content;
    private FunctionBar notData;

    /**
     * Sets the title from the Intent and keeps the two subtitle views and the content view in
     * fields, so their text can be set after initView has run.
     */
    private void initView() {
        findViewById(R.id.exit).setOnClickListener(view -> finish());
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));
        title1 = findViewById(R.id.title_1);
        title2 = findViewById(R.id.title_2);
        content = findViewById(R.id.content);

    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

}
