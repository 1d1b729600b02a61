/*
 * Runs a danmaku overlay on top of the video player. It keeps one DanmakuContext set up with bold
 * text, line limits and overlap rules, and creates items through it for local messages, official
 * messages and bullets scheduled by playback time. The player drives it through IControlComponent:
 * onPlayStateChanged prepares, pauses, resumes, releases or clears the view, and setProgress looks
 * up the formatted time in vbsMap to post that second's stored bullets. The setting methods change
 * the shared context, or fields that later add calls read, so setTextSize and setKeyword affect
 * only items added after them.
 */
package com.welsalio.app.dkplayer.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welsalio.app.api.pojo.video.VideoBulletScreen;
import com.welsalio.app.dkplayer.R;
import com.welsalio.short_video.danmaku.DanmakuImageSpan;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SizeUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.RoundedBitmapHelper;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.e;
import master.flame.danmaku.danmaku.model.android.j;
import master.flame.danmaku.danmaku.model.d;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 弹幕类
 */
public class myDanmakuView extends DanmakuView implements IControlComponent {
    private Map<String, List<d>> baseDanmakus;
    private DanmakuContext danmakuContext;
    private BaseDanmakuParser parser;
    private AppCompatActivity activity;
    /**
     * The same map object is handed to the context in the constructors and is then changed in
     * place by setMaximumLines.
     */
    private Map<Integer, Integer> maximumLines;
    /**
     * Holds overlap flags keyed by the item types that positions 0, 1 and 2 create (1, 5 and 4).
     * setMaximumLines flips these flags and passes the map to the context again.
     */
    private HashMap<Integer, Boolean> preventOverlapping;
    /**
     * Keys are time strings in the format PlayerUtils.stringForTime produces; setProgress posts
     * every bullet in the list stored under the current time.
     */
    private Map<String, List<VideoBulletScreen>> vbsMap;
    /**
     * 优化重复发送问题
     */
    private String lastTime;
    private boolean shown = false;
    /**
     * Read by addendumOfficial and by the bullets setProgress posts; it stays 0 until setTextSize
     * is called.
     */
    private int textSize;
    /**
     * Regex built by setKeyword; isShowBullet drops any text that this pattern fully matches.
     */
    private String keywordPattern = "";
    private Handler handler;
    /**
     * Gives the 0–199 ms jitter used when setProgress posts bullets.
     */
    private Random random;

    /**
     * Sets up the view and its context. The three constructors repeat the same steps, so a change
     * to setup has to be made in each of them. The layout params fill the parent, with a 10 dp top
     * margin.
     */
    public myDanmakuView(Context context) {
        super(context);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutParams.topMargin = SizeUtils.dp2px(getContext(), 10);
        setLayoutParams(mLayoutParams);
        // maximumLines starts empty, and overlap prevention starts off for types 1, 5 and 4.
        maximumLines = new HashMap<>();
        preventOverlapping = new HashMap<>();
        // 弹幕类型 1、5、4
        preventOverlapping.put(1, false);
        preventOverlapping.put(5, false);
        preventOverlapping.put(4, false);
        danmakuContext = DanmakuContext.create();
        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        // setCacheStuffer runs twice here, with RoundRectStuffer last. Each add method sets its
        // own stuffer again before it creates an item.
        danmakuContext.setTypeface(typeface)
                .setDanmakuStyle(2, 8)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setCacheStuffer(new j(), null)
                .setCacheStuffer(new RoundRectStuffer(), null)
                .setMaximumLines(maximumLines)
                .preventOverlapping(preventOverlapping)
                .setDanmakuTransparency(1)
                .setDanmakuMargin(AutoSizeUtils.dp2px(getContext(), 5));

        // parse() only returns a new e() and reads no source; items reach the view through the add
        // methods.
        parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new e();
            }
        };
        // vbsMap is concurrent here, but setVbsMap can replace it with any Map the caller passes
        // in.
        vbsMap = new ConcurrentHashMap<>();
        enableDanmakuDrawingCache(true);
        lastTime = "";
        handler = new Handler();
        random = new Random();
    }

    /**
     * Same setup as the one-argument constructor, with the attributes passed on to the superclass.
     */
    public myDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutParams.topMargin = SizeUtils.dp2px(getContext(), 10);
        setLayoutParams(mLayoutParams);
        maximumLines = new HashMap<>();
        preventOverlapping = new HashMap<>();
        preventOverlapping.put(1, false);
        preventOverlapping.put(5, false);
        preventOverlapping.put(4, false);

        danmakuContext = DanmakuContext.create();
        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        danmakuContext.setTypeface(typeface)
                .setDanmakuStyle(2, 8)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setCacheStuffer(new j(), null)
                .setCacheStuffer(new RoundRectStuffer(), null)
                .setMaximumLines(maximumLines)
                .preventOverlapping(preventOverlapping)
                .setDanmakuTransparency(1)
                .setDanmakuMargin(AutoSizeUtils.dp2px(getContext(), 5));

        parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new e();
            }
        };
        vbsMap = new ConcurrentHashMap<>();
        enableDanmakuDrawingCache(true);
        lastTime = "";
        handler = new Handler();
        random = new Random();
    }

    /**
     * Same setup as the one-argument constructor, with the attributes and default style passed on
     * to the superclass.
     */
    public myDanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutParams.topMargin = SizeUtils.dp2px(getContext(), 10);
        setLayoutParams(mLayoutParams);
        maximumLines = new HashMap<>();
        preventOverlapping = new HashMap<>();
        preventOverlapping.put(1, false);
        preventOverlapping.put(5, false);
        preventOverlapping.put(4, false);

        danmakuContext = DanmakuContext.create();
        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        danmakuContext.setTypeface(typeface)
                .setDanmakuStyle(2, 8)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setCacheStuffer(new j(), null)
                .setCacheStuffer(new RoundRectStuffer(), null)
                .setMaximumLines(maximumLines)
                .preventOverlapping(preventOverlapping)
                .setDanmakuTransparency(1)
                .setDanmakuMargin(AutoSizeUtils.dp2px(getContext(), 5));

        parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new e();
            }
        };
        vbsMap = new ConcurrentHashMap<>();
        enableDanmakuDrawingCache(true);
        lastTime = "";

        handler = new Handler();
        random = new Random();
    }

    /**
     * 获取屏幕显示行数
     *
     * @param percentage
     */
    private int getLineCount(float percentage) {
        // Multiplies the screen height by the fraction, divides by 100, then adds one. For a 2000
        // px screen, 0.25 gives 500 / 100 + 1 = 6 lines, and 1.25 gives 2500 / 100 + 1 = 26 lines.
        int screenHeight = DeviceDataUtils.getScreenHeight(getContext());
        return ((int) (screenHeight * percentage)) / 100 + 1;
    }

    /**
     * 显示带有Icon的文本
     */
    private SpannableStringBuilder buildIconText(Drawable drawable, String text) {
        // The builder starts as the text, and " " + text is then appended, so the text appears
        // twice with a space between. The span covers only the first copy (0 to text.length());
        // for "hi" the result is "hi hi", with the span on the first two characters.
        SpannableStringBuilder mSpannable = new SpannableStringBuilder(text);
        DanmakuImageSpan imageSpan = new DanmakuImageSpan(drawable);
        mSpannable.setSpan(imageSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpannable.append(" " + text);
        return mSpannable;
    }

    private boolean isValidColor(String color) {
        // Accepts only # followed by exactly six hex digits, in either case. "#FF00aa" passes,
        // while "#FFF" and eight-digit forms fail. The pattern is compiled again on each call.
        Pattern p = Pattern.compile("^#([A-Fa-f0-9]{6})$");
        Matcher m = p.matcher(color);
        return m.matches();
    }

    /**
     * 本地弹幕添加
     */
    public void addendum(String text, boolean isUserSelf) {
        // Uses these defaults: white, size 14, position 0, no icon and no delay.
        addendum(text, isUserSelf, Color.WHITE, 14, 0, 0);
    }

    /**
     * @param text
     * @param isUserSelf
     * @param color      颜色
     * @param size       文字大小
     * @param position   0 正常弹幕 1置顶 2置低
     * @param type       1 带图标
     */
    public void addendum(String text, boolean isUserSelf, @ColorInt int color, int size, int position, int type) {
        // Passes a zero delay, so the item is timed at the view's current time.
        addendum(text, isUserSelf, 0L, color, size, position, type);
    }

    /**
     * @param text
     * @param isUserSelf 是否是用户自己发送的弹幕
     * @param color      颜色
     * @param size       文字大小
     * @param position   0 正常弹幕 1置顶 2置低
     * @param type       1 带图标
     */
    public void addendum(String text, boolean isUserSelf, String color, int size, int position, int type) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        // setProgress checks each colour with isValidColor before calling this.
        addendum(text, isUserSelf, 0L, Color.parseColor(color), size, position, type);
    }

    /**
     * 本地弹幕添加
     *
     * @param text       弹幕内容
     * @param isUserSelf 是否是用户自己的弹幕
     * @param delay      毫秒 延迟发送
     * @param color      颜色
     * @param size       弹幕大小 sp
     * @param position   0 正常弹幕 1置顶 2置低
     * @param type       1 带图标
     */
    public void addendum(String text, boolean isUserSelf, long delay, @ColorInt int color, int size, int position, int type) {
        // Text that the keyword pattern matches is dropped and nothing is created; newAddendum
        // skips this check. text must not be null, because String.matches is called on it.
        if (isShowBullet(text)) {
            // Puts a fresh j on the shared context for every add, replacing the RoundRectStuffer
            // that addendumOfficial sets.
            danmakuContext.setCacheStuffer(new j(), null);
            d danmaku;
            // Position 0 and any unknown value create type 1, 1 creates type 5, and 2 creates type
            // 4. These are the keys that setMaximumLines limits.
            switch (position) {
                case 0:
                default:
                    danmaku = danmakuContext.t.createDanmaku(1);
                    break;
                case 1:
                    danmaku = danmakuContext.t.createDanmaku(5);
                    break;
                case 2:
                    danmaku = danmakuContext.t.createDanmaku(4);
                    break;
            }

            // A null result ends the call, and nothing is added.
            if (danmaku == null) {
                return;
            }
            if (type == 1) {
                // The icon side is size + 5 in dp, so size 14 gives a 19 dp square. The bounds are
                // set on the shared RoundedBitmapHelper.background before the text is built.
                int newSize = PlayerUtils.dp2px(getContext(), size + 5);
                RoundedBitmapHelper.background.setBounds(0, 0, newSize, newSize);
                SpannableStringBuilder buildIconText = buildIconText(RoundedBitmapHelper.background, text);
                danmaku.m = buildIconText;
            } else {
                danmaku.m = text;
            }
            // y is 1 for the user's own items and 0 otherwise; addendumOfficial always sets 1.
            if (isUserSelf) {
                danmaku.y = 1;
            } else {
                danmaku.y = 0;
            }
            // The time is the view's current time plus delay in ms, so a delay of 500 places the
            // item half a second ahead.
            danmaku.setTime(getCurrentTime() + delay);
            // size is given in sp and converted to px; color is stored unchanged as an int.
            danmaku.v = PlayerUtils.sp2px(getContext(), size);
            danmaku.q = color;
            danmaku.w = 0;
            addDanmaku(danmaku);
        }
    }

    /**
     * 添加官方弹幕
     *
     * @param text 官方弹幕
     */
    public void addendumOfficial(String text) {
        // Switches the context to RoundRectStuffer, whose drawBackground fills a rounded rect in
        // danmaku.t. Every official item is created as type 1.
        danmakuContext.setCacheStuffer(new RoundRectStuffer(), null);
        d danmaku = danmakuContext.t.createDanmaku(1);
        if (danmaku == null) {
            return;
        }
        // Non-empty text gets the official_icon drawable and a parsed background colour in t.
        // Empty text gets no icon and t = 0, an ARGB int with zero alpha.
        if (!StringUtils.isEmpty(text)) {
            Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.official_icon);
            // Uses the textSize field, which is 0 until setTextSize runs; in that case the icon is
            // 5 dp and the text 0 px.
            int newSize = PlayerUtils.dp2px(getContext(), textSize + 5);
            mDrawable.setBounds(0, 0, newSize, newSize);
            SpannableStringBuilder mSpannableStringBuilder = buildIconText(mDrawable, text);
            danmaku.m = mSpannableStringBuilder;
            danmaku.t = Color.parseColor("#65777777");
        } else {
            danmaku.m = "";
            danmaku.t = 0;
        }
        // Unlike addendum, this method makes no keyword check, so official text is never filtered.
        danmaku.y = 1;
        danmaku.I = false;
        danmaku.setTime(getCurrentTime());
        danmaku.v = PlayerUtils.sp2px(getContext(), textSize);
        // The text colour is always red, whatever the input.
        danmaku.q = Color.RED;
        addDanmaku(danmaku);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    /**
     * Returns the live map, so a caller's edits change what setProgress posts.
     */
    public Map<String, List<VideoBulletScreen>> getVbsMap() {
        return vbsMap;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public DanmakuContext getmContext() {
        return danmakuContext;
    }

    @Override
    public void hide() {
        super.hide();
        shown = false;
    }

    /**
     * String.matches needs the whole text to match, which is why setKeyword wraps the alternatives
     * in .* on both sides. The pattern is compiled again on every call.
     */
    public boolean isShowBullet(String text) {
        return !text.matches(keywordPattern);
    }

    /**
     * Follows the same steps as the full addendum, with three differences: no keyword filtering, a
     * fourth position (3 creates type 6, which has no entry in the overlap or line-limit maps),
     * and an icon of size + 10 dp.
     */
    public void newAddendum(String text, boolean isUserSelf, long delay, int color, int size, int position, int type) {
        danmakuContext.setCacheStuffer(new j(), null);
        d danmaku;
        switch (position) {
            case 1:
                danmaku = danmakuContext.t.createDanmaku(5);
                break;
            case 2:
                danmaku = danmakuContext.t.createDanmaku(4);
                break;
            case 3:
                danmaku = danmakuContext.t.createDanmaku(6);
                break;
            case 0:
            default:
                danmaku = danmakuContext.t.createDanmaku(1);
                break;
        }
        if (danmaku == null) {
            return;
        }
        if (type == 1) {
            int newSize = PlayerUtils.dp2px(getContext(), size + 10);
            RoundedBitmapHelper.background.setBounds(0, 0, newSize, newSize);
            SpannableStringBuilder buildIconText = buildIconText(RoundedBitmapHelper.background, text);
            danmaku.m = buildIconText;
        } else {
            danmaku.m = text;
        }
        if (isUserSelf) {
            danmaku.y = 1;
        } else {
            danmaku.y = 0;
        }
        danmaku.setTime(getCurrentTime() + delay);
        danmaku.v = PlayerUtils.sp2px(getContext(), size);
        danmaku.q = color;
        danmaku.w = 0;
        addDanmaku(danmaku);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Each listed state code triggers one action on the view; codes not listed do nothing.
        switch (playState) {
            case 0:
                release();
                break;
            case 3:
                // Resumes only when the view is prepared and paused, so a repeated code does not
                // resume a view that is already running.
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
                // Restarts if the view is already prepared, then always calls prepare with the
                // shared parser and context; this is the only place prepare is called in this
                // class.
                if (isPrepared()) {
                    restart();
                }
                prepare(parser, danmakuContext);
                break;
            case 5:
                // 清空弹幕
                clear();
                clearDanmakusOnScreen();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    public void sendDanBulletChat(String text) {
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        // 弹幕刷新率
        int rate = (int) (1000f / activity.getWindowManager().getDefaultDisplay().getRefreshRate());
        // The frame interval in ms is 1000 / refresh rate, cut to an int: 60 Hz gives 16, 90 Hz
        // gives 11 and 120 Hz gives 8. activity must have a window manager with a default display.
        danmakuContext.setFrameUpateRate(rate);
    }

    public void setBaseDanmakus(Map<String, List<d>> baseDanmakus) {
        this.baseDanmakus = baseDanmakus;
    }

    /**
     * 设置底部弹幕显示状态
     * boolean hidden false为显示  true为不显示
     */
    public void setBottomVisibility(boolean hidden) {
        // hidden is inverted because the context setter takes a visible flag.
        danmakuContext.setFBDanmakuVisibility(!hidden);
    }

    /**
     * 设置关键字
     */
    public void setKeyword(Set<String> shields) {
        // A null or empty set clears the pattern and returns before any regex is built.
        if (shields == null || shields.size() == 0) {
            keywordPattern = "";
            return;
        }
        // Keywords are quoted and joined as regex alternatives, so regex characters inside a
        // keyword match literally. For {"a", "b"} the pattern hides text containing a or b. Since "."
        // skips line breaks, a keyword after a newline is not matched.
        StringBuffer sb = new StringBuffer();
        sb.append(".*(");
        Iterator<String> keys = shields.iterator();
        while (keys.hasNext()) {
            sb.append(Pattern.quote(keys.next()) + "|");
        }
        // Removes the trailing | that the loop leaves. The set is non-empty here, so there is
        // always one to remove.
        sb.deleteCharAt(sb.length() - 1);
        sb.append(").*");
        keywordPattern = sb.toString();
    }

    /**
     * 设置限制行显示
     *
     * @param position
     */
    public void setMaximumLines(int position) {
        // Turns overlap prevention on for types 1, 5 and 4 before the switch; only option 2 turns
        // it back off.
        preventOverlapping.put(1, true);
        preventOverlapping.put(5, true);
        preventOverlapping.put(4, true);
        int lineCount = 0;
        // Options map to screen-height fractions: 0 uses 0.25, 1 uses 0.5, 2 uses 1, 3 uses 0.75,
        // and 4, 5 and any other value use 1.25.
        switch (position) {
            case 0:
                lineCount = getLineCount(0.25f);
                break;
            case 1:
                lineCount = getLineCount(0.5f);
                break;
            case 2:
                lineCount = getLineCount(1f);
                // Overlapping  会导致弹幕重叠
                preventOverlapping.put(1, false);
                preventOverlapping.put(5, false);
                preventOverlapping.put(4, false);
                break;
            case 3:
                lineCount = getLineCount(0.75f);
                break;
            case 4:
                lineCount = getLineCount(1.25f);
                break;
            case 5:
            default:
                lineCount = getLineCount(1.25f);
                break;
        }
        // The same count is set for types 1, 5 and 4; no entry is written for type 6.
        maximumLines.put(1, lineCount);
        maximumLines.put(5, lineCount);
        maximumLines.put(4, lineCount);
        // Both maps are the objects first given in the constructor, and they are passed to the
        // context again after each change.
        danmakuContext.setMaximumLines(maximumLines);
        danmakuContext.preventOverlapping(preventOverlapping);
    }

    @Override
    public void setProgress(int duration, int position) {
        // The position is formatted with PlayerUtils.stringForTime, so vbsMap keys must use the
        // same format to be found.
        String time = PlayerUtils.stringForTime(position);
        // Each distinct time string is handled once; further ticks that format to the same string
        // return here. Because lastTime starts empty, the first tick is always handled.
        if (lastTime.equals(time)) {
            return;
        }
        // 发送自带弹幕
        if (vbsMap != null && vbsMap.containsKey(time)) {
            List<VideoBulletScreen> vbsList = vbsMap.get(time);
            // Each bullet for this time is posted separately with its own random delay, so bullets
            // that share a time key are not all added at the same moment.
            for (int i = 0; i < vbsList.size(); i++) {
                VideoBulletScreen bullet = vbsList.get(i);
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (bullet != null) {
                            // A missing or malformed colour is replaced with white on the bullet
                            // object itself, so the stored entry keeps the new value. The string
                            // that addendum parses is therefore always six-digit hex.
                            if (bullet.color == null || "".equals(bullet.color)) {
                                bullet.color = "#FFFFFF";
                            } else {
                                bullet.color = isValidColor(bullet.color) ? bullet.color : "#FFFFFF";
                            }
                            // The size comes from the textSize field, not from the bullet.
                            addendum(bullet.content, false, bullet.color, textSize, bullet.position, bullet.type);
                        }
                    }
                };
                // Posting goes through b_3; when b_3 is null, this bullet is not posted at all.
                if (b_3 != null) {
                    b_3.postDelayed(r, random.nextInt(200));
                }
            }
        }
        // lastTime is updated even when no bullets exist for this time.
        lastTime = time;
    }

    /**
     * 设置滚动弹幕显示状态
     * boolean hidden false为显示  true为不显示
     */
    public void setRollVisibility(boolean hidden) {
        danmakuContext.setR2LDanmakuVisibility(!hidden);
    }

    /**
     * 设置弹幕滚动速度
     *
     * @param position 0 (0.5倍弹幕速)   1(0.75倍弹幕速)  2(1倍弹幕速) 3(1.25倍弹幕速)
     */
    public void setSpeed(int position) {
        // Slower requested speeds use larger factors. Option 0 (0.5x) uses 2, option 2 (1x) uses
        // 0.8 and option 3 (1.25x) uses 0.4, while option 1 and any unknown value use 1.2, the
        // same value the constructors set.
        float speed;
        switch (position) {
            case 0:
                speed = 2f;
                break;
            case 1:
                speed = 1.2f;
                break;
            case 2:
                speed = 0.8f;
                break;
            case 3:
                speed = 0.4f;
                break;
            default:
                speed = 1.2f;
        }
        danmakuContext.setScrollSpeedFactor(speed);
    }

    public void setTextSize(int textSize) {
        // Only stores the value. It does not resize items that were already added.
        this.textSize = textSize;
        // 设置弹幕大小
    }


    /**
     * 设置顶部弹幕显示状态
     * boolean hidden false为显示  true为不显示
     */
    public void setTopVisibility(boolean hidden) {
        danmakuContext.setFTDanmakuVisibility(!hidden);
    }

    /**
     * 设置弹幕透明度
     *
     * @param position 弹幕透明度百分比 例子 70
     */
    public void setTransparency(int position) {
        // Converts a percent to a fraction, so 70 gives 0.7. Float division keeps the fraction;
        // integer division would give 0.
        float count = Float.valueOf(position) / 100;
        danmakuContext.setDanmakuTransparency(count);
    }

    /**
     * Replaces the map reference, and setProgress reads whichever map is current on each tick.
     * setProgress also skips the lookup when the map is null.
     */
    public void setVbsMap(Map<String, List<VideoBulletScreen>> vbsMap) {
        this.vbsMap = vbsMap;
    }

    @Override
    public void show() {
        super.show();
        shown = true;
    }

    /**
     * 绘制圆角背景的弹幕
     */
    private class RoundRectStuffer extends j {
        /**
         * One Paint is reused for every background draw; only antialiasing and colour are set on
         * it.
         */
        final Paint paint = new Paint();

        @Override
        public void drawBackground(d danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true);
            // The fill colour comes from t, which addendumOfficial sets. The rect spans z across
            // and A down from left, top, with a 10 dp corner radius worked out on each draw.
            paint.setColor(danmaku.t);
            int roundRadius = PlayerUtils.dp2px(getContext(), 10);
            RectF bgRect = new RectF(left, top, left + danmaku.z, top + danmaku.A);
            canvas.drawRoundRect(bgRect, roundRadius, roundRadius, paint);
        }

        /**
         * The body is empty, so this stuffer draws no stroke.
         */
        @Override
        public void drawStroke(d danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {

        }

        @Override
        public void measure(d danmaku, TextPaint fakePaint, boolean fromWorkerThread) {
            // Measurement is passed to j unchanged.
            super.measure(danmaku, fakePaint, fromWorkerThread);
        }
    }
}
