// Stand-in for DanmakuFlameMaster's IDanmakus: a collection of items.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    Collection<d> getCollection();
}
