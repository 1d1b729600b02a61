/*
 * Adds two signals to the gesture video controller: a pinch direction from two-finger touches and
 * a one-time notice when playback passes half the duration. onTouchEvent measures the gap between
 * the two fingers on each move, keeps the latest direction and hands it to the scale listener when
 * the pinch ends. setProgress stays silent after its first report until updateHalf clears the
 * flag.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.MotionEvent;

import com.welsalio.videoplayer.controller.GestureVideoController;

public class BaseStandardVideoController extends GestureVideoController {

    public BaseStandardVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public interface OnVideoProgressListener{

        void onHalf();

    }

    public interface OnScaleGestureListener {

        void onScale(int direction);

        void onDoubleDown();

        void onDoubleUp(int direction);
    }

    public static final int ZOOM_IN = 1001;
    public static final int ZOOM_OUT = 1002;

    private OnScaleGestureListener scaleListener;

    private OnVideoProgressListener progressListener;

    private double lastPinchDistance = 0;
    private int scaleDirection = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Lifting the last finger reports the direction of a pinch whose end was not reported yet,
        // then clears it.
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(scaleListener != null && scaleDirection != 0){
                scaleListener.onDoubleUp(scaleDirection);
            }
            scaleDirection = 0;
        }
        if (event.getPointerCount() == 2) { // 确保有两个手指触摸
            switch (event.getAction()) {
                // Matches the finger at pointer index 1 going down; the starting gap is measured
                // here so the first move has something to compare against.
                case MotionEvent.ACTION_POINTER_2_DOWN:
                    scaleDirection = 0;
                    if (scaleListener != null) {
                        scaleListener.onDoubleDown();
                    }
                    float x2 = event.getX(0);
                    float y2 = event.getY(0);
                    float x3 = event.getX(1);
                    float y3 = event.getY(1);
                    lastPinchDistance = Math.sqrt(Math.pow(x3 - x2, 2) + Math.pow(y3 - y2, 2));
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x0 = event.getX(0);
                    float y0 = event.getY(0);
                    float x1 = event.getX(1);
                    float y1 = event.getY(1);
                    double currentPinchDistance = Math.sqrt(Math.pow(x1 - x0, 2) + Math.pow(y1 - y0, 2));
                    // Any growth of the gap counts as zooming in and anything else, even no
                    // change, as zooming out; a gap of 100 px growing to 120 px gives ZOOM_IN.
                    if (currentPinchDistance > lastPinchDistance) {
                        scaleDirection = ZOOM_IN;
                    } else {
                        scaleDirection = ZOOM_OUT;
                    }
                    lastPinchDistance = currentPinchDistance;
                    break;
                // Only lifting the finger at pointer index 1 lands here, and the direction is
                // still 0 if no move came in between; if the other finger lifts first, the
                // direction stays set and the ACTION_UP branch reports it.
                case MotionEvent.ACTION_POINTER_2_UP:
                    if (scaleListener != null) {
                        scaleListener.onDoubleUp(scaleDirection);
                    }
                    lastPinchDistance = 0;
                    scaleDirection = 0;
                    break;
            }
        }

        // Always consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private boolean halfReported = false;
    @Override
    protected void setProgress(int duration, int position) {
        if (duration > 0) {
            // A duration of 60000 gives 30000, and onHalf fires on the first progress update at or
            // past it.
            int half = duration >> 1;
            if (position >= half && !halfReported) {
                // 只触发一次
                halfReported = true;
                if (progressListener != null) {
                    progressListener.onHalf();
                }
            }
        }
    }

    public void updateHalf(){
        this.halfReported = false;
    }

    public void setOnScaleGestureListener(OnScaleGestureListener listener) {
        this.scaleListener = listener;
    }


    public void setOnVideoProgressListener(OnVideoProgressListener listener) {
        this.progressListener = listener;
    }


}
