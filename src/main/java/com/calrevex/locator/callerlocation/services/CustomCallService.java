/*
 * Keeps a low-importance ongoing notification up as a foreground service, then lays a full-screen
 * view over other apps, fills it with the caller's number and later the contact's name, and ticks
 * a seconds counter. The binding field is the shared marker that the overlay is attached:
 * onStartCommand uses it to choose between building the screen and only refreshing the caller, and
 * the timer, the name update and onDestroy all check it. All view work runs on the main-looper
 * handler, and only the contact query runs on its own thread. onDestroy must stop the posted work
 * before it detaches the view and clears binding.
 */
package com.calrevex.locator.callerlocation.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.AppStartActivity;
import com.calrevex.locator.callerlocation.databinding.ActivityIncomingCallBinding;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.MyPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Foreground service started by CustomCallReceiver while a call rings. It draws the themed
 * incoming-call screen over other apps (when that is allowed), with the caller's name and number,
 * a running time count and accept / reject controls that answer or end the call through
 * TelecomManager. CustomCallReceiver stops it when the phone goes idle.
 */
public class CustomCallService extends Service {

    private static final String CHANNEL_ID = "CustomCallServiceChannel";
    /**
     * startForeground rejects an id of 0, so any non-zero id works here.
     */
    private static final int NOTIFICATION_ID = 2;

    WindowManager windowManager;
    /**
     * Non-null only while the overlay view is attached; set back to null when addView fails and in
     * onDestroy.
     */
    ActivityIncomingCallBinding binding;
    MyPreferences myPreferences;
    /**
     * The last non-empty number received; a later start without a number keeps the earlier one.
     */
    String incomingNumber;

    /**
     * On the main looper so the counter and the name from the lookup thread both touch views on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reset to 0 each time the screen is attached.
     */
    private long seconds = 0;
    /**
     * Shows the count, then adds one and posts itself again after 1000 ms, until onDestroy removes
     * it. For example, seconds = 75 shows "01:15"; minutes are not wrapped, so 3600 shows "60:00".
     */
    private final Runnable timeCounter = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                binding.timeCount.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            }
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        myPreferences = new MyPreferences(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so startForeground comes first, whatever follows.
        createNotification();
        // With no intent there is no caller to show; the service is already in the foreground, so
        // it stops itself right away.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String number = intent.getStringExtra("incomingNumber");
        if (number != null && !number.isEmpty()) {
            incomingNumber = number;
        }

        // Binding is still null if an earlier start skipped the screen for lack of overlay
        // permission or addView failed, so a later start tries again.
        if (binding == null) {
            showCallScreen();
        } else {
            // The receiver may start the service more than once for a call: the screen stays,
            // only the caller is refreshed.
            showCaller();
        }
        // Not restarted after being killed, since the ringing call it showed is over by then.
        return START_NOT_STICKY;
    }

    private void createNotification() {
        Intent intent = new Intent(this, AppStartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12; tapping the notification
        // opens AppStartActivity in a fresh task.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 96, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder notificationBuilder;
        // Notification channels exist only from API 26; creating a channel again with the same id
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Incoming call screen", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Shows the caller screen during incoming calls");
            // Silent channel, so the notification makes no sound over the ringtone.
            channel.setSound(null, null);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            notificationBuilder = new Notification.Builder(this);
        }
        notificationBuilder
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.show_an_incoming))
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_LOW)
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(true);
        Notification notification = notificationBuilder.build();

        try {
            // The three-argument startForeground with a service type exists only from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (RuntimeException e) {
            // From Android 14 the phone call type also needs MANAGE_OWN_CALLS or the dialer role;
            // without them the system refuses and the screen is still shown below.
            Log.d("exception", e.toString());
        }
    }

    private void showCallScreen() {
        // Without this permission addView would fail, so binding stays null and only the
        // notification remains until the service is stopped.
        if (!Settings.canDrawOverlays(this)) {
            Log.d("CustomCallService", "no overlay permission, caller screen skipped");
            return;
        }
        // A Service context carries no activity theme, so the layout's theme attributes are
        // resolved through this wrapper.
        binding = ActivityIncomingCallBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(this, R.style.Theme_CallerLocator)));

        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is only for older
        // releases.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so keys go to the window underneath while touches still reach the
        // buttons; the other flags let it show and wake the screen over the lock screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);

        // Filled before addView so the first frame already shows the theme and the number.
        showTheme();
        showCaller();

        // Both accept views and both reject views are wired because showTheme makes only one pair
        // visible.
        binding.acceptCall.setOnClickListener(v -> acceptCall());
        binding.acceptt.setOnClickListener(v -> acceptCall());
        binding.rejectCall.setOnClickListener(v -> rejectCall());
        binding.rejectCall1.setOnClickListener(v -> rejectCall());
        // Close only puts the screen away; the call keeps ringing in the phone's own screen.
        binding.close.setOnClickListener(v -> stopSelf());

        try {
            // addView can still throw, for example if the permission was withdrawn; resetting
            // binding keeps onDestroy from removing a view that was never added.
            windowManager.addView(binding.getRoot(), params);
        } catch (RuntimeException e) {
            Log.d("exception", e.toString());
            binding = null;
            return;
        }
        // The counter starts only once the view is really attached.
        seconds = 0;
        handler.post(timeCounter);
    }

    /**
     * Same theme as the call preview: the saved background from assets, and icon set 1 to 6
     * (0, nothing saved, shows set 4 like the preview's default). Sets 3 and 5 use the still
     * accept image with a shake or swing animation, the others the animated image in accept_call.
     */
    private void showTheme() {
        if (myPreferences.getCallTheme() != null) {
            // AppPreferences.getBackground names an asset; if it cannot be opened or decoded, the
            // layout's own image stays.
            try (InputStream inputStream = getAssets().open(AppPreferences.getBackground())) {
                Drawable background = Drawable.createFromStream(inputStream, null);
                if (background != null) {
                    binding.videoView.setImageDrawable(background);
                }
            } catch (IOException | RuntimeException e) {
                Log.d("exception", e.toString());
            }
        }

        int icon = myPreferences.getCallIcon();
        // For example, getCallIcon() returning 0 falls to default and shows set 4.
        switch (icon) {
            case 1:
                showAnimatedAccept(R.drawable.icon1_on, R.drawable.icon1_off);
                break;
            case 2:
                showAnimatedAccept(R.drawable.icon2_on, R.drawable.icon2_off);
                break;
            case 3: {
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                // Each 500 ms run is played back in reverse on the next repeat, so the icon rocks
                // back and forth without end.
                shake.setDuration(500);
                shake.setRepeatCount(Animation.INFINITE);
                shake.setRepeatMode(Animation.REVERSE);
                showStillAccept(R.drawable.icon3_on, R.drawable.icon3_off, shake);
                break;
            }
            case 5: {
                // Pivots on the icon's centre between -10 and +10 degrees; CycleInterpolator(5)
                // gives five swings in each 1500 ms run.
                RotateAnimation rotate = new RotateAnimation(-10f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1500L);
                rotate.setStartOffset(50L);
                rotate.setRepeatMode(Animation.REVERSE);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new CycleInterpolator(5f));
                showStillAccept(R.drawable.icon5_on, R.drawable.icon5_off, rotate);
                break;
            }
            case 6:
                showAnimatedAccept(R.drawable.icon6_on, R.drawable.icon6_off);
                break;
            case 4:
            default:
                showAnimatedAccept(R.drawable.icon4_on, R.drawable.icon4_off);
                break;
        }
    }

    private void showAnimatedAccept(int acceptIcon, int rejectIcon) {
        // Hides the still pair and shows the animated pair; Glide loads the accept image so an
        // animated drawable plays.
        binding.acceptt.setVisibility(View.GONE);
        binding.rejectCall1.setVisibility(View.GONE);
        binding.acceptCall.setVisibility(View.VISIBLE);
        binding.rejectCall.setVisibility(View.VISIBLE);
        binding.rejectCall.setImageResource(rejectIcon);
        Glide.with(getApplicationContext()).load(acceptIcon).into(binding.acceptCall);
    }

    private void showStillAccept(int acceptIcon, int rejectIcon, Animation animation) {
        binding.acceptCall.setVisibility(View.GONE);
        binding.rejectCall.setVisibility(View.GONE);
        binding.acceptt.setVisibility(View.VISIBLE);
        binding.rejectCall1.setVisibility(View.VISIBLE);
        binding.acceptt.setImageResource(acceptIcon);
        binding.rejectCall1.setImageResource(rejectIcon);
        // The animation runs until onDestroy clears it.
        binding.acceptt.startAnimation(animation);
    }

    /**
     * Number at once, then the contact's name from a background lookup when contacts may be
     * read; an unknown caller keeps the number as name.
     */
    private void showCaller() {
        if (binding == null) {
            return;
        }
        // The fallback text shows only when no number ever arrived, and then no lookup is made.
        String number = incomingNumber != null ? incomingNumber : getString(R.string.unknown);
        binding.contactNumber.setText(number);
        binding.contactName.setText(number);
        if (incomingNumber == null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The number is captured so the result can be matched against incomingNumber when it comes
        // back.
        final String lookupNumber = incomingNumber;
        // The contacts query does I/O, so it runs off the main thread.
        new Thread(() -> {
            String name = getContactName(lookupNumber);
            if (name != null) {
                handler.post(() -> {
                    // The name is dropped if the screen has gone or a different number arrived
                    // during the lookup.
                    if (binding != null && lookupNumber.equals(incomingNumber)) {
                        binding.contactName.setText(name);
                    }
                });
            }
        }).start();
    }

    private String getContactName(String phoneNumber) {
        // Encoding keeps characters such as + and # inside the path segment instead of breaking
        // the URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            // Only the first match is used; a null cursor or no row returns null, so the number
            // stays as name.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.d("exception", e.toString());
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private void acceptCall() {
        // acceptRingingCall exists from API 26 and needs ANSWER_PHONE_CALLS; without both, only
        // the screen closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
            TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
            if (telecomManager != null) {
                try {
                    telecomManager.acceptRingingCall();
                } catch (RuntimeException e) {
                    Log.d("exception", e.toString());
                }
            }
        } else {
            Log.d("CustomCallService", "cannot answer: no ANSWER_PHONE_CALLS permission");
        }
        // Stops in every case, so onDestroy removes the overlay whether or not the call was
        // answered.
        stopSelf();
    }

    @SuppressWarnings("deprecation")
    private void rejectCall() {
        // endCall exists only from API 28, so rejecting needs a newer release than accepting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
            TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
            if (telecomManager != null) {
                try {
                    telecomManager.endCall();
                } catch (RuntimeException e) {
                    Log.d("exception", e.toString());
                }
            }
        } else {
            Log.d("CustomCallService", "cannot end call: no ANSWER_PHONE_CALLS permission");
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(timeCounter);
        // Also drops any pending name update posted from the lookup thread, so none runs after the
        // view is removed.
        handler.removeCallbacksAndMessages(null);
        if (binding != null) {
            // Stops the endless animation and the Glide request before the view is detached.
            binding.acceptt.clearAnimation();
            Glide.with(getApplicationContext()).clear(binding.acceptCall);
            try {
                // removeView throws if the view is not attached.
                windowManager.removeView(binding.getRoot());
            } catch (RuntimeException e) {
                Log.d("exception", e.toString());
            }
            binding = null;
        }
        // STOP_FOREGROUND_REMOVE exists from API 24; both branches also remove the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
