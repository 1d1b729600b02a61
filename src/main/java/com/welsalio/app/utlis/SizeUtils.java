package com.welsalio.app.utlis;

import android.content.Context;
import android.view.View;

/**
 * Unit conversions by the display metrics, and view measuring.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Measures the view unconstrained and returns {width, height}. */
    public static int[] measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public interface onGetSizeListener {
        void onGetSize(View view);
    }
}
