/*
 * Delivers messages to MyMessagingService through start intents, as Firebase would. A data-only
 * topic message records a subscription and posts nothing. A message with a notification title and
 * body posts a notification on the "Saver" channel, using the fcm_notification layout and opening
 * MainActivity.
 */
package com.calrevex.locator.callerlocation.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.MainActivity;
import com.google.firebase.messaging.MessagingRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyMessagingServiceTest {

    /**
     * Each delivery builds a fresh service and starts it with the message intent.
     */
    private static void deliver(Intent message) {
        Robolectric.buildService(MyMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void notificationMessageShowsItsCustomNotification() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        // A data-only message from the "/topics/news" topic is expected to mark the package as
        // subscribed without posting a notification.
        deliver(new Intent().putExtra("from", "/topics/news").putExtra("offer", "1"));
        assertTrue(MessagingRecord.isSubscribed(app.getPackageName()));
        assertEquals(0, notifications.size());

        deliver(new Intent().putExtra("gcm.notification.title", "New themes").putExtra("gcm.notification.body", "Try them now"));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Saver", notification.getChannelId());
        assertEquals(R.layout.fcm_notification, notification.contentView.getLayoutId());
        // Inflates the notification's remote views into a throwaway parent so the title and body
        // texts can be read back.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("New themes", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Try them now", ((TextView) shown.findViewById(R.id.tv_body)).getText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
