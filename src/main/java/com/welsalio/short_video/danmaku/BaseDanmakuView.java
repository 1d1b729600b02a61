/*
 * Danmaku overlay that the video player drives as a control component. One DanmakuContext, built
 * in the constructor, is shared by all setters, and onPlayStateChanged uses it with the parser to
 * prepare, pause, resume, clear and release the engine. sendDanmaku drops entries that match
 * keywordRegex, turns the rest into engine items stamped with the current time and adds them. If a
 * drawer is given, onMeasure takes its specs and records the height that setMaximumLines later
 * turns into a line limit.
 */
package com.welsalio.short_video.danmaku;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.view.animation.Animation;

import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.e;
import master.flame.danmaku.danmaku.model.android.j;
import master.flame.danmaku.danmaku.model.d;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 弹幕视图
 */
public class BaseDanmakuView extends DanmakuView implements IControlComponent {

    private OnCustomDrawDanmakuView drawer;
    private String keywordRegex = "";
    /**
     * The config holds this map by reference, and setMaximumLines fills it and hands it back.
     */
    private Map<Integer, Integer> maxLinesMap;

    private Map<Integer, Boolean> overlapMap;

    private DanmakuContext config;
    private BaseDanmakuParser parser;
    /**
     * Stays zero until onMeasure runs with a drawer, and until then toPixelHeight falls back to
     * the screen height.
     */
    private int measuredHeight;


    /**
     * The context must be an Activity, since updateFrameRate casts it to read the display refresh
     * rate.
     */
    public BaseDanmakuView(Context context, OnCustomDrawDanmakuView drawer) {
        super(context);
        this.drawer = drawer;

        maxLinesMap = new HashMap<>();
        overlapMap = new HashMap<>();
        config = DanmakuContext.create();
        config.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        config.setDanmakuStyle(2, 8)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.4f)
                .setDanmakuTransparency(1)
                .setDanmakuMargin(5)
                .setMaximumLines(maxLinesMap)
                .preventOverlapping(overlapMap)
                .setCacheStuffer(new j(), null)
                .setCacheStuffer(new TransparentCacheStuffer(), null);
        config.preventOverlapping(overlapMap);
        // prepare receives this parser when play state 1 arrives.
        parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new e();
            }
        };
        enableDanmakuDrawingCache(true);
        updateFrameRate();
    }

    /**
     * Cache stuffer whose stroke and background steps are empty, so the base versions of those two
     * never run. Measuring is left to the base class.
     */
    private static class TransparentCacheStuffer extends j {

        final Paint paint = new Paint();


        @Override
        public void measure(d danmaku, TextPaint paint, boolean fromWorkerThread) {


            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(d danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {

        }

        @Override
        public void drawBackground(d danmaku, Canvas canvas, float left, float top) {

        }
    }

    /**
     * 发送弹幕
     *
     * @param danmaku 弹幕内容
     */
    public void sendDanmaku(Danmaku danmaku) {
        // Null entries and null text are dropped silently.
        if (danmaku == null || danmaku.getText() == null) {
            return;
        }

        if (danmaku.getText().matches(keywordRegex)) {
            //会屏蔽弹幕
            return;
        }

        config.setCacheStuffer(new TransparentCacheStuffer(), null);

        // If this returns null there is nothing to add, so the entry is dropped.
        d d = config.t.createDanmaku(danmaku.getPosition());
        if (d == null) {
            return;
        }
        d.m = (danmaku.getText());
        d.y = 0;
        d.setTime(getCurrentTime());
        // Text size is converted from sp to pixels. A color that fails isValidColor, such as
        // "#FFF" or "red", becomes black.
        d.v = PlayerUtils.sp2px(getContext(), danmaku.getTextSize());
        d.q = isValidColor(danmaku.getColor()) ? Color.parseColor(danmaku.getColor()) : Color.BLACK;
        d.w = (0);
        d.t = (0);


        addDanmaku(d);
    }


    /**
     * 构建自定义的SpannableStringBuilder
     *
     * @param drawable 图片
     * @param danmaku  弹幕内容
     * @return 带图片和粗体样式的文本
     */
    private SpannableStringBuilder buildStyledText(Drawable drawable, Danmaku danmaku) {
        // Example with text "hi": the builder holds "hi", the image span covers 0–2, the append
        // makes "hi hi", and bold is set on 0–2. The bold therefore lies under the image, and the
        // appended copy stays plain.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(danmaku.getText());


        // 图片覆盖原文本
        spannableStringBuilder.setSpan(new DanmakuImageSpan(drawable), 0, danmaku.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 追加文本
        spannableStringBuilder.append(" " + danmaku.getText());

        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, danmaku.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 判断是否是有效颜色
     *
     * @param hex 颜色字符串，如 #FFFFFF
     * @return 是否有效
     */
    private boolean isValidColor(String hex) {
        // Accepts exactly 6 hex digits after '#', in either case.
        String regex = "^#([A-Fa-f0-9]{6})$";
        // A null hex throws here, so a Danmaku with a null color fails inside sendDanmaku.
        return hex.matches(regex);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Each case acts on the engine only as its guards allow. State 3 resumes only a prepared,
        // paused engine, and 4 pauses only a prepared one. State 1 restarts an engine that is
        // already prepared, then prepares again with the shared parser and config. State 5 clears
        // queued and on-screen danmaku, and 0 releases the engine.
        switch (playState) {
            case 0:

                release();
                break;
            case 3:
                if (isPrepared() && isPaused()) {
                    resume();
                }
                break;

            case 4:
                if (isPrepared()) {
                    pause();
                }
                break;

            case 1:
                if (isPrepared()) {
                    restart();
                }
                prepare(parser, config);//准备播放
                break;

            case 5:
                clear();
                clearDanmakusOnScreen();
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * 设置透明度
     *
     * @param transparency 透明度
     */
    public void setTransparency(float transparency) {
        config.setDanmakuTransparency(transparency);
    }


    /**
     * 显示或隐藏顶部弹幕
     */
    public void setTopVisibility(boolean f) {
        config.setFTDanmakuVisibility(!f);
    }

    /**
     * 显示或隐藏底部弹幕
     */
    public void setBottomVisibility(boolean f) {
        config.setFBDanmakuVisibility(!f);
    }

    /**
     * 显示或隐藏滚动弹幕
     */
    public void setRollVisibility(boolean f) {
        config.setR2LDanmakuVisibility(!f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With a drawer, its {width spec, height spec} replaces the incoming specs. The height
        // spec's size is kept for toPixelHeight.
        if (drawer != null) {
            int[] ints = drawer.draw(this);
            measuredHeight = MeasureSpec.getSize(ints[1]);
            super.onMeasure(ints[0], ints[1]);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int toPixelHeight(float r) {
        // r is a percentage of the height. Example: a measured height of 2000 and r of 50 give
        // 2000 × 50 / 100 + 2 = 1002 px, which setMaximumLines divides into 10 lines.
        int pick = measuredHeight == 0 ? getResources().getDisplayMetrics().heightPixels : measuredHeight;
        float s = pick * r;
        return (int) (s / 100) + 2;
    }

    /**
     * 设置弹幕最大显示行数
     */
    public void setMaximumLines(DanmakuDisplayConfig displayConfig) {
        // One value is applied to keys 1, 5 and 4 of the max-lines map: the pixel height as lines
        // of 100 px, as myDanmakuView counts its lines.
        int h = toPixelHeight(displayConfig.getDisplay()) / 100;
        maxLinesMap.put(1, h);
        maxLinesMap.put(5, h);
        maxLinesMap.put(4, h);
        config.setMaximumLines(maxLinesMap);
    }

    /**
     * 设置屏蔽关键词
     *
     * @param keywords 关键词集合
     */
    public void setKeyword(Set<String> keywords) {

        // A null or empty set resets the filter.
        if (keywords == null || keywords.size() == 0) {
            keywordRegex = "";
            return;
        }
        // {"a","b"} becomes ".*(a|b).*". The trailing '|' is removed below. Keywords are quoted,
        // so metacharacters match literally.
        StringBuffer stringBuffer = new StringBuffer(".*(");
        for (String string : keywords) {
            stringBuffer.append(Pattern.quote(string) + "|");
        }
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        keywordRegex = stringBuffer.append(").*").toString();
    }

    /**
     * 弹幕速度
     *
     * @param speed 滚动速度系数
     */
    public void setSpeed(int speed) {
        // The integer speed is widened to the float factor and replaces the 1.2 set in the
        // constructor.
        config.setScrollSpeedFactor(speed);
    }

    /**
     * 更新帧率
     */
    private void updateFrameRate() {
        float frameRate = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRefreshRate();
        // 1000 ms is divided by the refresh rate and truncated, so 60 Hz gives 16 and 120 Hz gives
        // 8.
        int newUpdate = (int) (1000 / frameRate);

        config.setFrameUpateRate(newUpdate);
    }

    /**
     * draw must return at least two entries, since onMeasure reads indexes 0 and 1 on every
     * measure pass while a drawer is set.
     */
    public interface OnCustomDrawDanmakuView {
        /**
         * 提供弹幕视图的测量规格
         *
         * @param danmakuView 弹幕视图
         * @return {宽度测量规格, 高度测量规格}
         */
        int[] draw(DanmakuView danmakuView);
    }


}
