// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the service messages are
// delivered to. A message arrives as an intent started on the service: its extras become a
// RemoteMessage passed to onMessageReceived. An intent with action NEW_TOKEN and a "token" extra is
// passed to onNewToken instead. The service stops itself once the intent is handled.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                String token = intent.getStringExtra("token");
                if (token != null) {
                    onNewToken(token);
                }
            } else {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }
}
