/*
 * Covers the incoming-call path. A ringing phone-state broadcast starts CustomCallService with the
 * number, but only when a call theme is saved and, if a number list is saved, only for numbers on
 * it. The service adds a themed screen to the window manager, shows the name looked up through
 * PhoneLookup and a call timer, and the idle state stops it. HostTelecom counts answer and end
 * calls so the accept and reject buttons can be checked.
 */
package com.calrevex.locator.callerlocation.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.utils.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shadow replaces TelecomManager for every test in this class, so the service's answer and end
 * calls reach its counters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CustomCallReceiverTest.HostTelecom.class)
public class CustomCallReceiverTest {

    /** The host's telecom service: keeps count of the calls answered and ended. */
    @Implements(TelecomManager.class)
    public static class HostTelecom extends ShadowTelecomManager {
        /**
         * These counters are static and survive between tests, so a test that reads them sets them
         * to zero first.
         */
        static int answered;
        static int ended;

        @Implementation
        protected void acceptRingingCall() {
            answered++;
        }

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    /** The device's contacts, answering PhoneLookup for one number. */
    public static class PhoneLookup extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Builds a cursor with the requested columns and adds a single row only when the lookup
         * path ends in "+15550100", so any other number reads as an unknown caller. The row has
         * one value, so the query is expected to ask for exactly one column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("+15550100".equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{"Alice"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final MyPreferences prefs = new MyPreferences(app);

    @Before
    public void host() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS);
        ShadowSettings.setCanDrawOverlays(true);
        // Registering under the contacts authority routes the service's contact lookups through
        // the content resolver to this provider.
        Robolectric.setupContentProvider(PhoneLookup.class, ContactsContract.AUTHORITY);
    }

    /**
     * Static and package-private so InCallTest can reuse it. A null number leaves the number extra
     * out. The broadcast reaches receivers only once the main looper is idled.
     */
    static void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The views added to the window manager are the service's overlay screens, and the first is
     * the call screen.
     */
    private List<View> screens() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private ServiceController<CustomCallService> ring(String number) {
        // Starts the service directly with the number in the same "incomingNumber" extra the
        // receiver sends, skipping the broadcast.
        return Robolectric.buildService(CustomCallService.class, new Intent().putExtra("incomingNumber", number)).create().startCommand(0, 1);
    }

    @Test
    public void ringingCallShowsTheThemedScreenUntilIdle() throws InterruptedException {
        prefs.setCallTheme("drawable");
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+15550100");
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CustomCallService.class.getName(), start.getComponent().getClassName());

        ServiceController<CustomCallService> call = Robolectric.buildService(CustomCallService.class, start).create().startCommand(0, 1);
        View screen = screens().get(0);
        // The name arrives after the screen appears, so the loop allows up to 200 rounds of a 10
        // ms sleep plus an idle, about two seconds, before asserting.
        for (int i = 0; i < 200 && !text(screen, R.id.contact_name).equals("Alice"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Alice", text(screen, R.id.contact_name));
        assertEquals("+15550100", text(screen, R.id.contact_number));
        assertEquals("00:00", text(screen, R.id.time_count));
        // Advancing the paused clock by one second moves the timer from 00:00 to 00:01, so it
        // ticks on main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", text(screen, R.id.time_count));

        // The service is reported as running before the idle broadcast, which is then expected to
        // stop it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, CustomCallService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(CustomCallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        call.destroy();
        // Destroying the service removes its overlay from the window manager.
        assertTrue(screens().isEmpty());
    }

    @Test
    public void acceptAnswersAndRejectEndsTheCall() {
        prefs.setCallTheme("drawable");
        // Reset because the counters are static.
        HostTelecom.answered = HostTelecom.ended = 0;

        ServiceController<CustomCallService> call = ring("+15550100");
        screens().get(0).findViewById(R.id.accept_call).performClick();
        assertEquals(1, HostTelecom.answered);
        assertTrue(shadowOf(call.get()).isStoppedBySelf());
        call.destroy();

        // After icon set 3 is chosen, the new screen is rejected through reject_call_1.
        prefs.setCallIcon(3);
        call = ring("+15550101");
        screens().get(0).findViewById(R.id.reject_call_1).performClick();
        assertEquals(1, HostTelecom.ended);
        assertTrue(shadowOf(call.get()).isStoppedBySelf());
    }

    @Test
    public void onlySavedNumbersAndOnlyWithATheme() {
        // No theme is saved yet, so ringing starts no service.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "03001234567");
        assertNull(shadowOf(app).getNextStartedService());

        prefs.setCallTheme("drawable");
        // The saved entry is "+92 300 1234567". Both "03001234567" and "+923001234567" reduce to
        // 3001234567 and match it, while "03119998888" does not. Matching therefore has to ignore
        // spaces and the difference between a leading 0 and +92.
        prefs.saveArrayList(new ArrayList<>(Collections.singletonList("+92 300 1234567")));
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "03119998888");
        assertNull(shadowOf(app).getNextStartedService());
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "03001234567");
        assertEquals("03001234567", shadowOf(app).getNextStartedService().getStringExtra("incomingNumber"));
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+923001234567");
        assertEquals("+923001234567", shadowOf(app).getNextStartedService().getStringExtra("incomingNumber"));
    }
}
