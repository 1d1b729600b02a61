/*
 * Runs the online play page around one VideoView. loadData fetches the video details and builds
 * the details and comments pages, and DetailsFragment later calls playVideo with a resolved
 * address. onPlayState reacts to player states: on play it seeks to a resume or intro-skip point
 * and may load danmaku; on error it posts message 1 so switchHandler asks the fragment to switch
 * source. While casting, isScreen and playUrl route each new episode to the device. Many public
 * fields are read and set by the fragments.
 */
package com.welsalio.app.view.activity.video;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dongao.dlna.DlnaManager;
import com.dormelor.sdk.library.AuthRecord;
import com.dormelor.sdk.library.DeviceMessage;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.PlayScreenPanel;
import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.ScreenCastManager;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.api.pojo.video.VideoBulletScreen;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.dkplayer.widget.component.myDanmakuView;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.utlis.often.MessageDialog;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.utlis.user.SkipDao;
import com.welsalio.app.view.activity.user.settings.function.feedback.video.RecordVideoFeedbackActivity;
import com.welsalio.app.view.ad.adapter.video.VerticalSeekDeviceAdapter;
import com.welsalio.app.view.fragment.video.CommentFragment;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.app.view.fragment.video.TalkTogetherFragment;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.player.components.app_videoview.BaseVideoOperateView;
import com.welsalio.player.components.app_videoview.SleepView;
import com.welsalio.player.components.app_videoview.VideoDebugInfo;
import com.welsalio.player.components.app_videoview.VideoSleepView;
import com.welsalio.short_video.componets.BaseStandardVideoController;
import com.welsalio.videocontroller.adapter.SpeedDefaultAdapter;
import com.welsalio.videocontroller.component.CompleteView;
import com.welsalio.videoplayer.player.PlayerFactory;
import com.welsalio.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.model.meta.b;

import es.dmoral.toasty.Toasty;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * 播放页: the player on top, and below it the details tab (DetailsFragment, which loads the play
 * sources, episodes, history and skip points and hands the play address to playVideo) and the
 * comments tab (CommentFragment). The video id comes from VideoInfo.
 */
public class PlayVideoActivity extends GlobalBaseActivity
        implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    private VideoView videoView;
    private ViewPager2 content;
    private TextView detailsButton, commentButton;
    private DetailsFragment detailsFragment;
    private List<Fragment> pages;
    /**
     * The comment count last passed to setRecommendButtonText, read back through getRecordCount.
     */
    private int recordCount;

    public CompleteView completeView;
    public myDanmakuView myDanmakuView;
    // 定时关闭 (VideoSleepView) 和到时后的暂停界面 (SleepView)
    public BaseVideoOperateView operateView;
    /**
     * True when the sleep choice is to stop after the current episode; the completion view then
     * calls sleep instead of moving to the next episode.
     */
    private boolean sleepAfterCurrent;
    /**
     * One fixed Runnable instance, so setSleep can cancel a pending timer with removeCallbacks.
     */
    private final Runnable sleepRunnable = this::sleep;
    /**
     * The adapter's starting selection is found with indexOf(1.0f), so this list must keep that
     * value.
     */
    private final List<Float> speedList = Arrays.asList(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f);
    public Cover loadVideoView, prepareView, grayscaleTipsView;
    public ErrorCover errorView;
    public StyleCollectionCover styleCollectionView;
    public MessageDialog tipsDialog;
    public LoadingDialog load;
    public ScreenFunction screenFunction = new ScreenFunction();
    public PlayScreenPanel screenPanel;
    public SeekBar screenSeekBar;
    // 投屏: 搜索到的设备 (乐联设备和 DLNA 设备), DLNA 设备另记其 Cling 设备
    private final List<LelinkServiceInfo> castDevices = new ArrayList<>();
    /**
     * Membership in this map is how cast and the browse listener tell DLNA entries apart from
     * Lelink entries in castDevices.
     */
    private final Map<LelinkServiceInfo, b> dlnaDevices = new HashMap<>();
    private VerticalSeekDeviceAdapter deviceAdapter;
    // 当前集的播放地址, 投屏时交给设备
    private String playUrl;
    public EditText mEditEmojicon;

    // 集数名称, 收藏和历史记录用
    public String collection;
    // 续播进度(毫秒), 开始播放后跳到这里
    public long videoProcess;
    public long recordScreenPosition;
    // 页面存活时为 true
    public boolean isExit = true;
    /**
     * isSkipProgress becomes true on the first PLAYING state and this class never clears it, so
     * the intro skip point is applied at most on that first play. isScreen marks an active cast.
     */
    public boolean isPlay, isDownLoad, isSkipProgress, isScreen, isScreenNext;
    public boolean onePlay = true;
    public boolean recommend = true;
    public boolean playerAd = false;

    // 消息 1: 自动切换解析
    public Handler switchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1 && detailsFragment != null) {
                detailsFragment.switchAnalysis();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.play_video_activity;
    }

    @Override
    public void onInitView() {
        videoView = findViewById(R.id.video_view);
        BaseStandardVideoController controller = new BaseStandardVideoController(this);
        completeView = new CompleteView(this);
        myDanmakuView = new myDanmakuView(this);
        myDanmakuView.setTextSize(14);
        operateView = new BaseVideoOperateView(this);
        controller.addControlComponent(completeView, myDanmakuView, operateView);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                onPlayState(playState);
            }
        });
        completeView.setListener(new CompleteView.PlayVideoEndListener() {
            @Override
            public void reload(int position) {
                // The position is stored as videoProcess, so after release and start the PLAYING
                // state seeks back to it.
                videoProcess = position;
                videoView.release();
                videoView.start();
            }

            @Override
            public void end() {
                // At the end of an episode, the stop-after-current sleep choice wins over moving
                // on to the next episode.
                if (sleepAfterCurrent) {
                    sleep();
                } else if (detailsFragment != null) {
                    detailsFragment.nextCollection();
                }
            }
        });

        loadVideoView = new Cover(findViewById(R.id.load_video_view));
        prepareView = new Cover(findViewById(R.id.prepare_view));
        grayscaleTipsView = new Cover(findViewById(R.id.grayscale_tips_view));
        errorView = new ErrorCover(findViewById(R.id.error_view));
        errorView.setListener(this::replay);
        styleCollectionView = new StyleCollectionCover(findViewById(R.id.style_collection_view));
        // The mobile-data play button hides the warning and plays the current episode again.
        styleCollectionView.findViewById(R.id.mobile_play).setOnClickListener(v -> {
            styleCollectionView.clearMobile();
            replay();
        });
        tipsDialog = new MessageDialog(this);
        load = new LoadingDialog(this);
        screenSeekBar = findViewById(R.id.screen_seek_bar);
        screenPanel = new PlayScreenPanel(this);
        screenFunction.currentTimeText = screenPanel.screenSchedule;
        initScreen();

        initSleepAndSpeed();

        detailsButton = findViewById(R.id.details_button);
        commentButton = findViewById(R.id.comment_button);
        content = findViewById(R.id.content);
        detailsButton.setOnClickListener(v -> content.setCurrentItem(0));
        commentButton.setOnClickListener(v -> content.setCurrentItem(1));
        loadData(VideoInfo.getId());
    }

    private void initSleepAndSpeed() {
        VideoSleepView sleepView = operateView.getOperateView(VideoSleepView.class);
        sleepView.setSettingsSleepListener(this::setSleep);
        // Tapping the sleep overlay resets the sleep choice and resumes the paused player.
        operateView.<SleepView>getOperateView(SleepView.class).setOnSleepClickListener(() -> {
            sleepView.reset();
            videoView.resume();
        });
        findViewById(R.id.sleep_button).setOnClickListener(v -> {
            operateView.setOperateView(VideoSleepView.class);
            operateView.show();
        });

        RecyclerView speedListView = findViewById(R.id.speed_list);
        SpeedDefaultAdapter speedAdapter = new SpeedDefaultAdapter(this, speedList);
        speedAdapter.setSelectIndex(speedList.indexOf(1.0f));
        // Choosing a speed applies it to the player, moves the highlight and hides the list until
        // the speed button shows it again.
        speedAdapter.setSelectSpeedListener(position -> {
            videoView.setSpeed(speedList.get(position));
            speedAdapter.setSelectIndex(position);
            speedAdapter.notifyDataSetChanged();
            speedListView.setVisibility(View.GONE);
        });
        speedListView.setLayoutManager(new LinearLayoutManager(this));
        speedListView.setAdapter(speedAdapter);
        findViewById(R.id.speed_button).setOnClickListener(v -> speedListView.setVisibility(View.VISIBLE));
    }

    private void initScreen() {
        deviceAdapter = new VerticalSeekDeviceAdapter(this);
        // The adapter is given castDevices itself, so showScreen and the browse listener change
        // its rows by editing that list and notifying.
        deviceAdapter.updateInfo(castDevices);
        deviceAdapter.setInfoItemListener(this::cast);
        RecyclerView deviceList = findViewById(R.id.device_list);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        deviceList.setAdapter(deviceAdapter);
        screenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // screenPanel.lelink, set in cast, chooses which library receives the seek; the
                // seek bar's progress is passed on as it is.
                if (screenPanel.lelink) {
                    LelinkSourceSDK.getInstance().seekTo(seekBar.getProgress());
                } else {
                    ScreenCastManager.getInstance().seek(seekBar.getProgress());
                }
            }
        });
        findViewById(R.id.exit_screen_button).setOnClickListener(v -> {
            // Stops whichever cast is active, clears isScreen so playVideo plays locally again,
            // and resumes the paused local player.
            if (screenPanel.lelink) {
                LelinkSourceSDK.getInstance().stopPlay();
            } else {
                ScreenCastManager.getInstance().stopScreen();
            }
            isScreen = false;
            screenPanel.clearScreenDialog();
            videoView.resume();
        });
    }

    /**
     * 定时关闭: what 0 不启用, 1 播放完当前集, 2/3 time 毫秒后暂停
     */
    private void setSleep(int what, long time) {
        operateView.hide();
        // Any pending timer is cancelled first, so a new choice replaces the old one. A time of 0
        // or less schedules nothing and leaves only the what == 1 flag; for example, what 2 with
        // 1800000 ms pauses after 30 minutes.
        switchHandler.removeCallbacks(sleepRunnable);
        sleepAfterCurrent = what == 1;
        if (time > 0) {
            switchHandler.postDelayed(sleepRunnable, time);
        }
    }

    /**
     * Pauses the player and shows the SleepView overlay, whose click handler resumes playback.
     */
    private void sleep() {
        videoView.pause();
        operateView.setOperateView(SleepView.class);
        operateView.show();
    }

    /**
     * 加载视频信息, 然后建立详情页和评论页
     */
    private void loadData(int id) {
        loadVideoView.show();
        NetWorkServiceFactory.generate().getVideoDetailedData(id).enqueue(new ResultCallback<VideoInformation>() {
            @Override
            public void success(VideoInformation data) {
                // When the activity is gone or the body is null, nothing more happens and the
                // loading cover stays visible.
                if (!isExit || data == null) {
                    return;
                }
                // Every loadData run builds a new fragment pair and adapter, replacing the old
                // pages; text(int) relies on this when switching videos.
                detailsFragment = new DetailsFragment(data);
                pages = new ArrayList<>();
                pages.add(detailsFragment);
                pages.add(new CommentFragment(data.vod_id));
                content.setAdapter(new BasePageViewAdapter(getSupportFragmentManager(), getLifecycle(), pages));
                content.setCurrentItem(0, false);
                // 没有播放源: 显示播放失败
                if (data.vod_play_url == null || data.vod_play_url.isEmpty()) {
                    loadVideoView.clear();
                    errorView.showError();
                }
            }

            @Override
            public void error(String err) {
                loadVideoView.clear();
                errorView.showError();
            }
        });
    }

    private void onPlayState(int playState) {
        switch (playState) {
            case VideoView.STATE_PREPARING:
                loadVideoView.show();
                break;
            case VideoView.STATE_PLAYING:
                loadVideoView.clear();
                prepareView.clear();
                errorView.clear();
                // isPlay lets onPause save history only after something has played; isDownLoad is
                // set at the same time.
                isPlay = true;
                isDownLoad = true;
                // 续播优先, 否则从片头跳过点开始
                if (videoProcess > 0) {
                    videoView.seekTo(videoProcess);
                } else if (!isSkipProgress) {
                    AuthRecord skipRecord = SkipDao.getInstance(this).getSkipVideoById(VideoInfo.getId());
                    // beforeTime is a decimal string of milliseconds: "90000" seeks to 1:30, and
                    // no record gives 0, which skips nothing.
                    long skip = skipRecord == null ? 0L : Long.parseLong(skipRecord.beforeTime);
                    if (skip > 0) {
                        videoView.seekTo(skip);
                    }
                }
                // Cleared after use, so a later PLAYING state, for example after pause and resume,
                // does not seek back again.
                videoProcess = 0;
                isSkipProgress = true;
                // isRequestDanmaku is cleared inside loadDanmaku, so danmaku are requested only on
                // the first PLAYING state after the flag is set.
                if (detailsFragment != null && detailsFragment.isRequestDanmaku) {
                    loadDanmaku();
                }
                break;
            case VideoView.STATE_ERROR:
                isPlay = false;
                // An error clears isPlay and posts message 1, so the fragment switches to another
                // source on the main thread.
                switchHandler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * 换集后第一次播放时拉取本集弹幕, 来自优先级最高的有弹幕的播放源 (见弹幕设置)
     */
    private void loadDanmaku() {
        // Cleared before the request, so repeated PLAYING states do not send it again even if the
        // request fails.
        detailsFragment.isRequestDanmaku = false;
        List<PlaySources> sources = detailsFragment.getDanmakuSource(detailsFragment.selectCollectionIndex);
        // With no danmaku source for the episode nothing is requested; otherwise only the first
        // source in the list is used.
        if (sources.isEmpty()) {
            return;
        }
        NetWorkServiceFactory.generate().getDanmaku(VideoInfo.getId(), sources.get(0).id, detailsFragment.selectCollectionIndex)
                .enqueue(new ResultCallback<Map<String, List<VideoBulletScreen>>>() {
                    @Override
                    public void success(Map<String, List<VideoBulletScreen>> data) {
                        if (data != null) {
                            // The map replaces the danmaku view's data; a null map keeps the old
                            // data, and errors are ignored.
                            myDanmakuView.setVbsMap(data);
                        }
                    }

                    @Override
                    public void error(String err) {
                    }
                });
    }

    private void replay() {
        errorView.clear();
        // While the fragment is running, the current episode is played again; otherwise the whole
        // video is reloaded from the server.
        if (detailsFragment != null && detailsFragment.isRun()) {
            detailsFragment.playPosition(detailsFragment.selectCollectionIndex);
        } else {
            loadData(VideoInfo.getId());
        }
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * The player's live position in milliseconds, used for history and the skip point rather than
     * the stored videoProcess.
     */
    public long getVideoProcess() {
        return videoView.getCurrentPosition();
    }

    public void setPlayerKernel(PlayerFactory playerFactory) {
        videoView.setPlayerFactory(playerFactory);
    }

    /**
     * 播放解析后的地址
     */
    public void playVideo(VideoAnalysis response, String url, String videoUrl, Map<String, String> header) {
        // playUrl is saved before the cast check, so startScreen, both here and later from cast,
        // sends the latest episode's address.
        playUrl = videoUrl;
        screenPanel.setText(collection);
        // 投屏中: 本集交给设备播放
        if (isScreen) {
            startScreen();
            return;
        }
        // Hides the completion view left from the previous episode, then releases the old source
        // before setting the new URL and headers.
        completeView.setVisibility(View.GONE);
        videoView.release();
        videoView.setUrl(videoUrl, header);
        videoView.start();
    }

    /**
     * 切换到另一个视频
     */
    public void text(int id) {
        // Releases the player and resets isPlay, onePlay and the resume position, so the next
        // video does not inherit the previous one's resume point.
        videoView.release();
        isPlay = false;
        onePlay = true;
        videoProcess = 0;
        loadData(id);
    }

    /**
     * 记录观看历史
     */
    public void recordVideo() {
        if (detailsFragment == null || detailsFragment.data == null) {
            return;
        }
        VideoInformation data = detailsFragment.data;
        HistoryVideo video = new HistoryVideo(data.type_id, data.type_id_1, data.vod_id, data.vod_name, collection,
                getVideoProcess(), data.vod_pic, data.vod_pic, System.currentTimeMillis(), detailsFragment.getCurrentSources().id, detailsFragment.selectCollectionIndex);
        // 已看过的视频更新原记录 (video_id 为主键), 否则新增
        if (!HistoryDao.getInstance(this).updateHistory(video)) {
            HistoryDao.getInstance(this).addHistory(video);
        }
    }

    public void updateDebug() {
        if (detailsFragment != null) {
            detailsFragment.updateDebug(VideoDebugInfo.getDebugString());
        }
    }

    /**
     * 没有播放器广告可放, 直接继续播放
     */
    public void checkAdvert() {
        playerAd = false;
        replay();
    }

    /**
     * 清晰度按钮只在播放源支持画质选择时可见
     */
    public void setPictureShow(boolean show) {
        findViewById(R.id.picture_button).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 把当前进度记为本视频的片头跳过点 (beforeTime 为片头毫秒)
     */
    public void showSkip() {
        SkipDao skipDao = SkipDao.getInstance(this);
        // Updates the existing record when the video has one, otherwise creates it. For example,
        // at 95000 ms of playback beforeTime becomes "95000", which onPlayState reads back on a
        // later first play.
        AuthRecord skip = skipDao.getSkipVideoById(VideoInfo.getId());
        if (skip == null) {
            skip = new AuthRecord();
            skip.videoId = VideoInfo.getId();
            skip.videoName = detailsFragment == null ? null : detailsFragment.data.vod_name;
            skip.beforeTime = String.valueOf(getVideoProcess());
            skipDao.addSkip(skip);
        } else {
            skip.beforeTime = String.valueOf(getVideoProcess());
            skipDao.updateSkip(skip);
        }
        Toasty.info(this, "已设置跳过片头").show();
    }

    /**
     * 投屏: 搜索 DLNA 设备和乐联设备, 列在搜索面板里, 点击一个就把本集交给它
     */
    public void showScreen() {
        // 上次未选设备的搜索先停掉, 免得设备报两次
        ScreenCastManager.getInstance().stopSearchDevice();
        screenPanel.showVerticalSearchDeviceLayout();
        // Both lists start empty for each search, and the adapter is notified so old devices
        // disappear at once.
        castDevices.clear();
        dlnaDevices.clear();
        deviceAdapter.notifyDataSetChanged();
        // Each DLNA find is wrapped in a LelinkServiceInfo built from its name, so one adapter and
        // one click handler serve both kinds; the map keeps the found device for cast.
        ScreenCastManager.getInstance().searchDevice(device -> {
            b dlna = ((DeviceMessage) device).getDevice();
            LelinkServiceInfo info = new LelinkServiceInfo(dlna.name);
            dlnaDevices.put(info, dlna);
            castDevices.add(info);
            deviceAdapter.notifyDataSetChanged();
        });
        // Handled on the UI thread, because castDevices backs the adapter.
        LelinkSourceSDK.getInstance().setBrowseResultListener((code, list) -> runOnUiThread(() -> {
            if (code == IBrowseListener.BROWSE_SUCCESS) {
                // 每次浏览报来全部乐联设备, 换掉上次的
                castDevices.removeIf(info -> !dlnaDevices.containsKey(info));
                castDevices.addAll(list);
                deviceAdapter.notifyDataSetChanged();
            }
        }));
        LelinkSourceSDK.getInstance().startBrowse();
    }

    private void cast(LelinkServiceInfo device) {
        ScreenCastManager.getInstance().stopSearchDevice();
        LelinkSourceSDK.getInstance().stopBrowse();
        // A device not in dlnaDevices came from the Lelink browse. The flag chosen here also
        // routes the seek bar, the exit button and startScreen.
        screenPanel.lelink = !dlnaDevices.containsKey(device);
        if (screenPanel.lelink) {
            LelinkSourceSDK.getInstance().connect(device);
        } else {
            DlnaManager.getInstance().getDeviceDisplay().setDevice(dlnaDevices.get(device));
        }
        // isScreen is set before startScreen and stays true until the exit button, so later
        // playVideo calls send each new episode to the device instead of the local player.
        isScreen = true;
        startScreen();
        videoView.pause();
        screenPanel.clearVerticalSearchDeviceLayout();
        screenPanel.showScreenDialog();
    }

    private void startScreen() {
        if (screenPanel.lelink) {
            LelinkSourceSDK.getInstance().startPlayMedia(playUrl, LelinkSourceSDK.MEDIA_TYPE_VIDEO, false);
        } else {
            // The DLNA path is also given the seek bar and the panel's time texts so it can show
            // progress there.
            ScreenCastManager.getInstance().startScreen(playUrl, screenSeekBar, screenPanel.screenSchedule, screenPanel.screenDuration);
        }
    }

    /**
     * 一起看: 加一页聊天面板并切过去
     */
    public void showTogether() {
        // The chat page is added only while pages holds exactly two entries; the view then moves
        // to index pages.size() - 1, or to 0 when pages is null.
        if (pages != null && pages.size() == 2) {
            ((BasePageViewAdapter) content.getAdapter()).addItem(new TalkTogetherFragment(detailsFragment.data));
        }
        content.setCurrentItem(pages == null ? 0 : pages.size() - 1);
    }

    public void shareShow() {
        if (detailsFragment == null || detailsFragment.data == null) {
            return;
        }
        // Shares the video name as plain text through the system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, detailsFragment.data.vod_name);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 视频反馈, 带上视频名称、集数和视频id
     */
    public void showFeedbackWindow() {
        Intent intent = new Intent(this, RecordVideoFeedbackActivity.class);
        // selectCollectionIndex is zero-based, so one is added: index 2 of video 15 reads
        // (第3集)、视频id：15.
        intent.putExtra("info", "视频名称：" + detailsFragment.data.vod_name + " (第" + (detailsFragment.selectCollectionIndex + 1) + "集)、视频id：" + detailsFragment.data.vod_id);
        startActivity(intent);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Inserts the emoji into mEditEmojicon, a public field that is set from outside this
        // class.
        EmojiconsFragment.input(mEditEmojicon, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(mEditEmojicon);
    }

    public void setSlide(boolean enable) {
        content.setUserInputEnabled(enable);
    }

    public void setButtonClick(boolean clickable) {
        detailsButton.setClickable(clickable);
        commentButton.setClickable(clickable);
    }

    public void setRecommendButtonText(int count) {
        recordCount = count;
        commentButton.setText("评论 " + count);
    }

    public int getRecordCount() {
        return recordCount;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is saved only while isPlay is set; it is set on PLAYING and cleared on error or
        // when switching videos.
        if (isPlay) {
            recordVideo();
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared first so an in-flight loadData reply is ignored. Then pending sleep and
        // source-switch work, both device searches and the shared browse listener are dropped
        // before the player is released.
        isExit = false;
        switchHandler.removeCallbacksAndMessages(null);
        ScreenCastManager.getInstance().stopSearchDevice();
        LelinkSourceSDK.getInstance().stopBrowse();
        LelinkSourceSDK.getInstance().setBrowseResultListener(null);
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }

    /**
     * 盖在播放器上的提示视图, 由详情页显示和隐藏
     */
    public static class Cover {
        protected final View view;

        Cover(View view) {
            this.view = view;
        }

        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        public void clear() {
            view.setVisibility(View.GONE);
        }

        public void dismiss() {
            clear();
        }

        public void setListener(Runnable listener) {
            view.setOnClickListener(v -> listener.run());
        }

        public <T extends View> T findViewById(int id) {
            return view.findViewById(id);
        }
    }

    /**
     * 播放失败视图, 点击重试
     */
    public static class ErrorCover extends Cover {
        /**
         * Counts showError calls until resetRetry sets it back to 0; this class only increments
         * it.
         */
        public int retry;

        ErrorCover(View view) {
            super(view);
        }

        public void showError() {
            retry++;
            show();
        }

        public void resetRetry() {
            retry = 0;
        }
    }

    /**
     * 移动网络提示和需要登录的线路提示
     */
    public static class StyleCollectionCover extends Cover {

        StyleCollectionCover(View view) {
            super(view);
        }

        /**
         * show and clear act on the whole cover while each method pair toggles its own child, so
         * clearing one child also hides the cover even if the other child is still visible.
         */
        public void showMobile() {
            show();
            findViewById(R.id.mobile_play).setVisibility(View.VISIBLE);
        }

        public void clearMobile() {
            findViewById(R.id.mobile_play).setVisibility(View.GONE);
            clear();
        }

        public void showAuthLayout() {
            show();
            findViewById(R.id.auth_layout).setVisibility(View.VISIBLE);
        }

        public void clearAuthLayout() {
            findViewById(R.id.auth_layout).setVisibility(View.GONE);
            clear();
        }

        public void updateEnable(boolean enable) {
            view.setEnabled(enable);
        }
    }

    /**
     * 投屏时的进度文本
     */
    public static class ScreenFunction {
        /**
         * Set in onInitView to the screen panel's schedule text view.
         */
        public TextView currentTimeText;
    }
}
