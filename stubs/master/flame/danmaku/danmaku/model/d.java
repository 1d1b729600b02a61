// Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku.danmaku.model.d): one item with its type, time, text and paint values.
package master.flame.danmaku.danmaku.model;

public class d {
    /** Type: 1 scrolls right to left, 6 left to right, 5 is fixed at the top, 4 at the bottom. */
    public final int type;
    private long time;
    /** Text. */
    public CharSequence m;
    /** Text colour. */
    public int q;
    /** Background colour (used by stuffers that draw one). */
    public int t;
    /** Text size in px. */
    public float v;
    /** Border colour (not drawn). */
    public int w;
    /** Priority: 1 for the user's own items. */
    public byte y;
    /** Measured width and height, set by the cache stuffer's measure. */
    public float z, A;
    /** Live item: removed by removeAllLiveDanmakus. */
    public boolean I;

    public d(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
