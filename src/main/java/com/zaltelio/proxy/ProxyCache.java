/*
 * Shares one caching worker per URL among concurrent socket clients and relays cache progress to
 * registered listeners. processRequest lazily builds the worker under the object lock, counts the
 * client, serves the request and then releases. The last release shuts the worker down. Worker
 * progress goes through ListenerHandler, which posts it to the main looper before notifying every
 * listener.
 */
package com.zaltelio.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyCache {

    private final String url;
    private final ProxyConfig config;
    private final CacheListener listenerHandler;
    private final AtomicInteger clientCount = new AtomicInteger(0);
    private final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ProxyCacheWorker worker;

    public ProxyCache(String url, ProxyConfig config) {
        this.url = Preconditions.checkNotNull(url);
        this.config = Preconditions.checkNotNull(config);
        this.listenerHandler = new ListenerHandler(url, listeners);
    }

    /**
     * Runs once per finished request; at zero or fewer clients the worker is stopped and dropped,
     * so the next request builds a fresh one.
     */
    private synchronized void release() {
        if (clientCount.decrementAndGet() <= 0) {
            worker.shutdown();
            worker = null;
        }
    }

    private ProxyCacheWorker createWorker() throws ProxyCacheException {
        SourceInfo sourceInfo = new SourceInfo(url, config.sourceLength, config.mimeType);
        FileCache fileCache = new FileCache(config.getCacheFile(url), config.maxCacheSize);
        ProxyCacheWorker newWorker = new ProxyCacheWorker(sourceInfo, fileCache);
        newWorker.addListener(listenerHandler);
        return newWorker;
    }

    private synchronized void ensureWorker() throws ProxyCacheException {
        // Reuses the existing worker, so all clients of this URL share one file cache until the
        // count drops to zero.
        worker = worker == null ? createWorker() : worker;
    }

    public void registerListener(CacheListener listener) {
        listeners.add(listener);
    }

    /**
     * 处理服务器层请求
     */
    public void processRequest(ProxyRequest request, Socket socket) throws ProxyCacheException, IOException {
        ProxyCacheWorker current;
        // Building the worker and counting the client in one locked block keeps release from
        // dropping the worker in between. The local copy lets the request keep using this worker
        // even if the field is later cleared.
        synchronized (this) {
            ensureWorker();
            clientCount.incrementAndGet();
            current = worker;
        }
        try {
            current.processRequest(request, socket);
        } finally {
            release();
        }
    }

    public int getClientCount() {
        return clientCount.get();
    }

    public void unregisterListener(CacheListener listener) {
        listeners.remove(listener);
    }

    public void shutdown() {
        listeners.clear();
        if (worker != null) {
            worker.addListener(null);
            worker.shutdown();
            worker = null;
        }
        // Resets the count so a later request starts counting from zero again.
        clientCount.set(0);
    }

    public static final class ListenerHandler extends Handler implements CacheListener {

        private final String url;
        private final List<CacheListener> listeners;

        public ListenerHandler(String url, List<CacheListener> listeners) {
            // Bound to the main looper, so handleMessage and every listener callback run on the
            // main thread.
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            // The percentage travels in arg1 and the file in obj; the url argument is not sent,
            // and listeners receive the url this handler was built with.
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = cacheFile;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            for (CacheListener cacheListener : listeners) {
                cacheListener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }
    }
}
