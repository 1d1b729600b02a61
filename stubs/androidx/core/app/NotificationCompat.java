// Stand-in for androidx NotificationCompat: its Builder fills a framework Notification.Builder and builds a real Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {
    public static final int PRIORITY_MIN = -2;
    public static final int PRIORITY_MAX = 2;
    public static final int FLAG_ONLY_ALERT_ONCE = Notification.FLAG_ONLY_ALERT_ONCE;

    @SuppressWarnings("deprecation")
    public static class Builder {
        private final Notification.Builder mBuilder;

        /**
         * Uses the framework Notification.Builder(Context, String), which exists only from API 26,
         * so this stub fails on older devices where androidx's builder works.
         */
        public Builder(Context context, String channelId) { mBuilder = new Notification.Builder(context, channelId); }

        public Builder setContentTitle(CharSequence title) { mBuilder.setContentTitle(title); return this; }
        public Builder setContentText(CharSequence text) { mBuilder.setContentText(text); return this; }
        public Builder setSmallIcon(int icon) { mBuilder.setSmallIcon(icon); return this; }
        public Builder setChannelId(String channelId) { mBuilder.setChannelId(channelId); return this; }
        public Builder setContentIntent(PendingIntent intent) { mBuilder.setContentIntent(intent); return this; }
        public Builder setAutoCancel(boolean autoCancel) { mBuilder.setAutoCancel(autoCancel); return this; }
        public Builder setOngoing(boolean ongoing) { mBuilder.setOngoing(ongoing); return this; }
        public Builder setPriority(int priority) { mBuilder.setPriority(priority); return this; }
        public Builder setCategory(String category) { mBuilder.setCategory(category); return this; }
        public Builder setColor(int argb) { mBuilder.setColor(argb); return this; }
        public Builder setSound(Uri sound) { mBuilder.setSound(sound); return this; }
        public Builder setVibrate(long[] pattern) { mBuilder.setVibrate(pattern); return this; }
        public Builder setProgress(int max, int progress, boolean indeterminate) { mBuilder.setProgress(max, progress, indeterminate); return this; }
        public Builder setDefaults(int defaults) { mBuilder.setDefaults(defaults); return this; }
        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) { mBuilder.setOnlyAlertOnce(onlyAlertOnce); return this; }
        public Notification build() { return mBuilder.build(); }
    }
}
