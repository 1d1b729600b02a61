/*
 * A scroll item that passes d to its parent and then sets the inherited X to 100.
 */
package com.dormelor.sdk.library;

public class DanmakuScrollItem extends master.flame.danmaku.danmaku.model.l {

    public DanmakuScrollItem(master.flame.danmaku.danmaku.model.g d) {
        super(d);
        X = 100;
    }

}
