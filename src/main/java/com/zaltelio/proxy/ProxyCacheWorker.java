/*
 * Serves one source to local player sockets. processRequest first calls fetch, which downloads the
 * whole url into the part file and completes the cache; only then does it write an HTTP response
 * from the finished file. fetch is synchronized, so concurrent requests wait for a single
 * download, and it returns at once when the file is already complete. shutdown stops an ongoing
 * download without completing it.
 */
package com.zaltelio.proxy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;

/**
 * Fetches the source into its file cache once, then answers each request from the cached file.
 */
public class ProxyCacheWorker {
    private final SourceInfo sourceInfo;
    private final FileCache fileCache;
    private volatile CacheListener listener;
    private volatile boolean stopped;

    public ProxyCacheWorker(SourceInfo sourceInfo, FileCache fileCache) {
        this.sourceInfo = sourceInfo;
        this.fileCache = fileCache;
    }

    public void addListener(CacheListener listener) {
        this.listener = listener;
    }

    private synchronized void fetch() throws ProxyCacheException {
        if (fileCache.isCompleted()) return;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(sourceInfo.url).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(fileCache.partFile)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!stopped && (n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            throw new ProxyCacheException("Error fetching " + sourceInfo.url, e);
        }
        // A download stopped by shutdown leaves the part file uncompleted and sends no cache
        // event.
        if (stopped) return;
        fileCache.complete();
        CacheListener l = listener;
        if (l != null) l.onCacheAvailable(fileCache.file, sourceInfo.url, 100);
    }

    public void processRequest(ProxyRequest request, Socket socket) throws ProxyCacheException, IOException {
        fetch();
        long length = fileCache.file.length();
        // The range start is clamped to the file length. Example: for a 1000-byte file, a request
        // from byte 400 gets Content-Length 600 and Content-Range bytes 400-999/1000; a request
        // from byte 1500 is clamped to 1000 and gets Content-Length 0.
        long offset = request.partial ? Math.min(request.rangeOffset, length) : 0;
        StringBuilder head = new StringBuilder(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n")
                .append("Accept-Ranges: bytes\r\nContent-Length: ").append(length - offset).append("\r\n");
        if (request.partial) head.append("Content-Range: bytes ").append(offset).append('-').append(length - 1).append('/').append(length).append("\r\n");
        if (sourceInfo.mime != null) head.append("Content-Type: ").append(sourceInfo.mime).append("\r\n");
        OutputStream out = socket.getOutputStream();
        // The header block ends with an empty line, and the body bytes follow it.
        out.write(head.append("\r\n").toString().getBytes("UTF-8"));
        try (RandomAccessFile file = new RandomAccessFile(fileCache.file, "r")) {
            file.seek(offset);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = file.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        out.flush();
    }

    public void shutdown() {
        stopped = true;
    }
}
