// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (master.flame.danmaku.danmaku.model.android.j): measures an item and draws its background, stroke and (spanned) text.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import master.flame.danmaku.danmaku.model.d;

public class j {
    private StaticLayout layout(d danmaku, TextPaint paint) {
        CharSequence text = danmaku.m == null ? "" : danmaku.m;
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint)) + 1;
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build();
    }

    public void measure(d danmaku, TextPaint paint, boolean fromWorkerThread) {
        StaticLayout layout = layout(danmaku, paint);
        danmaku.z = layout.getWidth();
        danmaku.A = layout.getHeight();
    }

    public void drawStroke(d danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        canvas.drawText(lineText, left, top, paint);
    }

    public void drawBackground(d danmaku, Canvas canvas, float left, float top) {
    }

    /** Draws one item with its top-left corner at (left, top); strokePaint is null when the style has no stroke. */
    public void drawDanmaku(d danmaku, Canvas canvas, float left, float top, TextPaint paint, Paint strokePaint) {
        drawBackground(danmaku, canvas, left, top);
        if (strokePaint != null && danmaku.m != null && !(danmaku.m instanceof Spanned)) {
            drawStroke(danmaku, danmaku.m.toString(), canvas, left, top - paint.ascent(), strokePaint);
        }
        canvas.save();
        canvas.translate(left, top);
        layout(danmaku, paint).draw(canvas);
        canvas.restore();
    }
}
