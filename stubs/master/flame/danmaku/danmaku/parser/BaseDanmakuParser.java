// Stand-in for DanmakuFlameMaster's BaseDanmakuParser: turns a data source into items for a DanmakuContext.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {
    protected IDataSource<?> mDataSource;
    protected DanmakuContext mContext;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext context) {
        mContext = context;
        return this;
    }

    /** Parses the data source; DanmakuView calls it through getDanmakus when prepared. */
    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        return parse();
    }
}
