// Stand-in for DanmakuFlameMaster's DanmakuContext: the display settings a DanmakuView draws with, and the item factory.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {
    /** Creates items for this context. */
    public final DanmakuFactory t = new DanmakuFactory(this);
    public Typeface typeface;
    public float strokeWidth, scrollSpeedFactor = 1f, scaleTextSize = 1f, transparency = 1f;
    public int margin;
    public boolean topVisible = true, bottomVisible = true, scrollVisible = true;
    public Map<Integer, Integer> maximumLines = new HashMap<>();
    public j cacheStuffer = new j();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /** Style 2 draws a stroke of width values[0] around the text; other styles draw none. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        strokeWidth = style == 2 && values.length > 0 ? values[0] : 0;
        return this;
    }

    /** Duplicates are always shown here. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    /** A larger factor makes scrolling items stay longer, so they scroll slower. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setDanmakuTransparency(float alpha) {
        transparency = alpha;
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /** Lines per item type; a type without an entry has no limit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines = lines == null ? new HashMap<>() : lines;
        return this;
    }

    /** Items are always placed on separate lines here. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        return this;
    }

    public DanmakuContext setCacheStuffer(j stuffer, Object proxy) {
        cacheStuffer = stuffer;
        return this;
    }

    public DanmakuContext setFTDanmakuVisibility(boolean visible) {
        topVisible = visible;
        return this;
    }

    public DanmakuContext setFBDanmakuVisibility(boolean visible) {
        bottomVisible = visible;
        return this;
    }

    public DanmakuContext setR2LDanmakuVisibility(boolean visible) {
        scrollVisible = visible;
        return this;
    }

    /** DanmakuView redraws on a fixed slow tick (no smooth animation), so the frame rate is not used. */
    public DanmakuContext setFrameUpateRate(int millis) {
        return this;
    }
}
