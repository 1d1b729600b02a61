package com.dormelor.sdk.library;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.e;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parser for DanmakuStreamLoader. Like the parsers the danmaku views set up, it yields an empty
 * Danmakus; items are added to the view one by one.
 */
public class DanmakuDataParser extends BaseDanmakuParser {

    public DanmakuDataParser(DanmakuContext danmakuContext) {
        setConfig(danmakuContext);
    }

    @Override
    public IDanmakus parse() {
        return new e();
    }
}
