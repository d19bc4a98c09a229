package com.synorio.app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.synorio.app.prod.R;
import com.synorio.app.splash.SplashActivity;

import app.notifications.image.NotificationImageTarget;
import coil.Coil;
import coil.request.ImageRequest;

/**
 * Shows every push message that carries a notification, with its image when the image loads.
 */
public class CloudNotificationsService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "cloud_notifications";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages carry no notification to show.
        if (notification == null) {
            return;
        }
        // No image (null data) or a failed load ends in the target's onError: shown without a picture.
        ImageRequest request = new ImageRequest.Builder(this)
                .data(notification.getImageUrl())
                // Notifications need a software bitmap.
                .allowHardware(false)
                .target(new NotificationImageTarget(this, notification, notification))
                .build();
        Coil.imageLoader(this).enqueue(request);
    }

    public static void showNotification(CloudNotificationsService service, String title, String body, Bitmap bitmap) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(service, SplashActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }
        // A new id per message, so a later message does not replace an earlier one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
