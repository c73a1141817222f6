/*
 * Foreground service that exists only to hold a notification while the screen is recorded, and it
 * offers no binding. Each start command builds a low-importance notification, creating its channel
 * on API 26 and later, and promotes the service to the foreground with id 110. START_NOT_STICKY
 * keeps the system from recreating it after it is killed.
 */
package com.drareza.vuonboardingsdk.document.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import static app.strings.StringDecoder.decode;

public class MediaRecorderService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();

        return START_NOT_STICKY;
    }

    private void startForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        builder.setContentText(decode("GIIO"))
                .setWhen(System.currentTimeMillis());
        int SDK_INT = Build.VERSION.SDK_INT;
        String channelId = decode("GIIp");
        if (SDK_INT >= 26) {
            builder.setChannelId(channelId);
        }
        // On API 26 and later the notification shows only if its channel exists; creating a
        // channel whose id already exists does not add a second one.
        if (SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(decode("GIIN"));
            NotificationChannel channel = new NotificationChannel(channelId, decode("GIIn"), NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);
        }
        Notification build = builder.build();
        build.defaults = Notification.DEFAULT_SOUND;

        startForeground(110, build);
    }
}
