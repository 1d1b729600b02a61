/*
 * Plays the episodes of a video in a vertical ViewPager2. It fetches the video's details by the
 * intent's id, then appends one VideoFragment and one ShortCommentView per episode in batches as
 * the user nears the end of what is loaded, so both lists share indexes. Page changes flow through
 * setIndex, which tracks swipe direction, syncs the episode pickers and releases older fragments
 * in blocks. skipVideo handles jumps from the pickers or a saved position, and preLoad readies the
 * next pages. Overlays for episodes, feedback, comment options, sharing and a poster open and
 * close through paired methods, and the back key closes them one at a time.
 */
package com.welsalio.short_video;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.FeedbackObj;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.QrCodeUtils;
import com.welsalio.app.utlis.SystemUtils;
import com.welsalio.app.utlis.often.ShareHelper;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.view.activity.user.settings.function.feedback.video.RecordVideoFeedbackActivity;
import com.welsalio.app.view.ad.adapter.video.FeedbackAdapter;
import com.welsalio.app.view.custom.FeedbackItemSpaceItemDecoration;
import com.welsalio.app.view.custom.RadiuImageView;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.page.entry.DefaultDataPager;
import com.welsalio.player.other.line.LineParser;
import com.welsalio.short_video.adapters.ShortVideoHAdapter;
import com.welsalio.short_video.adapters.ShortVideoVAdapter;
import com.welsalio.short_video.componets.ShortCommentView;
import com.welsalio.short_video.fragments.VideoFragment;
import com.welsalio.short_video.utils.BaseLoader;
import com.welsalio.global.StatusBarUtil;

import es.dmoral.toasty.Toasty;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 短视频播放页面
 */
@SuppressLint("DefaultLocale")
public class ShortVideoActivity extends GlobalBaseActivity
        implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    /**
     * Set only when the detail request succeeds with play links; the fragments, comment views,
     * feedback summary and poster all read from it.
     */
    private VideoInformation videoData; // 视频信息
    /**
     * Filled by checkHistoryData before the request starts, falling back to a blank record, and
     * handed to every VideoFragment.
     */
    private HistoryVideo historyData; // 历史视频信息
    private int vodId; // 视频id
    /**
     * Checked first by onKeyDown: while it is visible, the back key only dismisses it.
     */
    public BaseLoader loader; // 加载器
    /**
     * Holds the fragments that VideoPagerAdapter hands out by position; it is created in
     * requestData, so it exists only after the details have arrived.
     */
    private List<Fragment> fragmentList; // 视图列表
    /**
     * Kept parallel to fragmentList, because loadFragment adds to both at the same index, so
     * commentViews.get(index) is the current episode's comment panel.
     */
    private List<ShortCommentView> commentViews; // 短视频评论列表
    private ViewPager2 pageView; // 视图容器
    private VideoPagerAdapter pageAdapter; // 视图适配器

    /**
     * from and to bound the batch just appended by loadFragment; after each call from equals the
     * number of items already reported to the adapter.
     */
    private int from; // 起始下标
    private int to; // 结束下标

    private int playCount = 0; // 播放次数

    /**
     * First episode not yet told to preload; preLoad advances it, and setIndex and skipVideo move
     * it when the user changes page or jumps.
     */
    private int currentPreLoadIndex = 0; // 当前预加载下标
    /**
     * How many episodes ahead one preLoad call enables.
     */
    private int preLoadSize = 2; // 预加载量

    private LineParser parser; // 解析器
    /**
     * Number of episodes built so far, which is also the next index loadFragment will create.
     */
    private int loadCount = 0; // 加载数量
    /**
     * Batch size used by loadVideo; loadThreshold sets how many pages before the last built one a
     * selection starts the next batch.
     */
    private int loadSize = 10; // 加载量
    private int loadThreshold = 2; // 加载阈值

    /**
     * Lowest episode whose fragment has not been released by the forward release path; release
     * only moves it up, while a long backward jump resets it.
     */
    private int releaseIndex = 0; // 释放下标
    /**
     * Once index is releaseThreshold or more past releaseIndex while moving forward, setIndex
     * releases the next releaseSize fragments.
     */
    private int releaseThreshold = 10; // 释放阈值
    private int releaseSize = 9; // 释放量
    /**
     * A jump in skipVideo of at least this many episodes, in either direction, also releases
     * fragments.
     */
    private int skipThreshold = 10; // 跳转阈值
    /**
     * Current page; also picks the comment view for emoji, delete and back-key handling, and gives
     * the one-based episode number (index + 1) in feedback.
     */
    public int index = 0; // 下标
    /**
     * Incremented on each page selection; starting at -1 makes the first selection bring it to 0.
     */
    private int count = -1; // 页面切换次数
    // 弹出框相关
    private LinearLayout shortVideoCollectLayout; // 视频选集布局
    private RecyclerView shortCollectVList; // 收藏集v列表
    private RecyclerView shortCollectHList; // 收藏集h列表
    private ShortVideoVAdapter videoVAdapter; // 视频v适配器
    private ShortVideoHAdapter videoHAdapter; // 视频h适配器
    // 邀请相关
    private FrameLayout invitationBackground; // 邀请背景视图
    private LinearLayout invitationLayout; // 邀请布局
    // 反馈相关
    private FeedbackAdapter feedbackAdapter; // 反馈适配器
    private NetWorkService api; // 网络服务接口
    /**
     * Set while the feedback panel is open, so the back key closes that panel before anything else
     * except the loader.
     */
    private boolean isFeedback; // 是否为反馈模块
    protected RecyclerView feedbackList; // 反馈列表
    // 设置是否开启缓存机制
    private boolean isEnableSurvival = false; // 是否开启生存机制
    // 移动方向,true=向上移动,false=向下移动
    private boolean direction = false; // 方向
    // 是否加载视频
    private boolean isLoadVideo = true; // 是否加载视频

    // 判断弹窗是否显示
    private boolean isSelectShow = false;

    /**
     * isShare and isPoster mark the share sheet and the poster as open; onKeyDown checks them, in
     * that order, after the feedback panel.
     */
    private boolean isShare = false;

    /**
     * Read and written only through isRetract and setRetract.
     */
    private boolean isRetract = false;

    private boolean isPoster = false;

    /**
     * 视频页面适配器
     */
    private class VideoPagerAdapter extends FragmentStateAdapter {
        public VideoPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // Hands out the instance built in loadFragment instead of creating one, so the
            // fragment shown for a position is the same object that release and enablePreLoad act
            // on.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            // Positions work as ids because fragments are only appended, never removed or
            // reordered; containsItem agrees by accepting exactly 0 to count - 1.
            return position;
        }

        @Override
        public boolean containsItem(long itemId) {
            return itemId >= 0 && itemId < getItemCount();
        }
    }

    /**
     * Loads the saved history for vodId. When there is none, it starts at episode 0 with the
     * progress from the intent's "progress" extra, or 0 if that extra is absent.
     */
    private void checkHistoryData() {
        historyData = HistoryDao.getInstance(this).getHistoryVideo(vodId);
        if (historyData == null) {
            historyData = new HistoryVideo();
            historyData.position = 0;
            historyData.progress = getIntent().getLongExtra("progress", 0);
        }
    }

    /**
     * Wires up every view once and ends by starting the detail request; the pager's adapter is
     * attached only later, in requestData, once the episode list is known.
     */
    @SuppressLint({"NonConstantResourceId", "WrongConstant"})
    private void initView() {
        feedbackList = findViewById(R.id.feedback_list);
        // Feedback items are laid out in a two-column staggered grid with a spacing of 30.
        feedbackList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        feedbackList.addItemDecoration(new FeedbackItemSpaceItemDecoration(30));
        feedbackAdapter = new FeedbackAdapter(this);
        feedbackList.setAdapter(feedbackAdapter);
        // 初始化弹窗
        shortVideoCollectLayout = findViewById(R.id.short_video_collect_layout);
        shortCollectHList = findViewById(R.id.short_collect_h_list);
        LinearLayoutManager hLayoutManager = new LinearLayoutManager(this);
        hLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shortCollectHList.setLayoutManager(hLayoutManager);
        shortCollectVList = findViewById(R.id.short_collect_v_list);
        LinearLayoutManager vLayoutManager = new LinearLayoutManager(this);
        vLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shortCollectVList.setLayoutManager(vLayoutManager);
        videoVAdapter = new ShortVideoVAdapter(this);
        shortCollectVList.setAdapter(videoVAdapter);
        videoHAdapter = new ShortVideoHAdapter(this);
        shortCollectHList.setAdapter(videoHAdapter);
        invitationBackground = findViewById(R.id.invitation_parent_layout);
        invitationLayout = findViewById(R.id.invitation_share_layout);
        pageView = findViewById(R.id.video_view);
        pageView.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        findViewById(R.id.select_button).setOnClickListener(v -> showSelectLayout());
        // 监听页面切换,接近末尾时继续加载
        pageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // setIndex must run first because it updates index, which the load check below
                // reads.
                setIndex(position);
                count++;
                // Starts the next batch when the selected page is within loadThreshold of the last
                // built one; for example, with loadCount 10 this fires from page 7 (10 - 1 - 2)
                // onward.
                if (index >= loadCount - 1 - loadThreshold) {
                    loadVideo();
                }
            }
        });
        // 请求数据
        requestData();
    }

    /**
     * 加载视频
     */
    private void loadVideo() {
        // isLoadVideo blocks re-entry and is switched back on only after a full batch, so once the
        // tail is built further calls do nothing. For example, with 25 episodes it builds up to
        // 10, then 20; because 20 + 10 is not below 25, it then builds the last 5 and stays off.
        if (isLoadVideo) {
            isLoadVideo = false;
            List<SetNumber> currentPlaySource = parser.getCurrentPlaySource().maxPlaySourceSetNumber;
            if (loadCount + loadSize < currentPlaySource.size()) {
                loadFragment(loadCount + loadSize);
                isLoadVideo = true;
            } else {
                if (loadCount < currentPlaySource.size()) {
                    loadFragment(currentPlaySource.size());
                    isLoadVideo = false;
                }
            }
        }
    }

    /**
     * Appends a fragment and a comment view for each episode from loadCount to count - 1, then
     * reports only that new range to the adapter; a count at or below loadCount adds nothing and
     * reports an empty range.
     */
    private void loadFragment(int count) {
        while (loadCount < count) {
            fragmentList.add(new VideoFragment(videoData, loadCount, parser.getPlaySourceList(), historyData));
            commentViews.add(new ShortCommentView(this, videoData, loadCount));
            loadCount++;
        }
        // Moving from up to the new end means the next call reports only its own additions.
        to = loadCount;
        pageAdapter.notifyItemRangeInserted(from, to - from);
        from = to;
    }

    /**
     * Releases fragments from releaseIndex up to releaseTo - 1 and advances releaseIndex. When
     * releaseTo is not below the number of built fragments, nothing is released at all; the range
     * is not clipped to the end.
     */
    private void release(int releaseTo){
        if (releaseTo < fragmentList.size()){
            while (releaseIndex < releaseTo){
                ((VideoFragment) fragmentList.get(releaseIndex)).release();
                releaseIndex++;
            }
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Either an error or null data shows a non-cancelable dialog whose only button finishes
        // the activity.
        api.getVideoDetailedData(vodId).enqueue(new ResultCallback<VideoInformation>() {
            @Override
            public void error(String msg) {
                new AlertDialog.Builder(ShortVideoActivity.this).setTitle("提示").setMessage("该视频损坏或者已被删除，请重新搜索")
                        .setCancelable(false).setPositiveButton("关闭页面", (dialog, which) -> {
                            finish();
                        }).create().show();
            }

            @Override
            public void success(VideoInformation data) {
                Log.i("测试内容", "请求成功");
                AlertDialog.Builder builder = new AlertDialog.Builder(ShortVideoActivity.this).setTitle("提示")
                        .setCancelable(false).setPositiveButton("关闭页面", (dialog, which) -> {
                            finish();
                        });
                if (data == null) {
                    builder.setMessage("该视频损坏或者已被删除，请重新搜索").create().show();
                } else {
                    // 判断播放连接是否有效
                    if (data.vod_play_url != null && data.vod_play_url.size() != 0) {
                        videoData = data; // 赋值
                        // 设置页面标题
                        ((TextView) findViewById(butterknife.R.id.title)).setText(videoData.vod_name);
                        ((TextView) findViewById(R.id.collect_vod_name)).setText(videoData.vod_name);
                        ((TextView) findViewById(R.id.collect_vod_remarks)).setText(videoData.vod_remarks);
                        // The parser's current play source supplies the episode list that drives
                        // the pickers, the offscreen limit, loading and nextCollect.
                        parser = new LineParser();
                        parser.init(ShortVideoActivity.this, data.vod_play_url);
                        // 获取当前播放项
                        if (historyData != null) {
                            index = historyData.position;
                        }
                        // 初始化
                        fragmentList = new ArrayList<>();
                        pageAdapter = new VideoPagerAdapter(getSupportFragmentManager(), getLifecycle());
                        pageView.setAdapter(pageAdapter);
                        videoVAdapter.setVideoData(videoData);
                        videoVAdapter.setData(parser.getCurrentPlaySource().maxPlaySourceSetNumber);
                        // The offscreen limit equals the full episode count, so the pager keeps
                        // loaded pages attached and freeing old players is left to release.
                        pageView.setOffscreenPageLimit(parser.getCurrentPlaySource().maxPlaySourceSetNumber.size());

                        // Splits the episodes into groups of 20 for the horizontal range picker;
                        // if paging returns null, that picker is hidden.
                        List setNumbers = new DefaultDataPager<SetNumber>()
                                .page(parser.getCurrentPlaySource().maxPlaySourceSetNumber, 20);
                        if (setNumbers != null) {
                            videoHAdapter.setData(setNumbers);
                            videoHAdapter.setInterval(20);
                        } else {
                            shortCollectHList.setVisibility(View.GONE);
                        }
                        // At this point there are no fragments, so this call only seeds the
                        // pickers and currentPreLoadIndex, and its release check finds nothing to
                        // release.
                        setIndex(index); // 设置下标
                        videoVAdapter.setOnSetNumberListener(position -> onSetNumberSelected(position));
                        videoHAdapter.setOnSetNumberRangeListener(
                                (start, end) -> onSetNumberRangeSelected(start, end));
                        // Keeps the range picker in step with the episode list: when the last
                        // visible episode changes, the range picker highlights it and scrolls to
                        // videoHAdapter.getPosition for it, posted so the scroll runs after the
                        // current layout pass.
                        shortCollectVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                                if (videoHAdapter.getIndex() != lastVisibleItem) {
                                    videoHAdapter.setIndex(lastVisibleItem);
                                    videoHAdapter.notifyDataSetChanged();
                                    shortCollectHList.post(() -> {
                                        shortCollectHList.scrollToPosition(videoHAdapter.getPosition(lastVisibleItem));
                                    });
                                }
                            }
                        });
                        // 设置预加载下标
                        currentPreLoadIndex = index + 1;
                        // 设置释放下标
                        releaseIndex = index;
                        // Preload counting restarts after the starting episode and release
                        // counting at it. A saved position past 0 jumps there, building fragments
                        // up to it; otherwise the first batch is built normally.
                        if (index != 0) {
                            skipVideo(index);
                        } else {
                            loadVideo();
                        }
                    } else {
                        builder.setMessage("该视频连接缺少播放资源，请反馈").create().show();
                    }
                }
            }
        });
    }

    /**
     * 视频v的选集回调
     *
     * @param position 点击的下标
     */
    private void onSetNumberSelected(int position) {
        skipVideo(position);
    }

    /**
     * 视频h的选集范围回调
     *
     * @param startCount 起始
     * @param endCount   结束
     */
    private void onSetNumberRangeSelected(int startCount, int endCount) {
        // Subtracts one to turn startCount into a list position; for example, 21 scrolls the
        // episode list to item 20.
        shortCollectVList.scrollToPosition(startCount - 1);
    }

    /**
     * Moving forward or staying keeps currentPreLoadIndex unless it has fallen behind. Moving back
     * sets direction to true and resets currentPreLoadIndex to the page after the new one; preLoad
     * stays idle until the next forward move.
     */
    private void setIndex(int position) {
        if (index <= position) {
            direction = false;
            if (currentPreLoadIndex <= position) {
                currentPreLoadIndex = position + 1;
            }
        } else {
            direction = true;
            // 修改预加载下标
            currentPreLoadIndex = position + 1;
        }
        index = position;
        // 更新选择集Vlist
        videoVAdapter.setIndex(index);
        videoVAdapter.notifyDataSetChanged();
        videoHAdapter.setIndex(index);
        videoHAdapter.notifyDataSetChanged();
        // Only forward moves release. index + 1 - (releaseIndex + 1) is just index - releaseIndex;
        // for example, at index 10 with releaseIndex 0 it calls release(9), freeing 0 to 8 and
        // leaving releaseIndex at 9, so the next release comes at index 19.
        if (!direction){
            if (index + 1 - (releaseIndex + 1) >= releaseThreshold){
                release(releaseIndex + releaseSize);
            }
        }
    }

    /**
     * Builds fragments exactly through the target when it lies past the loaded end, so a jump from
     * 3 to 40 builds up to 40 rather than a full batch.
     */
    private void skipVideo(int position) {
        // 调整视频长度
        if (position > loadCount - 1) {
            loadFragment(position + 1);
        }
        // 判断后面的视频还是前面的视频
        if (position > currentPreLoadIndex) {
            currentPreLoadIndex = position + 1;
        }
        // A backward jump of skipThreshold or more releases from releaseIndex up to
        // currentPreLoadIndex - 1, when that bound is below the built count, and then restarts
        // both counters at the target.
        if (this.index - position >= this.skipThreshold) { // 向后调整
            release(currentPreLoadIndex);
            currentPreLoadIndex = position;
            releaseIndex = position;
        } else if (position - this.index >= this.skipThreshold) { // 向前调整
            release(position);
        }
        // 设置当前项
        pageView.setCurrentItem(position, false);
        setIndex(position);
        // 关闭弹出列表
        clearSelectLayout();
    }

    /**
     * 清除选集布局
     */
    private void clearSelectLayout() {
        // The layouts are hidden only when the closing animation ends, but the dismiss listeners
        // are removed at once, so taps during the animation cannot start it again.
        isSelectShow = false;
        // 获取展示集
        View parentLayout = findViewById(R.id.short_video_collect_parent_layout);
        // 隐藏
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_short_video_list_end);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shortVideoCollectLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        shortVideoCollectLayout.startAnimation(animation);
        findViewById(R.id.short_video_collect_parent_layout).setOnClickListener(null);
        findViewById(R.id.short_collect_clear_button).setOnClickListener(null);
    }

    /**
     * 显示选集动画
     */
    private void showSelectLayout() {
        // Opens the episode picker with both lists scrolled to the current episode; a tap on the
        // backdrop or the close button dismisses it.
        isSelectShow = true;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_short_video_list_start);
        findViewById(R.id.short_video_collect_parent_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.short_video_collect_parent_layout).setOnClickListener(v -> clearSelectLayout());
        findViewById(R.id.short_collect_clear_button).setOnClickListener(v -> clearSelectLayout());
        shortVideoCollectLayout.setVisibility(View.VISIBLE);
        shortVideoCollectLayout.startAnimation(animation);
        shortCollectVList.scrollToPosition(index);
        shortCollectHList.scrollToPosition(videoHAdapter.getPosition(index));
    }

    /**
     * 显示反馈布局
     */
    public void showFeedbackWindow() {
        // All panel buttons are bound on every open and unbound by clearFeedbackWindow, so they
        // act only while the panel is shown.
        isFeedback = true;
        feedbackAdapter.notifyDataSetChanged();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.feedback_start);
        findViewById(R.id.feedback_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.feedback_layout).startAnimation(animation);
        findViewById(R.id.clear_feedback).setOnClickListener(v -> clearFeedbackWindow());
        findViewById(R.id.video_feedback_button).setOnClickListener(v -> {
            Intent intent = new Intent(this, RecordVideoFeedbackActivity.class);
            startActivity(intent);
            clearFeedbackWindow();
        });
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Submitting needs a chosen item and non-empty text; text of only spaces still passes
            // the empty check.
            FeedbackObj record = feedbackAdapter.getRecord();
            if (record == null) {
                ToastUtils.showShort(this, "还未选择反馈的信息");
            } else {
                String description = ((EditText) findViewById(R.id.user_feedback_content)).getText().toString();
                if ("".equals(description)) {
                    ToastUtils.showShort(this, "请输入反馈内容");
                } else {
                    // The summary names the video, the one-based episode number, a fixed version
                    // string and the video id.
                    String info = "短剧名称：" + videoData.vod_name + " (第" + (this.index + 1) + "集)" + "、APP版本："
                            + "1.0.3" + "、视频id：" + videoData.vod_id;
                    api.submitFeedback(info, description, record.type_id, null).enqueue(new ResultCallback<String>() {
                        @Override
                        public void error(String s) {
                            ToastUtils.showShort(ShortVideoActivity.this, s);
                        }

                        @Override
                        public void success(String data) {
                            ToastUtils.showShort(ShortVideoActivity.this, "反馈成功");
                        }
                    });
                    // The panel closes as soon as the request is queued; the result appears later
                    // only as a toast.
                    clearFeedbackWindow();
                }
            }
        });
        // 拦截点击,避免穿透到下层
        findViewById(R.id.feedback_layout).setOnClickListener(v -> {
        });
    }

    /**
     * 清除反馈布局
     */
    public void clearFeedbackWindow() {
        // Clears the typed text and the chosen item, removes all four listeners set by
        // showFeedbackWindow and hides the keyboard, so the next open starts fresh.
        isFeedback = false;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.feedback_clear);
        findViewById(R.id.feedback_layout).setVisibility(View.GONE);
        findViewById(R.id.feedback_layout).startAnimation(animation);
        findViewById(R.id.clear_feedback).setOnClickListener(null);
        ((EditText) findViewById(R.id.user_feedback_content)).setText("");
        findViewById(R.id.submit).setOnClickListener(null);
        findViewById(R.id.feedback_layout).setOnClickListener(null);
        feedbackAdapter.setRecord(null);
        findViewById(R.id.video_feedback_button).setOnClickListener(null);
        SystemUtils.clearKeyboard(this);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Emoji input and backspace go to the comment box of the current episode, looked up by
        // index.
        EmojiconsFragment.backspace(commentViews.get(index).commentEditText);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentViews.get(index).commentEditText, emojicon);
    }

    /**
     * Own comments (is_own == 1) get delete, and all others get report. The unused button is
     * hidden and its listener cleared, so a handler bound for an earlier comment cannot fire.
     */
    public void showOptionLayout(VideoComment.VideCommentData data) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_short_video_list_start);
        LinearLayout linearLayout = findViewById(R.id.short_video_option_layout);
        findViewById(R.id.short_video_option_parent_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.short_video_option_parent_layout).setOnClickListener(v -> clearOptionLayout());
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.startAnimation(animation);
        findViewById(R.id.copy_comment_button).setOnClickListener(v -> {
            ShareHelper.setClipboard(this, data.comment_content);
            clearOptionLayout();
        });
        // 判断是不是自己的
        if (data.is_own == 1) {
            findViewById(R.id.delete_comment_button).setVisibility(View.VISIBLE);
            findViewById(R.id.report_comment_button).setVisibility(View.GONE);
            findViewById(R.id.delete_comment_button).setOnClickListener(v -> {
                // Deletion is passed to the current episode's comment panel.
                commentViews.get(index).deleteComment(data);
                clearOptionLayout();
            });
            findViewById(R.id.report_comment_button).setOnClickListener(null);
        } else {
            findViewById(R.id.delete_comment_button).setVisibility(View.GONE);
            findViewById(R.id.report_comment_button).setVisibility(View.VISIBLE);
            findViewById(R.id.delete_comment_button).setOnClickListener(null);
            findViewById(R.id.report_comment_button).setOnClickListener(v -> {

            });
        }
    }

    /**
     * Like clearSelectLayout, the layouts hide only when the animation ends, while the backdrop
     * listener is removed at once.
     */
    public void clearOptionLayout() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_short_video_list_end);
        LinearLayout linearLayout = findViewById(R.id.short_video_option_layout);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                findViewById(R.id.short_video_option_parent_layout).setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        linearLayout.startAnimation(animation);
        findViewById(R.id.short_video_option_parent_layout).setOnClickListener(null);
    }

    /**
     * Works only while moving forward, enabling up to preLoadSize episodes from
     * currentPreLoadIndex and advancing past them, so repeat calls skip episodes already enabled.
     * For example, with currentPreLoadIndex 5 and 10 built, it enables 5 and 6 and stops at 7;
     * with 9 it enables only 9.
     */
    public void preLoad() {
        if (!direction){
            int target = currentPreLoadIndex + preLoadSize;
            Log.i("视频测试-预加载", "currentPreLoadIndex=" + currentPreLoadIndex);
            Log.i("视频测试-预加载", "target=" + target);
            // A target equal to the size also takes the else branch, which enables just the
            // remaining built episodes.
            if (target < fragmentList.size()) { // 不需要对后方进行结构调整
                while (currentPreLoadIndex < target) {
                    ((VideoFragment) fragmentList.get(currentPreLoadIndex)).enablePreLoad();
                    currentPreLoadIndex++;
                }
            }else {
                if (currentPreLoadIndex < fragmentList.size()) {
                    while (currentPreLoadIndex < fragmentList.size()) {
                        ((VideoFragment) fragmentList.get(currentPreLoadIndex)).enablePreLoad();
                        currentPreLoadIndex++;
                    }
                }
            }
        }
    }

    /**
     * Turns swiping between episodes on or off; it does nothing if pageView has not been found
     * yet.
     */
    public void slide(boolean slide) {
        if (pageView != null) {
            pageView.setUserInputEnabled(slide);
        }
    }

    /**
     * The list entry exists only once loadFragment has built the current episode.
     */
    public ShortCommentView getCommentView() {
        return commentViews.get(index);
    }

    // 清除海报
    private void clearPoster() {
        isPoster = false;
        findViewById(R.id.poster_layout).setVisibility(View.GONE);
        findViewById(R.id.poster_layout).setOnClickListener(null);
        findViewById(R.id.clear_poster).setOnClickListener(null);
    }

    /**
     * 生成海报
     */
    private void generatePoster() {
        // Each call discards the previous poster view and inflates a new one, loads the cover at
        // full size, draws a 100 dp QR code of the share link, and binds the save and close
        // buttons.
        isPoster = true;
        ((LinearLayout) findViewById(R.id.poster_parent)).removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.poster, null);
        RadiuImageView posterImage = view.findViewById(R.id.poster_image);
        Glide.with(this).load(videoData.vod_pic).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // If the cover cannot load, the poster is closed; returning false leaves
                        // Glide's own failure handling in place.
                        Toasty.error(ShortVideoActivity.this, "图片错误,海报生成失败").show();
                        clearPoster();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the image into posterImage as usual.
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.ALL).into(posterImage);
        findViewById(R.id.poster_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.poster_layout).setOnClickListener(v -> clearPoster());
        findViewById(R.id.clear_poster).setOnClickListener(v -> clearPoster());
        ((TextView) view.findViewById(R.id.poster_video_name)).setText(videoData.vod_name);
        ((LinearLayout) findViewById(R.id.poster_parent)).addView(view);
        // 生成二维码
        Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(AppConfig.backstageConfig.user.share_url,
                AutoSizeUtils.dp2px(this, 100), AutoSizeUtils.dp2px(this, 100));
        ((ImageView) view.findViewById(R.id.poster_qr_code)).setImageBitmap(bitmap);
        // Renders the poster view as it looks at tap time into a bitmap and saves it to the
        // gallery under the video's name. A null bitmap or a failed save both show an error, and
        // the poster closes either way.
        findViewById(R.id.storage_poster).setOnClickListener(v -> {
            Bitmap bit = ShareHelper.viewChangeBitmap(view);
            if (bit != null && ShareHelper.saveImageToGallery(this, bit, videoData.vod_name + "海报.jpg")) {
                Toasty.success(this, "海报已经保存到系统相册中").show();
            } else {
                Toasty.error(this, "保存失败").show();
            }
            clearPoster();
        });
    }

    @SuppressLint("NonConstantResourceId")
    private void clearShareLayout() {
        // Hides the share sheet and removes all four listeners that shareShow binds.
        isShare = false;
        invitationBackground.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anthology_end);
        invitationLayout.setVisibility(View.GONE);
        invitationLayout.startAnimation(animation);
        invitationBackground.setOnClickListener(null);
        findViewById(R.id.invitation_cancel).setOnClickListener(null);
        findViewById(R.id.share_copy_app_link).setOnClickListener(null);
        findViewById(R.id.invitation_cancel_preserve).setOnClickListener(null);
    }

    @SuppressLint("NonConstantResourceId")
    public void shareShow() {
        // Every option closes the sheet after acting; the poster option builds the poster first,
        // so the poster stays up after the sheet is gone.
        isShare = true;
        invitationBackground.setVisibility(View.VISIBLE);
        invitationBackground.setOnClickListener(v -> {
            clearShareLayout();
        });
        invitationLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anthology_appearance);
        invitationLayout.startAnimation(animation);
        findViewById(R.id.invitation_cancel).setOnClickListener(v -> {
            clearShareLayout();
        });
        findViewById(R.id.share_copy_app_link).setOnClickListener(v -> {
            String shareUrl = AppConfig.backstageConfig.user.share_url;
            ShareHelper.setClipboard(this, shareUrl);
            Toasty.success(this, "复制链接成功").show();
            clearShareLayout();
        });
        findViewById(R.id.invitation_cancel_preserve).setOnClickListener(v -> {
            generatePoster();
            clearShareLayout();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes only the topmost open layer, checked in this order: loader, feedback, share
        // sheet, poster, the current comment panel (keyboard before the panel itself), then the
        // episode picker. With none open, the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 这里是屏蔽返回键
            if (loader.isVisible()) { // 判断加载是否显示
                loader.dismiss();
                return true;
            } else if (isFeedback) {
                clearFeedbackWindow();
                return true;
            } else if (isShare) {
                clearShareLayout();
                return true;
            } else if (isPoster) {
                clearPoster();
                return true;
            } else if (commentViews.size() > 0) {
                ShortCommentView view = commentViews.get(index);
                if (view.isCommentShowing) {
                    if (view.isKeyboardVisible) {
                        view.clearKeyboard(true);
                        return true;
                    } else {
                        view.hide();
                        return true;
                    }
                }
            }
            if (isSelectShow){
                clearSelectLayout();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_activity;
    }

    @Override
    public void onInitView() {
        // The loader, commentViews, api and history record must exist before initView, which ends
        // by starting the request; vodId is 0 if the intent has no "id".
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setTranslucentStatus(this);
        loader = new BaseLoader(this);
        commentViews = new ArrayList<>();
        api = NetWorkServiceFactory.generate();
        vodId = getIntent().getIntExtra("id", 0);
        checkHistoryData();
        initView();
    }

    /**
     * Moves to the next episode without animation, leaving index and loading to the page change
     * callback; on the last episode it finishes the activity.
     */
    public void nextCollect() {
        List<SetNumber> current = parser.getCurrentPlaySource().maxPlaySourceSetNumber;
        if (index + 1 < current.size()) {
            pageView.setCurrentItem(index + 1, false);
        } else {
            finish();
        }
    }

    public boolean isRetract() {
        return isRetract;
    }

    public void setRetract(boolean retract) {
        isRetract = retract;
    }

}
