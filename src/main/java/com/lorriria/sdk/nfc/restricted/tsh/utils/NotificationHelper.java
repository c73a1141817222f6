/*
 * Builds one ongoing, maximum-priority notification with a fixed decoded title and the caller's
 * message as its text. buildNotification picks the builder by platform level, and
 * createChannelBuilder registers the channel first on newer levels.
 */
package com.lorriria.sdk.nfc.restricted.tsh.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.strings.StringDecoder;

public class NotificationHelper {

	/**
	 * Only reached on API 26 or later, where NotificationChannel exists; the channel id also
	 * serves as its visible name, and the channel is created at low importance.
	 */
	private static Notification.Builder createChannelBuilder(Context context,
			String channelId) {
		NotificationChannel channel = new NotificationChannel(channelId, channelId,
				NotificationManager.IMPORTANCE_LOW);
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(StringDecoder.decode("GzYt"));
		notificationManager.createNotificationChannel(channel);
		return new Notification.Builder(context, channelId);
	}

	public static Notification buildNotification(Context context,
			String message, String channelId) {
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = createChannelBuilder(context, channelId);
		} else {
			builder = new Notification.Builder(context);
		}

		return builder
				.setAutoCancel(false)
				.setOngoing(true)
				.setAutoCancel(true)
				.setContentTitle(StringDecoder.decode("GzYG"))
				.setContentText(message)
				.setPriority(Notification.PRIORITY_MAX).build();
	}
}
