/*
 * Runs logcat in a child process on a background thread and sends each output line to one static
 * callback. Lines that contain the service's tag are stamped with the current time and cut so they
 * start at the tag. init sets the callback, and initService starts the service with the tag as an
 * intent extra; onStartCommand then reads the tag and starts a LogReader thread. Lines are also
 * added to a static list that all instances share, and that list is trimmed to maxLogLines.
 * onDestroy clears running, so the reader loop stops once its current read returns.
 */
package com.welsalio.app.view.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class LogService extends Service {
    /**
     * Static, so the buffered lines outlive any single service instance; only the reader thread
     * adds to it.
     */
    private static LinkedList<String> logLines = new LinkedList<>();
    private final int maxLogLines = 5000;
    private static MyCallback callback;
    private String tag;
    private boolean running = true;

    public LogService() {
    }

    public static void init(MyCallback callback) {
        LogService.callback = callback;
    }

    public static void initService( Context context, String tag) {
        Intent intent = new Intent(context, LogService.class);
        intent.putExtra("tag", tag);
        context.startService(intent);
    }

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    private void processLine(String line) {
        // Example: with tag "Net", the line "01-01 D/Net( 12): ok" becomes "[12:05:09]\tNet( 12):
        // ok". Lines without the tag reach the callback unchanged.
        if (line.contains(tag)) {
            String date = timeFormat.format(new Date(System.currentTimeMillis()));
            line = "[" + date + "]" + "\t" + line.substring(line.indexOf(tag));
        }
        if (callback != null) {
            callback.info(line);
        }

        // Drops the oldest entries from the head until no more than 5000 remain, which keeps
        // memory bounded however long logcat runs.
        while (logLines.size() > maxLogLines) {
            logLines.remove();
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    class LogReader implements Runnable {

        private final String tag;

        public LogReader(String tag) {
            this.tag = tag;
        }

        @Override
        public void run() {
            try {
                // An empty tag reads every log buffer in time format; otherwise logcat gets the
                // tag followed by the *:S spec, which silences all other tags.
                Process process = tag.isEmpty() ? Runtime.getRuntime().exec("logcat -v time -b all") : Runtime.getRuntime().exec(new String[]{"logcat", tag + " *:S"});
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                // running is read here on the reader thread, while onStartCommand and onDestroy
                // write it from the service's own callbacks.
                while (running) {
                    line = bufferedReader.readLine();
                    if (line != null) {
                        // 读取日志数据
                        logLines.add(line);
                        processLine(line);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed brings no intent; the application's start
        // has already sent a new command with the tag.
        if (intent == null) {
            return START_STICKY;
        }
        tag = intent.getStringExtra("tag");
        // Every start command that carries an intent starts another reader thread; readers started
        // earlier are not stopped here.
        new Thread(new LogReader(tag)).start();
        running = true;
        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }

    public interface MyCallback {
        void info(String info);
    }
}
