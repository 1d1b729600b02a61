/*
 * Shows one video's comments inside PlayVideoActivity and handles paging, sorting by heat or by
 * time, likes and dislikes, replies, deletion, and a details panel that lists the replies to one
 * comment. onInitView finds the views and sets up the input listeners, init builds the two
 * XRecyclerView lists and their adapters, and onResume loads the first page once. Both lists share
 * the fragment's state: page counters, page sizes taken from each first page, the remembered
 * position and comment, and the isReply, isCommentDetails and isEmoji flags that steer the input
 * bar and the send button. After a like, dislike or reply, the page holding the touched item is
 * fetched again and written over that slice of the cached list.
 */
package com.welsalio.app.view.fragment.video;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.dormelor.sdk.library.WindowFlagConfig;
import com.hjmore.wallpaper.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.video.CommentNumberValue;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.utlis.SystemUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.utlis.user.DateUtils;
import com.welsalio.app.utlis.user.StringHelper;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.DetailsCommentContentAdapter;
import com.welsalio.app.view.custom.KeyboardChangeListener;
import com.welsalio.global.loader.pic.PicLoader2;

import es.dmoral.toasty.Toasty;

import io.github.rockerhieu.emojicon.EmojiconsFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The host must be a PlayVideoActivity: onInitView casts getActivity() to it, and most methods go
 * through it for mEditEmojicon, setSlide, setButtonClick and the comment count.
 */
public class CommentFragment extends GlobalBaseFragment {

    /**
     * Sort keys sent to getVideoComment. SORT_UP and UP_COMMENT hold the same string but serve
     * different calls: one is a list order, the other the operation sent to operationComment.
     */
    private static final String SORT_UP = "comment_up";
    private static final String UP_COMMENT = "comment_up";
    private static final String DOWN_COMMENT = "comment_down";
    private static final String SORT_TIME = "comment_time";
    /**
     * Page size of the main list. request() sets it from the size of the first page, and
     * getRefreshStart and getSection use it to map a list position to its page. It is static, so
     * every instance in the process shares the last value set, and it is 0 before any load.
     */
    private static int commentSizeSection;
    /**
     * Page size of the replies list. It is set only when requestDetailsComment runs with isSection
     * true, which happens on the first page after showCommentDetails.
     */
    private static int commentDetailsSizeSection;
    private PlayVideoActivity activity;

    // 返回评论记录位置
    private int recordPosition;

    // 当前记录评论数据
    private VideoComment.VideCommentData recordCommentData;


    /**
     * onResume checks this flag so that the first request runs only once per fragment instance,
     * not on every resume.
     */
    boolean isLoad = false;

    /**
     * The video whose comments are listed. Every API call in this class sends it.
     */
    public int videoId;

    public CommentFragment(int videoId) {
        this.videoId = videoId;
    }

    /**
     * With this constructor videoId stays 0 unless it is set from outside.
     */
    public CommentFragment() {
    }

    private NetWorkService api;
    /**
     * Cache behind the main adapter. request() replaces the reference with the list from the
     * response. Later pages are appended to it, and refreshComment overwrites slices of it in
     * place.
     */
    private List<VideoComment.VideCommentData> videoCommentData = new ArrayList<>();  // 视频评论内容
    /**
     * The last page loaded into the main list. nextPageRequest increments it before each call and
     * decrements it again on an empty page or an error.
     */
    private int page = 1;
    /**
     * The next page to fetch for the details list. requestDetailsComment increments it after
     * building the request, and its error path steps it back.
     */
    private int detailsPage = 1;
    /**
     * The user id read from shared preferences on each resume, with 0 when no value is stored.
     */
    private int id;
    private LoadingDialog loading;
    private FrameLayout emojiconsLayout;

    private ImageView emojiButton;

    /**
     * True while the emoji panel stands in for the soft keyboard. It decides whether a backdrop
     * tap or a send closes the panel through hide() or the keyboard through clearKeyboard(), and
     * keyBoardHide skips hide() while it is set.
     */
    public boolean isEmoji = false;

    /**
     * The sort order for main-list requests. isSort false means heat order is current, so the next
     * sort() switches to time order.
     */
    private String recordSort = SORT_UP;
    private boolean isSort = false;

    private DataLoadError loadError;
    private SwipeRefreshLayout sp;
    /**
     * When true, the send button posts a reply to replyCommentData instead of a top-level comment.
     */
    private boolean isReply = false;
    private VideoComment.VideCommentData replyCommentData;

    private FunctionBar notData;

    private TextView noticeContent;

    private EditText commentInput;  // 评论输入框
    private TextView sortText;      // 排序文本框
    private TextView sortTitle;     // 排序标题文本框
    public boolean isCommentDetails = false;  // 是否位评论详情
    private ImageView giveIcon;  // 点赞图标
    private ImageView stepIcon;  // 踩图标
    /**
     * The replies of the opened comment, gathered over pages. showCommentDetails clears it, and
     * each page returned by requestDetailsComment is appended.
     */
    private List<VideoComment.VideCommentData> detailsData = new ArrayList<>();
    private DetailsCommentContentAdapter detailsCommentContentAdapter;
    /**
     * The size of detailsData after the last appended page. It is the start index for the next
     * change notification.
     */
    private int detailsStart = 0;
    private TextView sendTime;         // 发送时间
    private TextView commentContent;   // 评论内容
    private TextView giveContent;      // 点赞内容
    private TextView stepContent;      // 踩评论内容
    private TextView userName;         // 用户名
    private ImageView userImageIcon;   // 用户头像
    private LinearLayout commentDetailsLayout;  // 评论布局
    private LinearLayout editLayout;            // 编辑评论布局
    /**
     * After each load this equals videoCommentData.size(). nextPageRequest notifies the inserted
     * range from this index and then moves it to the new end.
     */
    public int start;                           // 全部评论开始位置
    private CommentContentAdapter commentContentAdapter;  // 评论内容适配器
    /**
     * The main comment list (video_list). Load-more calls nextPageRequest, and pull-refresh is
     * disabled in favour of the SwipeRefreshLayout sp.
     */
    private XRecyclerView videoCommentContent;
    private XRecyclerView moreCommentContent;             // 更多评论内容View

    @Override
    public int getLayoutId() {
        return R.layout.comment_fragment;
    }

    /**
     * Index in the cached list of the first item on a page. Example: page 3 with section 10 gives
     * 20. Page 1 always gives 0, even when section is still 0.
     */
    private static int getRefreshStart(int page, int section) {
        return page == 1 ? 0 : (page - 1) * section;
    }

    /**
     * Maps a list index to the 1-based page that holds it, for a page size of section. The loop
     * runs only while section < position < total, and subtracts one page per step. Example:
     * position 25, section 10, total 40 gives 2, then 3, and stops at 5, so it returns 3. Any
     * position up to and including section, or at or beyond total, returns 1. Section must be
     * positive whenever the loop can run, because each step subtracts section.
     */
    private static int getSection(int position, int section, int total) {
        int startCount = 1;

        for (; position > section && position < total; position -= section) {
            startCount++;
        }

        return startCount;
    }

    /**
     * 把键盘顶起来
     *
     * @param height 顶起来的高度
     */
    public void raiseInput(int height) {
        // Sliding in the activity is turned off while the input bar is raised. hide() and
        // closeEmoji turn it back on.
        activity.setSlide(false);
        FrameLayout.LayoutParams relativeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.gravity = Gravity.BOTTOM;  // 控件将位于屏幕底部
        // The bottom margin lifts the edit bar by exactly the keyboard or emoji panel height, so
        // the bar sits directly on top of it.
        relativeParams.bottomMargin = height;
        editLayout.setLayoutParams(relativeParams);

        // A full-screen backdrop catches taps outside the input. A tap closes the keyboard when no
        // emoji panel is open, or otherwise clears isEmoji and collapses the bar through hide().
        root.findViewById(R.id.keyboard_background_layout).setVisibility(View.VISIBLE);

        root.findViewById(R.id.keyboard_background_layout).setOnClickListener(v -> {
            if (!isEmoji) {
                clearKeyboard();
            } else {
                isEmoji = false;
                hide();
            }
        });
    }

    /**
     * 隐藏评论框
     */
    public void hide() {
        // Drops the bottom margin so the bar returns to the screen bottom, hides the emoji panel,
        // and turns sliding back on.
        activity.setSlide(true);
        FrameLayout.LayoutParams relativeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.gravity = Gravity.BOTTOM;  // 控件将位于屏幕底部
        editLayout.setLayoutParams(relativeParams);
        emojiconsLayout.setVisibility(View.GONE);

        String data = activity.mEditEmojicon.getText().toString();
        // Reply mode is left only when the input is empty. If text is still in the box, the reply
        // target and its hint stay, so the draft still goes to the same comment.
        if ("".equals(data)) {
            // Inside the details view reply mode and the hint "回复：name" stay, because replies
            // there always go to the opened comment.
            if (!isCommentDetails) {
                isReply = false;
                activity.mEditEmojicon.setHint("说点什么吧");
            }
        }

        // The backdrop is hidden and its listener is removed, so later taps do not close the input
        // again.
        root.findViewById(R.id.keyboard_background_layout).setVisibility(View.GONE);
        root.findViewById(R.id.keyboard_background_layout).setOnClickListener(null);
    }

    /**
     * 初始化控件
     */
    @Override
    public void onInitView() {

        // The notice bar appears only when noticeState is 1. The built-in text is replaced by
        // noticeText when that value is not null.
        if (WindowFlagConfig.noticeState == 1) {
            root.findViewById(R.id.notice).setVisibility(View.VISIBLE);
            noticeContent = root.findViewById(R.id.notice_content);
            noticeContent.setText("如果遇到其他问题，请访问\nhttp://www.baidu.com 下载最新版本\n如果浏览器静止记问，请更换其他浏览器试试");
            if (WindowFlagConfig.noticeText != null) {
                noticeContent.setText(WindowFlagConfig.noticeText);
            }
        }

        // The close icon hides the notice for as long as this view exists.
        root.findViewById(R.id.clear_notice_icon).setOnClickListener(v -> root.findViewById(R.id.notice).setVisibility(View.GONE));


        commentInput = root.findViewById(R.id.comment_input); // 评论输入框
        sortText = root.findViewById(R.id.sort_text);   // 排序执行内容
        sortTitle = root.findViewById(R.id.sort_title); // 排序标题
        // Each tap toggles between heat order and time order and reloads the list from page 1.
        root.findViewById(R.id.sort_button).setOnClickListener(v -> sort());

        // 加载框对象
        loading = new LoadingDialog(root);
        loading.setLoadText("评论加载中...");

        // Kept as a field because the listeners and callbacks below use it for setSlide, the
        // comment count and the shared input field.
        activity = (PlayVideoActivity) getActivity();

        editLayout = root.findViewById(R.id.edit_layout);

        // 获取api操作对象
        api = NetWorkServiceFactory.generate();

        // 初始化加载错误结构
        loadError = new DataLoadError(root);

        notData = new FunctionBar(root);
        notData.setText("当前视频还没有评论，快来抢沙发");

        // The head row of the opened comment, with avatar, name, time, text and the like and
        // dislike counters. It is inflated without a parent and then inserted into the details
        // layout below.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.details_comment_head_layout, null, false);
        giveIcon = headView.findViewById(R.id.give_icon);
        stepIcon = headView.findViewById(R.id.step_icon);

        commentDetailsLayout = root.findViewById(R.id.comment_details_layout);
        // The opened comment's head stands between the close button and its replies.
        commentDetailsLayout.addView(headView, 1);
        // The replies list grows only through load-more. Pull-to-refresh is off.
        moreCommentContent = root.findViewById(R.id.more_comment_content);
        moreCommentContent.setPullRefreshEnabled(false);
        moreCommentContent.setLoadingMoreEnabled(true);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);

        giveContent = headView.findViewById(R.id.give_content);
        stepContent = headView.findViewById(R.id.step_content);

        moreCommentContent.setLayoutManager(manager);

        userImageIcon = headView.findViewById(R.id.user_image_icon);
        userName = headView.findViewById(R.id.user_name);
        sendTime = headView.findViewById(R.id.send_time);
        commentContent = headView.findViewById(R.id.comment_content);

        // The send button ("release") is visible only while the input holds at least one
        // character. It hides again when the text is cleared.
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    root.findViewById(R.id.release).setVisibility(View.VISIBLE);
                } else {
                    root.findViewById(R.id.release).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // init() has to run here, after loadError and moreCommentContent exist, because it sets a
        // retry listener on loadError and reads the item animator of moreCommentContent.
        init();  // 初始化表情界面

        // Places the emoji picker fragment in emojicons_layout. The false argument chooses the
        // library's own emoji set over the system font.
        setEmojiconFragment(false);

        // When the keyboard closes, the bar collapses unless the emoji panel is open. openEmoji
        // sets isEmoji before it hides the keyboard, so the bar stays raised for the panel. When
        // the keyboard opens, any emoji panel is closed and the bar is raised by the keyboard
        // height.
        KeyboardChangeListener.setListener(getActivity(), new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                if (!isEmoji) {
                    hide();
                }
            }

            @Override
            public void keyBoardShow(int height) {
                // 关闭表情
                closeEmoji();
                // 软键盘顶起来
                raiseInput(height);
            }
        });
    }

    private void nextPageRequest() {

        // The page is incremented before the call. Both the empty branch and the error branch
        // decrement it, so the next load-more asks for the same page again.
        api.getVideoComment(videoId, ++page, 0, recordSort).enqueue(new ResultCallback<VideoComment>() {

            @Override
            public void success(VideoComment videoComment) {
                Log.i("页数", page + "");
                // The footer's loading state is ended first, so it resets whether or not the page
                // has rows.
                videoCommentContent.loadMoreComplete();
                // An empty or null page counts as the end of the list. The increment is undone and
                // the footer switches to its no-more text.
                if (videoComment != null && videoComment.data.size() > 0) {
                    if (activity != null) {
                        activity.setRecommendButtonText(videoComment.count);
                    }
                    for (VideoComment.VideCommentData value : videoComment.data) {
                        videoCommentData.add(value);
                    }
                    commentContentAdapter.setData(videoCommentData);
                    // Only the appended range is notified. Example: start 10 and a new size of 20
                    // notify 10 items inserted at index 10. Then start moves to 20.
                    commentContentAdapter.notifyItemRangeInserted(start, videoCommentData.size() - start);
                    start = videoCommentData.size();
                } else {
                    page--;
                    videoCommentContent.setNoMore(true);
                }
            }

            @Override
            public void error(String msg) {
                page--;
                videoCommentContent.loadMoreComplete();
                Toasty.error(getContext(), msg).show();
            }
        });
    }

    /**
     * 刷新当前页面数据
     *
     * @param pages 要刷新的页数
     */
    private void refreshComment(int pages) {
        // Re-fetches a single page and writes it back over the same positions, so items outside
        // that page keep their place and the scroll position is kept.
        loading.show();

        api.getVideoComment(videoId, pages, 0, recordSort).enqueue(new ResultCallback<VideoComment>() {
            @Override
            public void success(VideoComment videoComment) {
                if (videoComment != null) {
                    if (activity != null) {
                        activity.setRecommendButtonText(videoComment.count);
                    }

                    // Example: pages 2 with commentSizeSection 10 overwrites positions 10 to 19.
                    // set is used instead of add, so the list length stays the same.
                    int position = getRefreshStart(pages, commentSizeSection);
                    for (int count = 0; count < videoComment.data.size(); count++) {
                        videoCommentData.set(position++, videoComment.data.get(count));
                    }
                    commentContentAdapter.setData(videoCommentData);
                    commentContentAdapter.notifyDataSetChanged();
                    loading.dismiss();
                }
            }

            @Override
            public void error(String msg) {
                loading.dismiss();
            }
        });
    }

    /**
     * 请求操作评论
     *
     * @param commentData 评论对象
     * @param operating   操作类型（点赞或踩）
     * @param position    需要刷新的位置
     */
    private void requestOperationComment(VideoComment.VideCommentData commentData, String operating, int position) {

        // Sends a like or a dislike. On success, the page that holds the touched row is fetched
        // again, so its counts and selected icons come from the server instead of being patched
        // locally.
        UserNetWorkServiceFactory.generate().operationComment(videoId, commentData.comment_id, operating).enqueue(new ResultCallback<CommentNumberValue>() {

            @Override
            public void success(CommentNumberValue commentNumberValue) {
                refreshComment(getSection(position, commentSizeSection, videoCommentData.size()));
            }

            @Override
            public void error(String msg) {
                Toasty.error(getContext(), msg).show();
            }

            // Passes the fragment's context and goLogin false to the base handling, whatever
            // values the caller gave.
            @Override
            public void loginInvalid(String message, Context context, boolean goLogin) {
                super.loginInvalid(message, getContext(), false);
            }
        });
    }

    /**
     * 刷新详情页页数
     *
     * @param start     要刷新的页数
     * @param commentId 评论id
     */
    private void refreshDetailsComment(int start, int commentId) {
        loading.show();
        // Reply pages are always ordered by time. A non-zero comment id selects that comment's
        // thread instead of the video's top-level comments.
        api.getVideoComment(videoId, start, commentId, SORT_TIME).enqueue(new ResultCallback<VideoComment>() {
            @Override
            public void success(VideoComment videoComment) {
                if (videoComment != null) {
                    if (activity != null) {
                        activity.setRecommendButtonText(videoComment.count);
                    }

                    // The same slice overwrite as refreshComment, using the page size of the
                    // replies list. Example: start 2 with section 10 rewrites positions 10 and up.
                    int position = getRefreshStart(start, commentDetailsSizeSection);
                    for (int count = 0; count < videoComment.data.size(); count++) {
                        detailsData.set(position++, videoComment.data.get(count));
                    }

                    detailsCommentContentAdapter.setData(detailsData);
                    detailsCommentContentAdapter.notifyDataSetChanged();
                    loading.dismiss();
                }
            }

            @Override
            public void error(String msg) {
                loading.dismiss();
            }
        });
    }

    /**
     * 请求操作评论
     *
     * @param commentData 评论对象
     * @param operating   操作类型（点赞或踩）
     * @param position    需要刷新的位置
     */
    private void requestDetailsOperationComment(VideoComment.VideCommentData commentData, String operating, int position) {

        UserNetWorkServiceFactory.generate().operationComment(videoId, commentData.comment_id, operating).enqueue(new ResultCallback<CommentNumberValue>() {

            @Override
            public void success(CommentNumberValue commentNumberValue) {
                // The thread id comes from the opened comment, not from the reply that was liked,
                // because the page is fetched from that comment's thread.
                int commentId = recordCommentData.comment_id;
                refreshDetailsComment(getSection(position, commentDetailsSizeSection, detailsData.size()), commentId);
            }

            @Override
            public void error(String msg) {
                Toasty.error(getContext(), msg).show();
            }

            @Override
            public void loginInvalid(String message, Context context, boolean goLogin) {
                super.loginInvalid(message, getContext(), false);
            }
        });
    }

    /**
     * 请求评论
     */
    private void request() {

        // The cache is emptied and the adapter is notified before the request, so the list shows
        // empty while loading. setNoMore(false) turns load-more back on after an earlier end of
        // list.
        videoCommentData.clear();
        commentContentAdapter.notifyDataSetChanged();
        videoCommentContent.setNoMore(false);

        // Paging starts over from the first page, so later load-more calls ask for page 2 onward.
        page = 1;
        start = 0;

        api.getVideoComment(videoId, 1, 0, recordSort).enqueue(new ResultCallback<VideoComment>() {
            @Override
            public void success(VideoComment videoComment) {
                loading.dismiss();
                sp.setRefreshing(false);
                loadError.dismiss();
                if (videoComment != null && videoComment.data.size() > 0) {  // 请求成功过
                    for (int count = 0; count < videoComment.data.size(); count++) {
                    }

                    // The cache now points at the response's own list, and the adapter is given
                    // that same list.
                    videoCommentData = videoComment.data;
                    // The first page's length becomes the page size used to map positions.
                    // Example: a first page of 10 rows means page n covers positions 10(n-1) to
                    // 10n-1.
                    commentSizeSection = videoCommentData.size();
                    commentContentAdapter.setData(videoCommentData);
                    commentContentAdapter.notifyDataSetChanged();

                    start = videoCommentData.size();  // 页面加载位置
                    videoCommentContent.scrollToPosition(0);
                    if (activity != null) {
                        activity.setRecommendButtonText(videoComment.count);
                    }
                    notData.dismiss();
                } else {
                    // An empty first page shows the "no comments yet" bar instead of a list.
                    notData.show();
                }
            }

            @Override
            public void error(String msg) {
                // On failure the swipe spinner stops and the error view appears. Its retry
                // listener calls request() again.
                sp.setRefreshing(false);
                loadError.showError();
                loading.dismiss();
            }
        });
    }

    /**
     * 请求评论详情
     */
    private void requestDetailsComment(VideoComment.VideCommentData comment, boolean isSection) {
        // detailsPage is read and then incremented. The error path decrements it, so a failed page
        // is requested again on the next load-more.
        loading.show();
        api.getVideoComment(videoId, detailsPage++, comment.comment_id, SORT_TIME).enqueue(new ResultCallback<VideoComment>() {
            @Override
            public void success(VideoComment videoComment) {
                loading.dismiss();
                moreCommentContent.loadMoreComplete();
                // An empty or null page ends the thread: the footer shows its no-more text and
                // nothing is appended.
                if (videoComment == null || videoComment.data.size() == 0) {
                    moreCommentContent.setNoMore(true);
                    return;
                }

                // Only the first page after opening a comment sets the page size. Later load-more
                // pages, which may be shorter, leave it unchanged.
                if (isSection) {
                    commentDetailsSizeSection = videoComment.data.size();
                }

                List<VideoComment.VideCommentData> data = videoComment.data;
                for (int count = 0; count < data.size(); count++) {
                    detailsData.add(data.get(count));
                }

                detailsCommentContentAdapter.setData(detailsData);

                // The change range starts where the previous page ended. detailsStart then moves
                // to the new size for the next page.
                int start = detailsStart;
                int end = detailsData.size();
                detailsCommentContentAdapter.notifyItemRangeChanged(start, end);
                moreCommentContent.scrollToPosition(0);
                detailsStart = detailsData.size();
            }

            @Override
            public void error(String msg) {
                detailsPage--;
                moreCommentContent.loadMoreComplete();
                loading.dismiss();
            }
        });
    }

    /**
     * 评论排序
     */
    private void sort() {

        // isSort false means heat order is current, so this switch goes to time order and changes
        // both labels. The flag is flipped afterwards.
        if (!isSort) {
            sortTitle.setText("最新评论");
            sortText.setText("按时间");
            recordSort = SORT_TIME;
        } else {
            sortTitle.setText("热门评论");
            sortText.setText("按热度");
            recordSort = SORT_UP;
        }

        isSort = !isSort;

        // The loading dialog is shown before the request, and request()'s callbacks dismiss it.
        loading.show();
        request();
    }

    private void init() {

        emojiButton = root.findViewById(R.id.emoji_button);
        emojiconsLayout = root.findViewById(R.id.emojicons_layout);

        ((PlayVideoActivity) getActivity()).mEditEmojicon = root.findViewById(R.id.comment_input);

        ((PlayVideoActivity) getActivity()).mEditEmojicon.setOnClickListener(v -> isEmoji = false);


        emojiButton.setOnClickListener(v -> openEmoji());

        // 发布按钮
        root.findViewById(R.id.release).setOnClickListener(v -> {
            String word = ((PlayVideoActivity) getActivity()).mEditEmojicon.getText().toString();
            if ("".equals(word)) {
                Toasty.warning(getContext(), "评论内容为空").show();
                return;
            }

            String comment = StringHelper.getString(word);

            loading.show();

            // The keyboard or the emoji panel closes before the request, so the result toast shows
            // on an unobstructed screen.
            if (!isEmoji) {
                clearKeyboard();
            } else {
                isEmoji = false;
                hide();
            }

            // 判断是不是回复评论
            if (!isReply) {
                submitComment(comment, 0, 0);
            } else {
                submitComment(comment, replyCommentData.comment_id, recordPosition);
            }
        });

        sp = root.findViewById(R.id.sp);
        sp.setColorSchemeColors(AppConfig.DEFAULT_THEME_COLOR);
        sp.setBackgroundColor(Color.WHITE);
        // A swipe reloads from page 1 with the current sort order.
        sp.setOnRefreshListener(() -> request());

        loadError.setAgainLoadListener(this::request);

        videoCommentContent = (XRecyclerView) root.findViewById(R.id.video_list);

        // One span in vertical orientation gives a single-column list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        videoCommentContent.setLayoutManager(manager);

        commentContentAdapter = new CommentContentAdapter(getContext());
        commentContentAdapter.setData(videoCommentData);


        videoCommentContent.setAdapter(commentContentAdapter);


        commentContentAdapter.setMoreCommentButtonClickListener(new CommentContentAdapter.MoreCommentButtonClickListener() {
            @Override
            public void click(VideoComment.VideCommentData comment, int position) {
                // The position is saved so that closing the details panel can fetch the page
                // holding this comment again, which updates its reply count.
                recordPosition = position;
                showCommentDetails(comment);
            }
        });

        commentContentAdapter.setUpAndDownListener(new CommentContentAdapter.CommentUpAndDownListener() {
            @Override
            public void down(VideoComment.VideCommentData data, ImageView imageView, int position) {
                // The icon's selected state marks a like or dislike already given. In that case
                // only a warning shows and no request is sent.
                if (!imageView.isSelected()) {
                    requestOperationComment(data, DOWN_COMMENT, position);
                } else {
                    Toasty.warning(getContext(), "已踩该评论").show();
                }
            }

            @Override
            public void up(VideoComment.VideCommentData data, ImageView imageView, int position) {
                if (!imageView.isSelected()) {
                    requestOperationComment(data, UP_COMMENT, position);
                } else {
                    Toasty.warning(getContext(), "已经点赞了该评论").show();
                }
            }
        });

        commentContentAdapter.setReplyButtonClickListener(new CommentContentAdapter.ReplyButtonClickListener() {
            @Override
            public void reply(VideoComment.VideCommentData replyData, int position) {
                recordPosition = position;

                replyTo(replyData);
            }
        });

        commentContentAdapter.setOperationButtonClickListener(new CommentContentAdapter.CommentOperationButtonClickListener() {
            @Override
            public void click(VideoComment.VideCommentData data, int position) {
                // Detail flag 0 tells showOperationLayout, and later deleteComment, that the row
                // belongs to the main list.
                showOperationLayout(data, 0);
            }
        });

        commentContentAdapter.setUserNameOnClickListener(new CommentContentAdapter.UserNameOnClickListener() {
            @Override
            public void click(String userName) {
                // Appends an @mention of the tapped user. Empty input gets the mention with no
                // leading space, and existing text gets a space before it.
                String commentInputText = commentInput.getText().toString();
                if (commentInputText.length() == 0) {
                    commentInput.setText("@" + userName + " ");
                } else {
                    commentInput.setText(commentInputText + " @" + userName + " ");
                }
            }
        });

        // 处理插入图标闪动问题
        RecyclerView.ItemAnimator animator = moreCommentContent.getItemAnimator();
        // All durations are zero and change animations are off, so rows refreshed through notify
        // calls do not cross-fade or blink.
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        detailsCommentContentAdapter = new DetailsCommentContentAdapter(getContext());
        moreCommentContent.setAdapter(detailsCommentContentAdapter);
        moreCommentContent.setFootViewText("数据加载中...", "评论到底了！");
        moreCommentContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            // Load-more in the details list fetches the next page of the opened comment's replies.
            // isSection false keeps the page size from the first page.
            @Override
            public void onLoadMore() {
                // 加载更多评论
                requestDetailsComment(recordCommentData, false);
            }
        });

        detailsCommentContentAdapter.setUpAndDownListener(new DetailsCommentContentAdapter.CommentUpAndDownListener() {
            @Override
            public void down(VideoComment.VideCommentData data, ImageView imageView, int position) {
                if (!imageView.isSelected()) {
                    requestDetailsOperationComment(data, DOWN_COMMENT, position);
                } else {
                    Toasty.warning(getContext(), "已踩该评论").show();
                }
            }

            @Override
            public void up(VideoComment.VideCommentData data, ImageView imageView, int position) {
                if (!imageView.isSelected()) {
                    requestDetailsOperationComment(data, UP_COMMENT, position);
                } else {
                    Toasty.warning(getContext(), "已经点赞了该评论").show();
                }
            }
        });

        detailsCommentContentAdapter.setOperationButtonClickListener(new DetailsCommentContentAdapter.CommentOperationButtonClickListener() {
            @Override
            public void click(VideoComment.VideCommentData data, int position) {
                // Detail flag 1 makes a delete act on detailsData instead of the main list.
                showOperationLayout(data, 1);
            }
        });

        // 回复 on a reply answers that reply; the server keeps the answer in the opened comment's
        // thread. recordPosition stays the opened comment's, for the refresh on closing.
        detailsCommentContentAdapter.setReplyButtonClickListener((replyData, position) -> replyTo(replyData));

        videoCommentContent.setFootViewText("数据加载中...", "评论到底了！");
        videoCommentContent.setLoadingMoreProgressStyle(17);

        // 处理插入图标闪动问题
        RecyclerView.ItemAnimator commentAnimator = videoCommentContent.getItemAnimator();
        commentAnimator.setAddDuration(0);
        commentAnimator.setChangeDuration(0);
        commentAnimator.setMoveDuration(0);
        commentAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) commentAnimator).setSupportsChangeAnimations(false);  // 取消一定要加

        videoCommentContent.setPullRefreshEnabled(false);  // 禁用下滑刷新
        videoCommentContent.setLoadingMoreEnabled(true);  // 开启上滑加载更多
        videoCommentContent.setLoadingListener(new com.jcodecraeer.xrecyclerview.XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                nextPageRequest();  // 刷新下个页面
            }
        });
    }

    /**
     * Points the input at the comment to answer and opens the keyboard.
     */
    private void replyTo(VideoComment.VideCommentData replyData) {
        // The field is made focusable and focused before showSoftInput, because the keyboard
        // attaches to the view that has focus.
        activity.mEditEmojicon.setFocusable(true);
        activity.mEditEmojicon.setFocusableInTouchMode(true);
        activity.mEditEmojicon.requestFocus();
        activity.mEditEmojicon.setHint("回复" + replyData.comment_name);

        // The send button reads these two fields to post to this comment instead of to the video.
        isReply = true;
        replyCommentData = replyData;

        // 弹出键盘
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);  // 自动弹出输入键盘

        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(activity.mEditEmojicon, 0);
    }

    public void openEmoji() {
        // isEmoji is set before the keyboard is hidden, so the keyBoardHide callback does not call
        // hide() and drop the bar.
        activity.setSlide(false);
        isEmoji = true;
        SystemUtils.clearKeyboard((AppCompatActivity) getActivity());
        // The panel is 350dp high in pixels, and the bar is raised by the same amount so it rests
        // on top of the panel.
        int keyboardHeight = AutoSizeUtils.dp2px(getContext(), 350);
        raiseInput(keyboardHeight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
        params.gravity = Gravity.BOTTOM;
        emojiconsLayout.setLayoutParams(params);
        emojiconsLayout.setBackgroundColor(Color.WHITE);
        emojiconsLayout.setVisibility(View.VISIBLE);
    }

    public void closeEmoji() {
        // The panel is set to zero height and hidden, and sliding in the activity is turned back
        // on.
        isEmoji = false;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        emojiconsLayout.setVisibility(View.GONE);
        emojiconsLayout.setLayoutParams(params);
        activity.setSlide(true);
        emojiconsLayout.setVisibility(View.GONE);
    }

    public void clearKeyboard() {

        // Only the backdrop is removed here. The bar itself goes back to the bottom when the
        // keyboard's hide callback runs hide().
        root.findViewById(R.id.keyboard_background_layout).setVisibility(View.GONE);
        root.findViewById(R.id.keyboard_background_layout).setOnClickListener(null);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only if the input method is active and the focused view has a
        // window token. Otherwise nothing happens.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void setEmojiconFragment(boolean useSystemDefault) {
        getChildFragmentManager().beginTransaction().replace(R.id.emojicons_layout, EmojiconsFragment.newInstance(useSystemDefault)).commit();
    }

    /**
     * 提交评论
     *
     * @param comment  评论内容
     * @param rid      评论id
     * @param position 刷新页面位置
     */
    private void submitComment(String comment, int rid, int position) {
        // rid 0 posts a top-level comment. Any other value makes the post a reply to the comment
        // with that id.
        UserNetWorkServiceFactory.generate().submitComments(videoId, comment, rid, 0).enqueue(new ResultCallback<String>() {

            @Override
            public void success(String data) {
                loading.dismiss();
                // The callback may arrive after the fragment has left its activity. In that case
                // the input is not cleared and nothing is refreshed.
                if (getActivity() != null) {
                    ((PlayVideoActivity) getActivity()).mEditEmojicon.setText("");
                    Toasty.success(getContext(), data).show();
                    // A new top-level comment reloads from page 1, so it appears where the current
                    // sort order places it.
                    if (rid == 0) {
                        request();
                    } else {
                        isReply = false;
                        // 刷新按照前边操作
                        if (isCommentDetails) {  // 如果是评论详情就刷新评论详情页数据
                            // In the details panel the thread is reloaded from its first page, and
                            // reply mode is switched back on so the next message also goes to the
                            // opened comment.
                            detailsPage = 1;
                            detailsStart = 0;
                            isReply = true;  // 继续回复当前评论

                            detailsData.clear();
                            requestDetailsComment(recordCommentData, false);
                        } else {
                            // In the main list, the page holding the replied comment is fetched
                            // again. Example: position 15, section 10 and 30 cached items give
                            // page 2.
                            int sections = getSection(position, commentSizeSection, videoCommentData.size());
                            refreshComment(sections);
                        }
                    }
                }
            }

            @Override
            public void error(String msg) {
                loading.dismiss();
                Toasty.error(getContext(), msg).show();
            }

            @Override
            public void loginInvalid(String message, Context context, boolean goLogin) {
                // The loading dialog is also dismissed when the login has expired, so it does not
                // stay on screen.
                loading.dismiss();
                super.loginInvalid(message, getContext(), false);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab on screen takes the emoji the activity puts into mEditEmojicon.
        activity.mEditEmojicon = commentInput;

        // The user id is read again on each resume, so it follows a login or logout made while the
        // fragment was paused.
        id = MyApplication.sharedPreferences.getInt("user_id", 0);

        // 保持只加载一次评论
        if (!isLoad) {
            loading.show();
            request();
            isLoad = true;
        }
    }

    /**
     * 删除评论
     */
    public void deleteComment(VideoComment.VideCommentData comment, int position) {
        // The position argument carries the detail flag from showOperationLayout: 0 removes the
        // comment from the main list, and any other value removes it from the replies list.
        Log.d("提交ID", comment.comment_id + "");
        UserNetWorkServiceFactory.generate().deleteComments(videoId, comment.comment_id).enqueue(new ResultCallback<String>() {
            @Override
            public void success(String data) {
                Toasty.success(getContext(), data).show();
                if (position == 0) {
                    // The comment is removed by object, not by index.
                    videoCommentData.remove(comment);
                    commentContentAdapter.setData(videoCommentData);
                    commentContentAdapter.notifyDataSetChanged();

                    if (activity != null) {
                        // The count shown by the activity goes down by one, and when it reaches 0
                        // the "no comments" bar appears.
                        activity.setRecommendButtonText(activity.getRecordCount() - 1);
                    }

                    if (activity.getRecordCount() == 0) {
                        notData.show();
                    }
                } else {
                    detailsData.remove(comment);
                    detailsCommentContentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String msg) {
                Toasty.error(getContext(), msg).show();
            }

            @Override
            public void loginInvalid(String message, Context context, boolean goLogin) {
                super.loginInvalid(message, getContext(), false);
            }
        });
    }

    /**
     * 显示评论详情界面
     *
     * @param comment 评论对象
     */
    public void showCommentDetails(VideoComment.VideCommentData comment) {
        // Both fields point to the opened comment. Reply mode is switched on, so anything sent
        // from now on answers it until the panel is closed.
        this.replyCommentData = comment;  // 评论对象
        recordCommentData = comment;
        activity.setSlide(false);
        isReply = true;
        isCommentDetails = true;

        // Other controls in the activity and the sort button are disabled while the panel is open.
        // clearCommentDetails enables them again.
        activity.setButtonClick(false);// 设置其他控件不可点击
        root.findViewById(R.id.sort_button).setClickable(false);
        // Replies of a previously opened comment are cleared before the first page of this comment
        // loads.
        detailsData.clear();
        detailsCommentContentAdapter.notifyDataSetChanged();
        moreCommentContent.setNoMore(false);
        commentDetailsLayout.setVisibility(View.VISIBLE);
        Animation anthologyAppearance = AnimationUtils.loadAnimation(root.getContext(),
                R.anim.anthology_appearance);
        // The view keeps the final frame of the entrance animation instead of jumping back to its
        // start position.
        anthologyAppearance.setFillAfter(true);
        commentDetailsLayout.startAnimation(anthologyAppearance);
        moreCommentContent.setVisibility(View.VISIBLE);
        root.findViewById(R.id.clear_details_button).setOnClickListener(v -> clearCommentDetails());
        userName.setText(comment.comment_name);
        commentContent.setText(StringHelper.getEmoji(getContext(), comment.comment_content));
        // comment_time is in seconds. Multiplying by 1000L gives milliseconds as a long, so the
        // product cannot overflow an int.
        sendTime.setText(DateUtils.getString(comment.comment_time * 1000L));
        giveContent.setText(comment.comment_up + "");
        stepContent.setText(comment.comment_down + "");
        activity.mEditEmojicon.setHint("回复：" + comment.comment_name);

        // 判断点赞是否被点过赞了
        if (comment.is_up == 1) {
            giveIcon.setSelected(true);
            giveIcon.setOnClickListener(view -> Toasty.warning(getContext(), "已对该评论点赞").show());
        } else {
            giveIcon.setSelected(false);
            giveIcon.setOnClickListener(upClick);
        }

        // 判断踩是否被点过了
        if (comment.is_down == 1) {
            stepIcon.setSelected(true);
            stepIcon.setOnClickListener(view -> Toasty.warning(getContext(), "已踩该评论").show());
        } else {
            stepIcon.setSelected(false);
            stepIcon.setOnClickListener(downClick);
        }

        PicLoader2.getDefaultLoader().load(comment.user_portrait, userImageIcon);

        // 请求第一页评论
        requestDetailsComment(comment, true);
    }

    /**
     * Like handler for the opened comment's head row. On success it copies the new counts into
     * recordCommentData and the counters, locks the like icon behind a warning, and arms the
     * dislike icon again with downClick.
     */
    View.OnClickListener upClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserNetWorkServiceFactory.generate().operationComment(videoId, recordCommentData.comment_id, CommentFragment.UP_COMMENT)
                    .enqueue(new ResultCallback<CommentNumberValue>() {

                        @Override
                        public void error(String msg) {
                            Toasty.error(getContext(), msg).show();
                        }

                        @Override
                        public void success(CommentNumberValue data) {
                            // 改正视频评论数据
                            recordCommentData.is_up = 1;
                            recordCommentData.comment_up = data.comment_up;
                            recordCommentData.comment_down = data.comment_down;

                            giveIcon.setSelected(true);
                            giveIcon.setOnClickListener(v -> {
                                Toasty.warning(getContext(), "已对该评论点赞").show();
                            });

                            giveContent.setText(data.comment_up + "");
                            stepContent.setText(data.comment_down + "");

                            stepIcon.setSelected(false);
                            stepIcon.setOnClickListener(downClick);
                        }
                    });
        }
    };

    /**
     * Dislike handler for the head row, the mirror of upClick. On success it locks the dislike
     * icon and arms the like icon again with upClick.
     */
    View.OnClickListener downClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UserNetWorkServiceFactory.generate().operationComment(videoId, recordCommentData.comment_id, CommentFragment.DOWN_COMMENT)
                    .enqueue(new ResultCallback<CommentNumberValue>() {

                        @Override
                        public void error(String msg) {
                            Toasty.error(getContext(), msg).show();
                        }

                        @Override
                        public void success(CommentNumberValue data) {
                            recordCommentData.is_down = 1;
                            recordCommentData.comment_up = data.comment_up;
                            recordCommentData.comment_down = data.comment_down;

                            stepIcon.setSelected(true);
                            stepIcon.setOnClickListener(view1 -> {
                                Toasty.warning(getContext(), "已踩该评论").show();
                            });
                            giveContent.setText(data.comment_up + "");
                            stepContent.setText(data.comment_down + "");
                            giveIcon.setSelected(false);
                            giveIcon.setOnClickListener(upClick);
                        }
                    });
        }
    };

    /**
     * 清空评论详请信息
     */
    public void clearCommentDetails() {
        // Fetches the main-list page holding the opened comment, so its reply count is current.
        // Example: recordPosition 12, section 10 and 20 cached items give page 2.
        int sections = getSection(recordPosition, commentSizeSection, videoCommentData.size());
        refreshComment(sections);
        isCommentDetails = false;
        isReply = false;
        activity.mEditEmojicon.setHint("说点什么吧");
        root.findViewById(R.id.sort_button).setClickable(true);
        // The page counter and start offset are reset here. showCommentDetails clears detailsData
        // when the next comment is opened.
        detailsPage = 1;
        detailsStart = 0;
        activity.setSlide(true);
        activity.setButtonClick(true);
        // The exit animation is started and visibility is set to GONE right after it.
        Animation anthologyEnd = AnimationUtils.loadAnimation(root.getContext(), R.anim.anthology_end);
        anthologyEnd.setFillAfter(true);
        commentDetailsLayout.startAnimation(anthologyEnd);
        commentDetailsLayout.setVisibility(View.GONE);
        moreCommentContent.setVisibility(View.GONE);
        root.findViewById(R.id.clear_details_button).setOnClickListener(null);
    }

    /**
     * 显示评论操作
     *
     * @param data   评论数据
     * @param detail 是不是评论详情操作（0：不是，1：是）
     */
    private void showOperationLayout(VideoComment.VideCommentData data, int detail) {
        Animation anthologyAppearance = AnimationUtils.loadAnimation(getContext(), R.anim.anthology_appearance);
        root.findViewById(R.id.comment_operation_background).setVisibility(View.VISIBLE);
        root.findViewById(R.id.comment_operation_background).setOnClickListener(v -> clearOperationLayout());
        root.findViewById(R.id.comment_operation_layout).setVisibility(View.VISIBLE);
        root.findViewById(R.id.comment_operation_layout).startAnimation(anthologyAppearance);

        root.findViewById(R.id.comment_cancel).setOnClickListener(v -> clearOperationLayout());
        // Delete appears only on the user's own comments (is_own 1). For other comments the
        // listener is removed, so a handler left from an earlier own comment cannot run.
        if (data.is_own != 1) {
            root.findViewById(R.id.delete_comment_button).setVisibility(View.GONE);
            root.findViewById(R.id.delete_comment_button).setOnClickListener(null);
        } else {
            root.findViewById(R.id.delete_comment_button).setVisibility(View.VISIBLE);
            root.findViewById(R.id.delete_comment_button).setOnClickListener(v -> {
                deleteComment(data, detail);
                clearOperationLayout();
            });
        }

        // Report only shows a warning and closes the sheet.
        root.findViewById(R.id.report_button).setOnClickListener(v -> {
            Toasty.warning(getContext(), "该功能后续版本发布").show();
            clearOperationLayout();
        });
    }

    /**
     * Hides the sheet and its backdrop and removes the backdrop and cancel listeners. The delete
     * and report listeners are replaced the next time the sheet opens.
     */
    private void clearOperationLayout() {
        root.findViewById(R.id.comment_operation_background).setVisibility(View.GONE);
        root.findViewById(R.id.comment_operation_background).setOnClickListener(null);
        Animation anthologyEnd = AnimationUtils.loadAnimation(getContext(), R.anim.anthology_end);
        root.findViewById(R.id.comment_operation_layout).setVisibility(View.GONE);

        root.findViewById(R.id.comment_operation_layout).startAnimation(anthologyEnd);
        root.findViewById(R.id.comment_cancel).setOnClickListener(null);
    }
}
