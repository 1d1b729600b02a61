/*
 * Fetches a subtitle file with a shared OkHttp client, parses it on the callback thread with
 * parseSrt, and posts either the list of cues or error to the main thread. parseSrt can also be
 * called directly on text already in hand.
 */
package com.welsalio.player.subtitles;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an SRT file and turns it into cues in file order. The listener is called on the main
 * thread.
 */
public class SubtitleParser {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * "00:00:01,000 --> 00:00:04,500"; a dot is accepted in place of the comma.
     */
    private static final Pattern TIME = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    public static void parse(String url, OnSubtitleParserListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, unsuccessful status codes and unreadable bodies all end in the
                // same error callback, with no detail.
                main.post(listener::error);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Closed here because the body is never read on this path.
                    response.close();
                    main.post(listener::error);
                    return;
                }
                String text;
                try {
                    // string() reads the whole body and closes the response.
                    text = response.body().string();
                } catch (IOException e) {
                    main.post(listener::error);
                    return;
                }
                // Parsing runs on OkHttp's background thread, and only the finished list is handed
                // to the main thread.
                List<Subtitle> subtitles = parseSrt(text);
                main.post(() -> listener.success(subtitles));
            }
        });
    }

    /**
     * Each block is an index line, a time line and its text lines; the text lines are joined by
     * line breaks. Blocks without a time line are skipped.
     */
    public static List<Subtitle> parseSrt(String text) {
        List<Subtitle> subtitles = new ArrayList<>();
        // Removing carriage returns lets CRLF files split the same way; blocks are divided by a
        // blank line, even one holding only spaces. Empty text gives one empty block and so an
        // empty list.
        for (String block : text.replace("\r", "").split("\n\\s*\n")) {
            String[] lines = block.trim().split("\n");
            for (int i = 0; i < lines.length; i++) {
                // The first line matching the time pattern starts the cue; lines before it, such
                // as the index, are ignored.
                Matcher m = TIME.matcher(lines[i]);
                if (m.find()) {
                    StringBuilder builder = new StringBuilder();
                    for (int j = i + 1; j < lines.length; j++) {
                        if (builder.length() > 0) {
                            builder.append('\n');
                        }
                        builder.append(lines[j].trim());
                    }
                    // Groups 1 to 4 give the start and groups 5 to 8 the end.
                    subtitles.add(new Subtitle(toMillis(m, 1), toMillis(m, 5), builder.toString()));
                    break;
                }
            }
        }
        return subtitles;
    }

    private static long toMillis(Matcher m, int group) {
        // For 00:01:02,500 this is 0*3600000 + 1*60000 + 2*1000 + 500 = 62500 ms; the fraction
        // digits are added as a plain count of milliseconds.
        return Long.parseLong(m.group(group)) * 3600000L + Long.parseLong(m.group(group + 1)) * 60000L
                + Long.parseLong(m.group(group + 2)) * 1000L + Long.parseLong(m.group(group + 3));
    }

    public interface OnSubtitleParserListener {

        void success(List<Subtitle> subtitles);

        void error();
    }
}
