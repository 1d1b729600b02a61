/*
 * Sleep timer panel with four options. A tap highlights the chosen option and reports a code and a
 * delay to an optional SettingsSleepListener. reset() returns the highlight to the first option
 * and reports (0, 0).
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.hjmore.wallpaper.R;

public class VideoSleepView extends BaseOperateView implements View.OnClickListener{

        private TextView notEnabledText; // 不启动
        private TextView playCurrentText; // 播放完当前的视频
        private TextView minutes30Text; // 30分钟后
        private TextView minutes60Text; // 60分钟
        private SettingsSleepListener sleepListener;
        /**
         * Highlight color for the chosen option, parsed once when the class loads. The other
         * options are white.
         */
        private static int selectedColor =  Color.parseColor("#1cb8b8");

        public VideoSleepView(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.sleep_view;
        }

        @Override
        public void initView() {
            notEnabledText = findViewById(R.id.not_enabled);
            playCurrentText = findViewById(R.id.play_current);
            minutes30Text = findViewById(R.id.minutes_30);
            minutes60Text = findViewById(R.id.minutes_60);
            notEnabledText.setOnClickListener(this);
            playCurrentText.setOnClickListener(this);
            minutes30Text.setOnClickListener(this);
            minutes60Text.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Codes 0 to 3 follow the option order, and only the timed options carry a delay in
            // ms: 30 * 60 * 1000 = 1,800,000 and 60 * 60 * 1000 = 3,600,000. Option 1 also reports
            // 0, so the code, not the time, tells it apart from option 0.
            if(v == notEnabledText){
                setSelect(0, 0, v);
            }else if(v == playCurrentText){
                setSelect(1, 0, v);
            }else if(v == minutes30Text){
                setSelect(2, 30 * 60 * 1000, v);
            }else if(v == minutes60Text){
                setSelect(3, 60 * 60 * 1000, v);
            }
        }

        // 重置
        public void reset(){
            // Restores the display and the listener to the option-0 state without a click.
            notEnabledText.setTextColor(selectedColor);
            playCurrentText.setTextColor(Color.WHITE);
            minutes30Text.setTextColor(Color.WHITE);
            minutes60Text.setTextColor(Color.WHITE);
            if(sleepListener!=null){
                sleepListener.sleep(0,0);
            }
        }

        public void setSelect(int what, long time, View v){
            notEnabledText.setTextColor(Color.WHITE);
            playCurrentText.setTextColor(Color.WHITE);
            minutes30Text.setTextColor(Color.WHITE);
            minutes60Text.setTextColor(Color.WHITE);
            ((TextView)v).setTextColor(selectedColor);
            if(sleepListener!=null){
                sleepListener.sleep(what,time);
            }
        }

        public void setSettingsSleepListener(SettingsSleepListener listener){
            this.sleepListener = listener;
        }

        // 事件执行后
        public interface SettingsSleepListener{
            void sleep(int what,long time);
        }

}
