// Stand-in for DanmakuFlameMaster's Duration (master.flame.danmaku.danmaku.model.g): how long an item stays on screen.
package master.flame.danmaku.danmaku.model;

public class g {
    public final long value;

    public g(long value) {
        this.value = value;
    }
}
