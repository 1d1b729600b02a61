/*
 * Overlay of five control icons whose taps are forwarded to an optional OnWindowIconClickListener.
 * Its layout starts hidden and is shown or hidden only through onWindowVisibilityChanged. Play
 * state callbacks keep the play icon's selected state in step. setSize enlarges the icons when the
 * view's aspect ratio pushes them past their thresholds.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hjmore.wallpaper.R;
import com.welsalio.videoplayer.controller.BaseComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class WindowControllerView extends BaseComponent implements View.OnClickListener {
    private FrameLayout layout;

    private ImageView clearIcon;
    private ImageView fullIcon; // 全屏
    private ImageView playIcon; // 播放
    private ImageView retreatIcon; // 后退
    private ImageView fastForwardIcon; // 快进

    private Handler handler;

    private boolean visible = true;

    private OnWindowIconClickListener listener;

    public WindowControllerView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.window_controller_view;
    }

    @Override
    public void initView() {
        this.handler = new Handler();
        this.layout = findViewById(downloader.R.id.layout);
        // Starts hidden, and only onWindowVisibilityChanged makes it visible.
        this.layout.setVisibility(GONE);
        clearIcon = findViewById(R.id.clear);
        fullIcon = findViewById(R.id.full);
        playIcon = findViewById(R.id.play);
        retreatIcon = findViewById(R.id.retreat);
        fastForwardIcon = findViewById(R.id.fast_forward);
        clearIcon.setOnClickListener(this);
        fullIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        retreatIcon.setOnClickListener(this);
        fastForwardIcon.setOnClickListener(this);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void onClick(View v) {
        // Each icon maps to one listener call, and with no listener set, taps are ignored.
        if (v == clearIcon) {
            if (listener != null) {
                listener.clearWindow();
            }
        } else if (v == fullIcon) {
            if (listener != null) {
                listener.fullScreen();
            }
        } else if (v == playIcon) {
            if (listener != null) {
                // Passes the requested state, the opposite of the current one: true while paused
                // and false while playing.
                listener.updatePlayStatus(!controlWrapper.isPlaying());
            }
        } else if (v == retreatIcon) {
            if (listener != null) {
                // Both seek icons move 10 * 1000 = 10,000 ms, and before is false for back and
                // true for forward.
                listener.seek(false, 10 * 1000);
            }
        } else if (v == fastForwardIcon) {
            if (listener != null) {
                listener.seek(true, 10 * 1000);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Play state 3 selects the play icon and state 4 clears it. Other states leave it as
            // it is.
            case 3:
                playIcon.setSelected(true);
                break;

            case 4:
                playIcon.setSelected(false);
                break;
        }
    }

    @Override
    public void onWindowVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            layout.setVisibility(VISIBLE);
            // A given animation runs for both showing and hiding, after the visibility is set.
            if (anim != null) layout.startAnimation(anim);
        } else {
            layout.setVisibility(GONE);
            if (anim != null) layout.startAnimation(anim);
        }
    }
    /**
     * An icon's size in dp at ratio 1, and the size the scaled value must exceed before the icon
     * is changed.
     */
    private class IconSize{
        private int baseWidth;
        private int baseHeight;
        private View iconView;
        private int maxWidth;
        private int maxHeight;

        public IconSize(int baseWidth, int baseHeight, View iconView, int maxWidth, int maxHeight) {
            this.baseWidth = baseWidth;
            this.baseHeight = baseHeight;
            this.iconView = iconView;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }
    }
    /**
     * Truncates toward zero: 25 at scale 1.5 gives 37.
     */
    private int whFunc(int base ,float scale){
        return (int) (base * scale);
    }

    private void setSizeIcon(IconSize info,float scale){
        int width = whFunc(info.baseWidth,scale);
        int height = whFunc(info.baseHeight,scale);
        // The icon is resized only when the scaled size passes its threshold in either dimension,
        // and otherwise its layout size stays. At 16:9 (ratio about 1.78) a 25 dp icon becomes 44
        // dp. At 9:16 (0.5625) it would be 14 dp, under 20, so it is left alone.
        if(width > info.maxWidth||height > info.maxHeight){
            ViewGroup.LayoutParams params = info.iconView.getLayoutParams();
            params.width = PlayerUtils.dp2px(context,width);
            params.height= PlayerUtils.dp2px(context,height);;
            info.iconView.setLayoutParams(params);
        }
    }

    public void setSize(int width,int height){
        // The same width-to-height ratio that SubtitleView.setSize uses. The play icon has a
        // larger base and threshold, so at 16:9 it becomes 62 dp.
        float size = (float)width / height;
        setSizeIcon(new IconSize(25,25,clearIcon,20,20),size);
        setSizeIcon(new IconSize(25,25,fullIcon,20,20),size);
        setSizeIcon(new IconSize(35,35,playIcon,22,22),size);
        setSizeIcon(new IconSize(25,25,retreatIcon,20,20),size);
        setSizeIcon(new IconSize(25,25,fastForwardIcon,20,20),size);
    }

    public void setOnWindowIconClickListener(OnWindowIconClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the five icons. time is in ms, and before is true for forward.
     */
    public interface OnWindowIconClickListener {
        void clearWindow();

        // 切换全屏
        void fullScreen();

        // 更新播放状态
        void updatePlayStatus(boolean status);

        // 时间的快进和后退
        void seek(boolean before, long time);
    }
}
