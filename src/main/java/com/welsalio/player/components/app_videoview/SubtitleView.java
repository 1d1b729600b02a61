/*
 * Draws two independent subtitle tracks, bottom and top, each loaded from a URL and kept in step
 * with playback by polling. When a track's parse succeeds, it stores its cues and starts an
 * updater that reruns every interval ms on that track's Handler. The updater finds the cue at the
 * player's position and shows it, and a hider clears the text after the cue's duration. Text made
 * only of Chinese ideographs, and any text when no keys are set, is converted from traditional to
 * simplified; otherwise it is translated remotely. Play state callbacks pause and resume polling,
 * and close() ends it.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.vlion.ad.inland.base.util.md5.MD5Utils;

import com.dormelor.sdk.library.AnalysisServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.app.utlis.RandomUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.player.subtitles.Subtitle;
import com.welsalio.player.subtitles.SubtitleParser;
import com.welsalio.videoplayer.controller.BaseComponent;
import com.welsalio.videoplayer.util.PlayerUtils;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 字幕的实现
 */
public class SubtitleView extends BaseComponent {

    private TextView bottomText; // 底部
    private List<Subtitle> bottomSubtitles; // 底部字幕
    /**
     * Index of the cue now shown, -1 before any. Each new lookup is compared with it so the same
     * cue is not shown twice.
     */
    private int bottomIndex = -1;
    private boolean bottomEnabled;
    /**
     * Last found index, tried first by findSubtitleIndex because the next poll usually lands in
     * the same cue. It is reset to 0 on each load so it is always a valid list index.
     */
    private int bottomHint = 0;

    private TextView topText; // 顶部
    private List<Subtitle> topSubtitles; // 顶部字幕
    private int topIndex = -1;
    private boolean topEnabled;
    private int topHint = 0;

    private FrameLayout container;

    private int interval = 200;

    private Handler bottomHandler = new Handler();
    private Handler topHandler = new Handler();

    /**
     * Sizes are in sp, since TextView.setTextSize with no unit uses sp. The large sizes are used
     * in full screen.
     */
    private int smallTopSize = 18;
    private int largeTopSize = 28;

    private int smallBottomSize = 14;
    private int largeBottomSize = 24;

    /**
     * Both must be non-empty for showText to use remote translation, and both are set through
     * setKey.
     */
    private String secretKey;
    private String appId;


    public SubtitleView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sub_title_view;
    }


    @Override
    public void initView() {
        bottomText = findViewById(R.id.bottom_sub_title);
        topText = findViewById(R.id.top_sub_title);
        container = findViewById(downloader.R.id.layout);
    }

    // 设计字体的大小
    private void setTextSizes(int sizeb, int sizet) {
        bottomText.setTextSize(sizeb);
        topText.setTextSize(sizet);
    }

    /**
     * @param bURL 底部url
     */
    public void setBURL(String bURL) {
        // The parser reports back through the listener. Only success changes state, so a failed
        // load leaves the track as it was.
        SubtitleParser.parse(bURL, new SubtitleParser.OnSubtitleParserListener() {
            @Override
            public void success(List<Subtitle> subtitles) {
                // Index -1 and hint 0 restart the lookup for the new list, so its first matching
                // cue is shown even if it has the old index.
                bottomIndex = -1;
                bottomHint = 0;
                bottomSubtitles = subtitles;
                bottomEnabled = true;
                // Starts the polling loop, and from then on the updater reposts itself.
                bottomHandler.postDelayed(bottomUpdater, interval);
            }

            @Override
            public void error() {

            }
        });
    }

    public void setTURL(String tURL) {
        SubtitleParser.parse(tURL, new SubtitleParser.OnSubtitleParserListener() {
            @Override
            public void success(List<Subtitle> subtitles) {
                topIndex = -1;
                topHint = 0;
                topSubtitles = subtitles;
                topEnabled = true;
                topHandler.postDelayed(topUpdater, interval);
            }

            @Override
            public void error() {

            }
        });
    }

    /***
     * 计算出字幕
     * @param hint 提示
     * @param mSubtitles 字幕片段
     * @param position 当前位置
     * @return 当前显示的字幕片段的位置
     */
    private int findSubtitleIndex(int hint, List<Subtitle> mSubtitles, long position) {
        // The binary search holds only when cues are sorted by start time and do not overlap. Both
        // ends of a cue are inclusive.
        if (mSubtitles != null && mSubtitles.size() > 0) {
            int begin = 0;
            int end = mSubtitles.size() - 1;
            Subtitle t = mSubtitles.get(hint);
            if (position >= t.getStartTime() && position <= t.getEndTime()) {
                return hint; // 在提示范围内
            }

            // Example: cues 0-1000, 2000-3000 and 4000-5000, hint 0, position 4500. The hint
            // misses. Mid 1 ends at 3000, which is before 4500, so begin becomes 2. Mid 2 contains
            // 4500, and 2 is returned.
            while (begin <= end) {
                // Written this way so that begin + end cannot overflow int.
                int mid = (end - begin) / 2 + begin;

                Subtitle temp = mSubtitles.get(mid);
                if (position >= temp.getStartTime() && position <= temp.getEndTime()) {
                    return mid;
                } else if (position < temp.getStartTime()) {
                    end = mid - 1;
                } else {
                    begin = mid + 1;
                }
            }
            // No cue contains the position, so the result is -1. For cues 0-1000 and 2000-3000
            // at 1500 the result is -1. Before the first cue it is -1 too.
            return -1;
        }
        return -1;
    }

    Runnable bottomUpdater = new Runnable() {
        @Override
        public void run() {
            if (bottomEnabled) {
                long position = controlWrapper.getCurrentPosition();
                int index = findSubtitleIndex(bottomHint, bottomSubtitles, position);
                // Reposted before the early returns, so polling goes on through gaps between cues
                // and while the same cue stays current. Only a disabled track stops the loop.
                bottomHandler.postDelayed(bottomUpdater, interval);
                if (index <= -1) return; // 没找到合适的字幕
                if (bottomIndex == index) return; // 和之前的字幕是同一条
                bottomIndex = index;
                bottomHint = index;
                // Cancels the previous cue's hider so it cannot hide this new text early.
                bottomHandler.removeCallbacks(bottomHider);
                Subtitle subtitle = bottomSubtitles.get(bottomIndex);
                showText(bottomText, subtitle.getText());
                // The text stays up for the cue's length: a cue from 1000 to 4000 ms is hidden
                // 3000 ms later unless a newer cue replaces it first.
                long time = subtitle.getEndTime() - subtitle.getStartTime();
                bottomHandler.postDelayed(bottomHider, time);
            }
        }
    };

    Runnable topUpdater = new Runnable() {
        @Override
        public void run() {
            if (topEnabled) {
                long position = controlWrapper.getCurrentPosition();
                int index = findSubtitleIndex(topHint, topSubtitles, position);
                topHandler.postDelayed(topUpdater, interval);
                if (index <= -1) return; // 没找到合适的字幕
                if (topIndex == index) return; // 和之前的字幕是同一条
                topIndex = index;
                topHint = index;
                topHandler.removeCallbacks(topHider);
                Subtitle subtitle = topSubtitles.get(topIndex);
                showText(topText, subtitle.getText());
                long time = subtitle.getEndTime() - subtitle.getStartTime();
                topHandler.postDelayed(topHider, time);
            }
        }
    };

    Runnable bottomHider = new Runnable() {
        @Override
        public void run() {
            // Clearing the tag makes any translation reply still pending for this text drop
            // itself, so a hidden line does not reappear.
            bottomText.setTag(null);
            bottomText.setVisibility(View.GONE);

        }
    };

    Runnable topHider = new Runnable() {
        @Override
        public void run() {
            topText.setTag(null);
            topText.setVisibility(View.GONE);
        }
    };

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState){
            // Play state 7 restarts polling for each enabled track, and state 6 removes the
            // pending updaters. Pending hiders are left to run.
            case 7:
                if(bottomEnabled){
                    bottomHandler.postDelayed(bottomUpdater, interval);
                }
                if(topEnabled){
                    topHandler.postDelayed(topUpdater, interval);
                }
                break;
            case 6:
                bottomHandler.removeCallbacks(bottomUpdater);
                topHandler.removeCallbacks(topUpdater);
                break;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
      // A View callback, run when the visibility of this view or an ancestor changes. It resets
      // the text sizes to the fixed ones for the current screen mode, replacing any sizes set by
      // setSize.
      if(controlWrapper.isFullScreen()){
          setTextSizes(largeBottomSize,largeTopSize);
      }else {
          setTextSizes(smallBottomSize,smallTopSize);
      }
    }


    public void setKey(String appId,String secretKey){
        this.appId = appId;
        this.secretKey = secretKey;
    }

    /**
     * True only if every character is between U+4E00 and U+9FA5. Spaces, punctuation, digits or
     * Latin letters make it false, and so does an empty string.
     */
    private boolean isChinese(String name){
        String regex = "^[\\u4E00-\\u9FA5]+$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(name).matches();
    }

    private void showText(TextView textView,String name){
        // A fresh token for each call marks the latest text on this view. The translation
        // callbacks compare it by identity and return without touching the view once a newer line
        // or a hider has replaced it.
        final Object request = new Object();
        textView.setTag(request);
        if(isChinese(name)){//判断是否为中文
            textView.setVisibility(VISIBLE);
            textView.setText(ChineseConverter.convert(name, ConversionType.T2S, context));
        }else if(StringUtils.isEmpty(appId)||StringUtils.isEmpty(secretKey)){
            textView.setVisibility(VISIBLE);
            textView.setText(ChineseConverter.convert(name, ConversionType.T2S, context));
        } else {
            // sign is the MD5 of appId, text, a random 16-letter salt and the secret key, joined
            // in that order. The text and appId are URL-encoded in the query, while salt and sign
            // are not, and the secret key itself is not sent.
            String salt = RandomUtils.getRandomLetters(16);
            String words = appId + name + salt +secretKey;
            String sign = MD5Utils.getMD5Code(words);
            String url = "http://api.fanyi.baidu.com/api/trans/vip/translate?q="+encodeQuery(name)+
                    "&from=auto&to=zh&appid="+encodeQuery(appId)+"&salt="+salt+"&sign="+sign;
            AnalysisServiceFactory.generate().translate(url).enqueue(new Callback<Translate>() {
                @Override
                public void onResponse(Call<Translate> call, Response<Translate> response) {
                    if(textView.getTag()!=request) return;
                    textView.setVisibility(VISIBLE);
                    Translate translate = response.body();
                    // Only the first result's dst is shown. A missing body or an empty result list
                    // shows the failure text instead.
                    if(translate!=null&&translate.transResult!=null&&translate.transResult.size()>0){
                        textView.setText(translate.transResult.get(0).dst);
                    }else {
                        textView.setText("字幕翻译失败");
                    }
                }

                @Override
                public void onFailure(Call<Translate> call, Throwable t) {
                    if(textView.getTag()!=request) return;
                    textView.setVisibility(VISIBLE);
                    textView.setText("字幕翻译失败");
                }
            });
        }
    }
    private static String encodeQuery(String value){
        try {
            // UTF-8 is always supported in Java, so the checked exception is rewrapped as an
            // unchecked one. Example: "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setSize(int width, int height){
        // Scales the small sizes and both margins by the width-to-height ratio. For 400 by 200 the
        // ratio is 2.0, which gives text sizes 28 and 36 and margins of 40 dp. Casts truncate, and
        // the next visibility change resets the text sizes.
        float size = (float)width / height;
        setTextSizes((int) (smallBottomSize*size),(int) (smallTopSize *size));
        int baseMargin = 20;
        // The new params replace the layout's own: full width, as tall as the text, and pinned to
        // the bottom. The top text gets the same params pinned to the top.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = PlayerUtils.dp2px(context,(int)(baseMargin*size));
        bottomText.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        topParams.gravity = Gravity.TOP;
        topParams.topMargin = PlayerUtils.dp2px(context,(int)(baseMargin*size));
        topText.setLayoutParams(topParams);
    }

    public void close(){
        // With the flags off, each updater stops reposting on its next run, which ends both loops.
        // A later setBURL or setTURL turns that track back on.
        topEnabled = false;
        bottomEnabled = false;
        bottomText.setVisibility(GONE);
        topText.setVisibility(GONE);
    }

    /**
     * Reply body of the translation call. Only the first entry of transResult and its dst are
     * read.
     */
    public static class Translate{
        public String from;
        public String to;
        public List<TransResult> transResult;

        @Override
        public String toString() {
            return "Translate{" +
                    "from='" + from + '\'' +
                    ", to='" + to + '\'' +
                    ", trans_result=" + transResult +
                    '}';
        }

        public static class TransResult{
            public String src;
            public String dst;

            @Override
            public String toString() {
                return "TransResult{" +
                        "src='" + src + '\'' +
                        ", dst='" + dst + '\'' +
                        '}';
            }
        }
    }


}
