// Stand-in for DanmakuFlameMaster's R2LDanmaku (master.flame.danmaku.danmaku.model.l): an item that scrolls right to left.
package master.flame.danmaku.danmaku.model;

public class l extends d {
    public final g duration;
    /** Horizontal start offset in px from the right edge. */
    public int X;

    public l(g duration) {
        super(1);
        this.duration = duration;
    }
}
