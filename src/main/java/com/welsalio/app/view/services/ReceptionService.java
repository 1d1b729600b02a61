/*
 * Moves itself into the foreground as soon as it is created, using a notification built to draw as
 * little attention as possible. On Android 8 and later it first registers a "service" channel with
 * no importance and posts an ongoing, minimum-priority notification. On 4.3 through 7.x it posts
 * an empty notification and then starts LocalForegroundService.CancelNotificationService. Below
 * 4.3 it only posts the empty notification. It offers no binding.
 */
package com.welsalio.app.view.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.welsalio.survival.strategy.dual_process_protection.LocalForegroundService;

import downloader.R;

public class ReceptionService extends Service {
    public ReceptionService() {
    }

    private void startService() {
        Log.i("保活服务测试", "Local");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification has to belong to a registered channel. Registering the
            // same id again is allowed and does not create a second channel.
            NotificationChannel channel = new NotificationChannel("service", "service", NotificationManager.IMPORTANCE_NONE);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "service")
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            // All three branches use id 10, and startForeground requires an id that is not zero.
            startForeground(10, notification);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(10, new Notification());
            // The helper service starts only after this service is already in the foreground.
            Intent intent = new Intent(this, LocalForegroundService.CancelNotificationService.class);
            startService(intent);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(10, new Notification());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
            super.onCreate();
        // onCreate runs once per instance, so the foreground call happens once per creation, not
        // once per start command.
        startService();
    }
}
