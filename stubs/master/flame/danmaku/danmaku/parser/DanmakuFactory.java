// Stand-in for DanmakuFlameMaster's DanmakuFactory: creates an item of a type, or null for an unknown type.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.d;
import master.flame.danmaku.danmaku.model.g;
import master.flame.danmaku.danmaku.model.l;

public class DanmakuFactory {
    /** How long an item stays on screen at speed factor 1. */
    public static final long DURATION = 3800;
    private final DanmakuContext context;

    public DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public d createDanmaku(int type) {
        switch (type) {
            case 1:
                return new l(new g((long) (DURATION * context.scrollSpeedFactor)));
            case 4:
            case 5:
            case 6:
                return new d(type);
            default:
                return null;
        }
    }
}
