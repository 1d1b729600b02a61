/*
 * A VideoView that calls performClick when a touch goes down on Android versions before 8.0, then
 * leaves the event to the normal VideoView handling.
 */
package com.zaltelio.proxy;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {


    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 适配android 8.0以下机型
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only devices below API level O get the explicit click; newer versions skip it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                performClick();
            }
        }
        // The event is always passed on, so the superclass result is what this method returns.
        return super.onTouchEvent(event);
    }
}
