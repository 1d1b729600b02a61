/*
 * Side column of action buttons for a short video. initView wires the comment, like and share
 * buttons to this view's onClick, which forwards each tap to the one OnModuleClickListener, if one
 * is set. Like state lives only in the selected flag of upIcon: isUp reads it and setUp writes it.
 * The like and comment counters are text views filled by setUpSize and setCommentSize, and
 * initView must run before isUp or setUp because upIcon is null until then.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.short_video.utils.CountUtils;
import com.welsalio.video_components.BaseComponent;

public class ShortModuleView extends BaseComponent implements View.OnClickListener {

    private ImageView upIcon;
    private OnModuleClickListener listener;

    public ShortModuleView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_module_layout;
    }

    // 空点击：拦截布局上的点击事件
    private static void onLayoutClick(View view) {
    }

    @Override
    public void initView() {
        findViewById(R.id.short_module_layout).setOnClickListener(ShortModuleView::onLayoutClick);

        findViewById(R.id.short_comment_button).setOnClickListener(this);
        findViewById(R.id.short_up_button).setOnClickListener(this);
        findViewById(R.id.short_share_button).setOnClickListener(this);
        upIcon = findViewById(R.id.short_up_icon);
    }

    public boolean isUp() {
        return upIcon.isSelected();
    }

    public void setUp(boolean up) {
        upIcon.setSelected(up);
    }

    /**
     * Counts below 10000 show as the plain number, so 9999 shows "9999". From 10000 up, the text
     * is CountUtils.getCommentCountTips(size) followed by 万. Negative values take the first
     * branch.
     */
    public void setUpSize(int size) {
        if (size < 10000) {
            TextView textView = findViewById(R.id.video_up_size);
            textView.setText(String.valueOf(size));
        } else {
            TextView textView = findViewById(R.id.video_up_size);
            textView.setText(CountUtils.getCommentCountTips(size) + "万");
        }
    }

    /**
     * Uses the same split as setUpSize, applied to the comment counter.
     */
    public void setCommentSize(int size) {
        if (size < 10000) {
            TextView textView = findViewById(R.id.video_comment_size);
            textView.setText(String.valueOf(size));
        } else {
            TextView textView = findViewById(R.id.video_comment_size);
            textView.setText(CountUtils.getCommentCountTips(size) + "万");
        }
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.short_comment_button) {
                listener.comment();

            } else if (v.getId() == R.id.short_up_button) {
                listener.up();
            } else if (v.getId() == R.id.short_share_button) {
                listener.share();
            }
        }
    }

    public void setOnModuleClickListener(OnModuleClickListener listener) {
        this.listener = listener;
    }


    public interface OnModuleClickListener {
        void comment();

        void up();

        void share();
    }
}
