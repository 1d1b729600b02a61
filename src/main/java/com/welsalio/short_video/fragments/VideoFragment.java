/*
 * Plays one episode of the first play source inside a pager page, with a controller of overlay
 * views whose callbacks go back to the host ShortVideoActivity for the next episode, feedback,
 * comments, share and preloading. The player address is set once by prepare(), which runs from
 * onInitView when preloading was enabled earlier, from enablePreLoad, or from onResume; release()
 * clears both flags so the address is set again later. A position held in pendingSeek is applied
 * on the next STATE_PLAYING, which serves both saved history progress and a reload after an early
 * end. Reaching STATE_PLAYING, or pausing while playing, writes the episode and position to the
 * short history table and the general history.
 */
package com.welsalio.short_video.fragments;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.short_video.ShortVideoActivity;
import com.welsalio.short_video.componets.BaseStandardVideoController;
import com.welsalio.short_video.componets.CompleteView;
import com.welsalio.short_video.componets.ShortBottomContentView;
import com.welsalio.short_video.componets.ShortModuleView;
import com.welsalio.short_video.componets.ShortPreloadView;
import com.welsalio.short_video.componets.ShortTipsView;
import com.welsalio.short_video.componets.ShortVideoErrorView;
import com.welsalio.short_video.componets.ShortVideoTitleView;
import com.welsalio.short_video.componets.ShortVodControlView;
import com.welsalio.short_video.sql.entry.ShortVideoHistory;
import com.welsalio.short_video.sql.tool.ShortHistoryTool;
import com.welsalio.videoplayer.player.VideoView;

import java.util.List;

/**
 * 短视频单集页面: plays one episode of the current play source. The player is set up when the
 * page is first shown or when the activity enables preloading; it plays while the page is
 * resumed and pauses when it is not.
 */
public class VideoFragment extends GlobalBaseFragment {
    private final VideoInformation videoData; // 视频信息
    private final int position; // 集数下标
    private final List<PlaySources> playSources; // 播放源
    private final HistoryVideo historyData; // 历史记录
    /**
     * Null until onInitView binds it, so prepare() and release() check it when the activity calls
     * them before the view exists.
     */
    private VideoView videoView;
    private boolean isPreLoad = false; // 是否已预加载
    private boolean isPrepared = false; // 播放器是否已设置地址
    private long pendingSeek = -1; // 开始播放后要跳到的位置, -1 为不跳

    public VideoFragment(VideoInformation videoData, int position, List<PlaySources> playSources, HistoryVideo historyData) {
        this.videoData = videoData;
        this.position = position;
        this.playSources = playSources;
        this.historyData = historyData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_item_fragment;
    }

    @Override
    public void onInitView() {
        // The listeners below call into the host, so this page must sit in a ShortVideoActivity or
        // the cast throws ClassCastException.
        ShortVideoActivity activity = (ShortVideoActivity) getActivity();
        videoView = root.findViewById(R.id.short_video_player);
        BaseStandardVideoController controller = new BaseStandardVideoController(getContext());
        ShortPreloadView preloadView = new ShortPreloadView(getContext());
        preloadView.setPicURL(videoData.vod_pic);
        CompleteView completeView = new CompleteView(getContext());
        completeView.setOnVideoCompleteListener(new CompleteView.OnVideoCompleteListener() {
            // 播放完成进入下一集
            @Override
            public void onComplete() {
                activity.nextCollect();
            }

            // 提前结束时从中断位置重新播放
            @Override
            public void onReload(int midPosition) {
                // Keeping the position, then releasing and starting again, reopens the stream and
                // lets the state listener seek once playing resumes; a midPosition of 0 gives
                // pendingSeek 0, which the > 0 check ignores, so playback restarts from the start.
                pendingSeek = midPosition;
                videoView.release();
                videoView.start();
            }
        });
        ShortVideoErrorView errorView = new ShortVideoErrorView(getContext());
        errorView.setOnButtonClickListener(new ShortVideoErrorView.OnButtonClickListener() {
            @Override
            public void onClick() {
                videoView.start();
            }

            @Override
            public void onFeedback() {
                activity.showFeedbackWindow();
            }
        });
        ShortModuleView moduleView = new ShortModuleView(getContext());
        moduleView.setOnModuleClickListener(new ShortModuleView.OnModuleClickListener() {
            @Override
            public void comment() {
                activity.getCommentView().show();
            }

            @Override
            public void up() {
                // Toggles by reading the current state and setting its opposite.
                moduleView.setUp(!moduleView.isUp());
            }

            @Override
            public void share() {
                activity.shareShow();
            }
        });
        controller.addControlComponent(preloadView, new ShortVideoTitleView(getContext()), new ShortVodControlView(getContext()),
                new ShortTipsView(getContext()), errorView, completeView, new ShortBottomContentView(getContext()), moduleView);
        // 播放过半时预加载后面的视频
        controller.setOnVideoProgressListener(activity::preLoad);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // The error view follows every play state change: it is shown on STATE_ERROR and
                // hidden on any other state, so a successful retry dismisses it.
                if (playState == VideoView.STATE_ERROR) {
                    errorView.show();
                } else {
                    errorView.dismiss();
                }
                if (playState == VideoView.STATE_PLAYING) {
                    remember();
                }
                // pendingSeek is cleared before seeking, so a later STATE_PLAYING after a pause
                // and resume does not jump back; for example, 30000 seeks to 30000 once and then
                // becomes -1.
                if (playState == VideoView.STATE_PLAYING && pendingSeek > 0) {
                    long seek = pendingSeek;
                    pendingSeek = -1;
                    videoView.seekTo(seek);
                }
            }
        });
        // Covers enablePreLoad being called before the view existed: prepare() returned early then
        // because videoView was null.
        if (isPreLoad) {
            prepare();
        }
    }

    /**
     * Sets the episode's address once. The saved progress applies only to the episode it was
     * saved on.
     */
    private void prepare() {
        // isPrepared makes the later calls from onResume or enablePreLoad no-ops until release()
        // resets it.
        if (isPrepared || videoView == null) {
            return;
        }
        isPrepared = true;
        // position must be a valid index into the first source's episode list, or get throws
        // IndexOutOfBoundsException.
        videoView.setUrl(playSources.get(0).maxPlaySourceSetNumber.get(position).url);
        // Example: history saved on episode 2 with progress 45000 gives episode 2 a pendingSeek of
        // 45000, while episode 3 starts at 0.
        if (historyData != null && historyData.position == position && historyData.progress > 0) {
            pendingSeek = historyData.progress;
        }
    }

    /**
     * Stores this episode as the one reached in the short history, and with its play position as
     * the resume point the activity reads from the history table.
     */
    private void remember() {
        // save() replaces the row with the same video_id, so each drama keeps only the latest
        // episode reached and its time.
        ShortVideoHistory history = new ShortVideoHistory();
        history.video_id = videoData.vod_id;
        history.video_name = videoData.vod_name;
        history.video_pic = videoData.vod_pic;
        history.vod_remarks = videoData.vod_remarks;
        history.position = position;
        history.time = System.currentTimeMillis();
        ShortHistoryTool.getInstance(getContext()).save(history);
        // historyData is updated in place, so a later prepare() of this page reads the new
        // position and progress.
        historyData.videoId = history.video_id;
        historyData.videoName = history.video_name;
        historyData.vodPic = history.video_pic;
        historyData.position = position;
        // The player's position at the moment of the call; onPause reads it before pausing.
        historyData.progress = videoView.getCurrentPosition();
        historyData.time = history.time;
        // 已看过的视频更新原记录, 否则新增
        if (!HistoryDao.getInstance(getContext()).updateHistory(historyData)) {
            HistoryDao.getInstance(getContext()).addHistory(historyData);
        }
    }

    /**
     * 开启预加载
     */
    public void enablePreLoad() {
        // If the view is not bound yet, prepare() returns early and onInitView runs it through
        // this flag; otherwise the address is set now, without starting playback.
        isPreLoad = true;
        prepare();
    }

    /**
     * 释放播放器; the next time the page is shown it is set up again.
     */
    public void release() {
        // Clearing both flags makes the next onResume or enablePreLoad set the address again.
        isPreLoad = false;
        isPrepared = false;
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the address on the first show; when preloading already did that, it returns at
        // once.
        prepare();
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Only a page that is playing records its progress, so pausing a stopped or failed
            // page leaves the saved position as it was.
            if (videoView.isPlaying()) {
                remember();
            }
            videoView.pause();
        }
    }
}
