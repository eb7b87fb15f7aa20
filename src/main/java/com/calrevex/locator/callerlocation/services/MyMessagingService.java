/*
 * Receives Firebase Cloud Messaging traffic and turns notification payloads into a custom
 * notification that opens MainActivity. Each time the service is created, it subscribes to a topic
 * named after the app's package. Messages with a notification part are rendered through the
 * fcm_notification layout, and data-only messages are ignored. New tokens are only logged.
 */
package com.calrevex.locator.callerlocation.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.MainActivity;

public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.e("token", "new token received");
    }

    @Override
    public void onCreate() {
        // Runs on each creation of this service, so the topic subscription request is repeated
        // each time.
        FirebaseMessaging.getInstance().subscribeToTopic(getPackageName());
        super.onCreate();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Firebase delivers notification messages here only while the app is in the foreground; in
        // the background, the system tray shows them without this code.
        if (message.getNotification() != null) {
            RemoteMessage.Notification notification = message.getNotification();
            showNotification(getRemoteView(notification.getTitle(), notification.getBody()));
        }
    }

    private RemoteViews getRemoteView(String title, String content) {
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.fcm_notification);

        remoteViews.setTextViewText(R.id.tv_title, title);
        remoteViews.setTextViewText(R.id.tv_body, content);

        return remoteViews;
    }

    public void showNotification(RemoteViews remoteViews) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task, closing the activities above it
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // From Android 12 a PendingIntent needs an explicit mutability flag, so FLAG_MUTABLE is
        // used above API 30; older versions get FLAG_ONE_SHOT, which lets the intent be sent only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "Saver")
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "Saver" matches the one given to the builder; from Android O, a
            // notification posted to a channel that does not exist is not shown.
            NotificationChannel notificationChannel = new NotificationChannel("Saver", "caller_locator_app", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Id 0 is reused for every message, so a new message replaces the previous notification
        // instead of stacking.
        notificationManager.notify(0, builder.build());
    }
}
