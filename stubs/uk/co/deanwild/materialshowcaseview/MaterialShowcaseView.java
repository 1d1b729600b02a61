// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview): an overlay on the activity's decor view that masks the screen except the target and shows title, content and a dismiss text.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private static final int CIRCLE = 0, OVAL = 1, RECT = 2;
    private final Activity activity;
    private final TextView title, content, dismiss;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int maskColour = 0xdd000000, shape = CIRCLE, delay;
    private boolean dismissOnTouch, dismissOnTargetTouch, targetTouchable;
    Runnable onDismissed;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 48, 48, 48);
        title = text(box, 22);
        content = text(box, 16);
        dismiss = text(box, 18);
        dismiss.setOnClickListener(v -> hide());
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView text(LinearLayout box, int sp) {
        TextView t = new TextView(getContext());
        t.setTextSize(sp);
        t.setTextColor(0xffffffff);
        t.setVisibility(GONE);
        box.addView(t);
        return t;
    }

    private static void set(TextView t, CharSequence s) {
        t.setText(s);
        t.setVisibility(s == null ? GONE : VISIBLE);
    }

    private Rect targetRect() {
        if (target == null) return null;
        int[] a = new int[2], b = new int[2];
        target.getLocationInWindow(a);
        getLocationInWindow(b);
        return new Rect(a[0] - b[0], a[1] - b[1], a[0] - b[0] + target.getWidth(), a[1] - b[1] + target.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(maskColour);
        Rect r = targetRect();
        if (r != null) {
            if (shape == RECT) canvas.drawRect(r, clear);
            else if (shape == OVAL) canvas.drawOval(r.left, r.top, r.right, r.bottom, clear);
            else canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), Math.max(r.width(), r.height()) / 2f + 20, clear);
        }
        canvas.restoreToCount(layer);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect r = targetRect();
        boolean onTarget = r != null && r.contains((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP && (dismissOnTouch || onTarget && dismissOnTargetTouch)) hide();
        return !(onTarget && targetTouchable);
    }

    void showNow() {
        postDelayedOn(() -> ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
    }

    private void postDelayedOn(Runnable r) {
        if (delay > 0) activity.getWindow().getDecorView().postDelayed(r, delay);
        else r.run();
    }

    /**
     * Removes the overlay at once, with no fade-out, unlike the library, whose views fade out over
     * a set fade duration before they are removed.
     */
    public void hide() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (onDismissed != null) onDismissed.run();
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            set(view.title, text);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            view.title.setTextColor(color);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            set(view.content, text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            view.content.setTextColor(color);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            set(view.dismiss, text);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismiss.setTextColor(color);
            return this;
        }

        public Builder setDismissOnTouch(boolean value) {
            view.dismissOnTouch = value;
            return this;
        }

        public Builder setDismissOnTargetTouch(boolean value) {
            view.dismissOnTargetTouch = value;
            return this;
        }

        public Builder setTargetTouchable(boolean value) {
            view.targetTouchable = value;
            return this;
        }

        /** The overlay always covers the whole decor view, navigation bar included. */
        public Builder renderOverNavigationBar() {
            return this;
        }

        public Builder setMaskColour(int color) {
            view.maskColour = color;
            return this;
        }

        public Builder setDelay(int millis) {
            view.delay = millis;
            return this;
        }

        public Builder withCircleShape() {
            view.shape = CIRCLE;
            return this;
        }

        public Builder withOvalShape() {
            view.shape = OVAL;
            return this;
        }

        public Builder withRectangleShape() {
            view.shape = RECT;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }

        public MaterialShowcaseView show() {
            view.showNow();
            return view;
        }
    }
}
