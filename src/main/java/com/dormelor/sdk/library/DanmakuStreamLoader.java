/*
 * Loads danmaku from an input stream on a new background thread. A loader from LoaderFactory reads
 * the stream, and its data source feeds the DanmakuDataParser built from the context. The parsed
 * collection, or an error message, then goes to the listener. The listener is called on that
 * worker thread, not on the caller's. Loading by URI does nothing and never calls the listener.
 */
package com.dormelor.sdk.library;

import com.welsalio.danmaku.loader.DanmakuLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuStreamLoader implements DanmakuLoader {

    private DanmakuDataParser parser;


    public DanmakuStreamLoader(DanmakuContext danmakuContext) {
        this.parser = new DanmakuDataParser(danmakuContext);
    }

    /**
     * The stream is always closed. On IllegalDataException the stack trace is printed and the
     * listener gets an error.
     */
    private void parseStream(InputStream inputStream, DanmakuListener listener) {
        // A fresh loader is created for each stream, using whatever loaderType the factory holds
        // at that moment.
        ILoader loader = LoaderFactory.create(LoaderFactory.loaderType);
        try {
            loader.load(inputStream);
            IDataSource<?> dataSource = loader.getDataSource();
            parser.load(dataSource);
            // A null collection is reported with the same error message as a parse failure, so the
            // listener cannot tell the two apart.
            Collection<master.flame.danmaku.danmaku.model.d> danmakuContainer = parser.parse().getCollection();
            if (danmakuContainer != null) {
                listener.success(danmakuContainer);
            } else {
                listener.error("弹幕加载失败");
            }
        } catch (IllegalDataException e) {
            e.printStackTrace();
            listener.error("弹幕加载失败");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void load(String uri, DanmakuListener listener) {
    }

    @Override
    public void load(InputStream stream, DanmakuListener listener) {
        // Each call starts its own thread, and all of these threads share the single parser field.
        new Thread(() -> parseStream(stream, listener)).start();
    }
}
