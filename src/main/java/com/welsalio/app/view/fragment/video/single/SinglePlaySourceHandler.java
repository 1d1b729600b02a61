/*
 * Finds a playable address for one entry of a play source by trying its parse lines in order.
 * playLineAt joins a parse prefix and the entry's link, writes the attempt to the fragment's flow
 * log and to the static PlayerDebugInfo, and sends an async analysis request. A result with a URL
 * goes to the listener. An empty result or an error moves to the next line through switchAnalysis,
 * and after the last line the listener's error() is called. sourceIndex and parseIndex mark the
 * latest attempt, so replies from older requests are dropped. reset() restarts at the first line.
 */
package com.welsalio.app.view.fragment.video.single;

import com.dormelor.sdk.library.ResultCallback;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.player.components.app_videoview.PlayerDebugInfo;

public class SinglePlaySourceHandler {

    private int sourceIndex;

    /**
     * Index into playSources.parse. Only reset, switchAnalysis and updateAnalysisAndPlay change
     * it, so play() retries the current line.
     */
    private int parseIndex;

    private DetailsFragment detailsFragment;

    private PlaySources playSources;

    private OnRequestStateListener requestListener;

    public SinglePlaySourceHandler(DetailsFragment detailsFragment, PlaySources playSources) {
        this.detailsFragment = detailsFragment;
        this.playSources = playSources;
    }

    private void playLineAt(int sourcePos, int parsePos) {
        this.sourceIndex = sourcePos;

        String videoLink = playSources.data.get(sourcePos).url;
        // The parse entry is a prefix with the link appended as is, so entry "P" and link "L" give
        // "PL".
        String requestUrl = playSources.parse.get(parsePos) + videoLink;

        if (detailsFragment.activity.isScreen) {
            requestUrl += "&projection=1";
        }

        detailsFragment.addFlowMsg("视频解析-播放线路：" + playSources.name +
                "(第1个)的第" + (parsePos + 1) + "条线路：" + playSources.parse.get(parsePos) + videoLink);

        PlayerDebugInfo.sourceName = playSources.name + "(第1个)";
        PlayerDebugInfo.lineNumber = parsePos + 1;
        PlayerDebugInfo.parseUrl = playSources.parse.get(parsePos);
        PlayerDebugInfo.lineInfo = "第" + (parsePos + 1) + "条线路(" + playSources.parse.get(parsePos) + videoLink + ")";
        PlayerDebugInfo.videoUrl = videoLink;
        detailsFragment.updatePlayKernel(playSources);
        detailsFragment.activity.updateDebug();

        String finalRequestUrl = requestUrl;
        detailsFragment.analysisNetWorkService.getVideoAnalysis(requestUrl).enqueue(new ResultCallback<VideoAnalysis>() {
            @Override
            public void success(VideoAnalysis videoAnalysis) {
                // Replies that arrive after the fragment stopped running are ignored.
                if (videoAnalysis == null || detailsFragment == null || !detailsFragment.isRun()) {
                    return;
                }

                // A reply for an older source or line is dropped, so it can't override or switch
                // away from a newer attempt.
                if (!isCurrentSource(sourcePos, parsePos)) {
                    return;
                }

                if (!StringUtils.isEmpty(videoAnalysis.url)) {
                    if (requestListener != null) {
                        requestListener.success(videoAnalysis, finalRequestUrl);
                    }
                } else {
                    detailsFragment.addFlowMsg("4k解析-视频播放地址为空");
                    switchAnalysis();
                }
            }

            @Override
            public void error(String message) {
                if (!detailsFragment.isRun()) {
                    return;
                }
                detailsFragment.addFlowMsg("4k解析-解析失败：" + message);
                // The failure is recorded with status 500 before the stale check, so every failed
                // request is logged, even an older one.
                detailsFragment.parseSuccessList.add(new DetailsFragment.ParseStatus(500, finalRequestUrl));

                if (!isCurrentSource(sourcePos, parsePos)) {
                    return;
                }

                detailsFragment.activity.load.dismiss();
                switchAnalysis();
            }
        });
    }

    private boolean isCurrentSource(int sourcePos, int parsePos) {
        return sourcePos == sourceIndex && parsePos == parseIndex;
    }

    public void play(int sourcePos) {
        playLineAt(sourcePos, parseIndex);
    }


    /**
     * 初始化解析线路
     */
    public void reset() {
        parseIndex = 0;
        PlayerDebugInfo.lineInfo = "第" + (parseIndex + 1) + "条线路(" + playSources.parse.get(parseIndex) + ")";
    }

    public void setOnRequestStateListener(OnRequestStateListener listener) {
        this.requestListener = listener;
    }

    public void switchAnalysis() {
        detailsFragment.addFlowMsg("切换解析-4k");
        detailsFragment.activity.isPlay = false;

        // With three parse lines, parseIndex 2 is the last one, so the listener gets error() and
        // nothing more is tried.
        if (parseIndex == playSources.parse.size() - 1) {
            // 已经是最后一条解析线路
            if (requestListener != null) {
                requestListener.error();
            }
            return;
        }

        parseIndex++;
        PlayerDebugInfo.lineInfo = "第" + (parseIndex + 1) + "条线路(" + playSources.parse.get(parseIndex) + ")";
        play(sourceIndex);
    }

    /**
     * Does the same as switchAnalysis but plays the given position, and it neither logs nor
     * updates PlayerDebugInfo.lineInfo.
     */
    public void updateAnalysisAndPlay(int position) {
        detailsFragment.activity.isPlay = false;

        if (parseIndex == playSources.parse.size() - 1) {
            // 已经是最后一条解析线路
            if (requestListener != null) {
                requestListener.error();
            }
            return;
        }

        parseIndex++;
        play(position);
    }

    public interface OnRequestStateListener {

        void success(VideoAnalysis videoAnalysis, String finalRequestUrl);

        void error();
    }
}
