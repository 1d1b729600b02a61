/*
 * Turns a completed play state into either a real completion or a reload request, using the last
 * progress the player reported. If playback stops more than endTolerance before the duration, the
 * stop counts as premature and the listener is asked to reload from the last position.
 */
package com.welsalio.short_video.componets;

import android.content.Context;

import com.welsalio.video_components.BaseComponent;

public class CompleteView extends BaseComponent {


    public interface OnVideoCompleteListener{

        void onComplete();


        void onReload(int midPosition);

    }

    private OnVideoCompleteListener completeListener;

    public void setOnVideoCompleteListener(OnVideoCompleteListener listener) {
        this.completeListener = listener;
    }



    public CompleteView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void initView() {


    }

    private int position;
    private int duration;

    private int endTolerance = 10000;

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState){
            case 5: // playback completed
                if (completeListener == null) return;
                // With duration 120000 and position 100000, 110000 < 120000 so it reloads from
                // 100000; at position 115000 it counts as complete.
                if(position+endTolerance < duration){
                    completeListener.onReload(position);
                    return;
                }
                completeListener.onComplete();
                break;

        }
    }

    @Override
    public void setProgress(int duration, int position) {
        this.position = position;
        this.duration = duration;
        if(this.position == 0 && this.duration == 0){
            if(completeListener != null){
                completeListener.onReload(0);
            }
        }
    }
}
