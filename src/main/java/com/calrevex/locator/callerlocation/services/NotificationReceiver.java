/*
 * Notification listener service that overrides no callbacks and adds no handling of its own.
 */
package com.calrevex.locator.callerlocation.services;

import android.os.Build;
import android.service.notification.NotificationListenerService;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationReceiver extends NotificationListenerService {

}
