/*
 * Comment panel for one episode of a short video, built as a full-screen overlay. show attaches it
 * to the activity's content view, calls slide(false) on the activity and loads the comments on the
 * first show; hide closes the keyboard, detaches the panel and calls slide(true). Sending and
 * deleting go through the user network service, the operation button goes to the activity, and a
 * successful send reloads the whole list. The public flags record the panel's and input's state
 * for other code to read.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;
import com.welsalio.short_video.ShortVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频评论面板, one per episode. show() lays it over the page and loads the episode's comments
 * once; the input takes text and emoji (the activity feeds commentEditText).
 */
public class ShortCommentView extends FrameLayout {
    public EditText commentEditText; // 评论输入框
    public boolean isCommentShowing = false; // 评论面板是否显示
    /**
     * Follows the input's focus, set by the focus listener and cleared by clearKeyboard, rather
     * than the keyboard itself.
     */
    public boolean isKeyboardVisible = false; // 键盘是否显示

    private final ShortVideoActivity activity;
    private final VideoInformation videoData;
    private final int episode; // 集数下标
    private final List<VideoComment.VideCommentData> comments = new ArrayList<>();
    private final CommentContentAdapter adapter;
    /**
     * Set before the first request so repeated shows do not load again; reset on failure so the
     * next show retries.
     */
    private boolean isLoad = false;

    public ShortCommentView(ShortVideoActivity activity, VideoInformation videoData, int episode) {
        super(activity);
        this.activity = activity;
        this.videoData = videoData;
        this.episode = episode;
        // Inflated straight into this view as its child.
        LayoutInflater.from(activity).inflate(R.layout.short_comment_layout, this, true);
        commentEditText = findViewById(R.id.short_comment_input);
        commentEditText.setOnFocusChangeListener((v, hasFocus) -> isKeyboardVisible = hasFocus);
        RecyclerView list = findViewById(R.id.short_comment_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommentContentAdapter(activity);
        // 长按/操作按钮交给页面的操作弹窗
        adapter.setOperationButtonClickListener((data, index) -> activity.showOptionLayout(data));
        list.setAdapter(adapter);
        findViewById(R.id.short_comment_close).setOnClickListener(v -> hide());
        findViewById(R.id.short_comment_send).setOnClickListener(v -> submit());
        // 拦截点击,避免穿透到下层
        setOnClickListener(v -> {
        });
    }

    /**
     * 显示评论面板
     */
    public void show() {
        // Adding a view that already has a parent would throw, so it is added only while detached.
        if (getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        isCommentShowing = true;
        activity.slide(false);
        if (!isLoad) {
            isLoad = true;
            request();
        }
    }

    /**
     * 隐藏评论面板
     */
    public void hide() {
        // Done while the panel is still attached, since the input's window token is needed to hide
        // the keyboard.
        clearKeyboard(true);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        isCommentShowing = false;
        activity.slide(true);
    }

    /**
     * 收起键盘; clearFocus also takes the focus off the input.
     */
    public void clearKeyboard(boolean clearFocus) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown.
        imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
        if (clearFocus) {
            commentEditText.clearFocus();
        }
        isKeyboardVisible = false;
    }

    private void request() {
        // Asks for this video's and this episode's comments; the other arguments are fixed.
        UserNetWorkServiceFactory.generate().getVideoComment(videoData.vod_id, 1, 0, "comment_time", episode).enqueue(new ResultCallback<VideoComment>() {
            @Override
            public void success(VideoComment data) {
                // Clearing first makes every load replace the list instead of appending to it.
                comments.clear();
                // A null response or a null list leaves the panel empty.
                if (data != null && data.data != null) {
                    comments.addAll(data.data);
                }
                adapter.setData(comments);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                isLoad = false;
                ToastUtils.showShort(getContext(), msg);
            }
        });
    }

    /**
     * 提交评论; an empty text is not sent. The list reloads on success.
     */
    private void submit() {
        String content = commentEditText.getText().toString();
        if ("".equals(content)) {
            ToastUtils.showShort(getContext(), "请输入评论内容");
            return;
        }
        UserNetWorkServiceFactory.generate().submitComments(videoData.vod_id, content, 0, episode).enqueue(new ResultCallback<String>() {
            @Override
            public void success(String data) {
                // The text is cleared only on success, so a failed send keeps it for another try.
                commentEditText.setText("");
                clearKeyboard(true);
                // Reloads the whole list from the server so the new comment appears.
                request();
            }

            @Override
            public void error(String msg) {
                ToastUtils.showShort(getContext(), msg);
            }
        });
    }

    /**
     * 删除评论
     */
    public void deleteComment(VideoComment.VideCommentData data) {
        UserNetWorkServiceFactory.generate().deleteComments(videoData.vod_id, data.comment_id).enqueue(new ResultCallback<String>() {
            @Override
            public void success(String msg) {
                // Removed from the local list only after the server confirms, and the server's
                // message is then shown.
                comments.remove(data);
                adapter.notifyDataSetChanged();
                ToastUtils.showShort(getContext(), msg);
            }

            @Override
            public void error(String msg) {
                ToastUtils.showShort(getContext(), msg);
            }
        });
    }
}
