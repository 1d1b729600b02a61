/*
 * Gives the danmaku library a loader that buffers a stream's full text. load reads the stream into
 * the loader's own text field, and getDataSource wraps that same field, so getDataSource has to be
 * called after load or its data is null. A later load replaces the text seen by sources obtained
 * earlier.
 */
package com.dormelor.sdk.library;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

/**
 * Creates the loader that reads danmaku data from a stream.
 */
public final class LoaderFactory {

    /**
     * Shared by every DanmakuStreamLoader.
     */
    public static String loaderType;

    /**
     * Every type gets the same loader, which reads the whole stream as UTF-8 text.
     */
    public static ILoader create(String type) {
        return new ILoader() {
            private String text;

            @Override
            public void load(InputStream in) throws IllegalDataException {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The stream is read in 4096-byte chunks until read returns -1; an empty
                    // stream gives an empty string. The stream is never closed here, so closing it
                    // stays with the caller.
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    text = new String(out.toByteArray(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    // Any read failure surfaces as the library's IllegalDataException, keeping
                    // only the message of the cause.
                    throw new IllegalDataException(e.getMessage());
                }
            }

            @Override
            public IDataSource<?> getDataSource() {
                return new IDataSource<String>() {
                    @Override
                    public String data() {
                        return text;
                    }

                    // Nothing is freed here; the text stays held by the loader.
                    @Override
                    public void release() {
                    }
                };
            }
        };
    }
}
