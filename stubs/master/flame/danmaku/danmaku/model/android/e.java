// Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku.danmaku.model.android.e): a thread-safe list of items.
package master.flame.danmaku.danmaku.model.android;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.d;

public class e implements IDanmakus {
    private final CopyOnWriteArrayList<d> items = new CopyOnWriteArrayList<>();

    @Override
    public Collection<d> getCollection() {
        return items;
    }
}
