/*
 * Opens VideoActivity with contacts and phone-state permissions, overlay permission, the
 * call-screening role and a stored background, then exercises the call theme preview. The checks
 * cover choosing a call icon set, closing the icon panel with back, and applying the theme.
 * Applying saves the icon number and the theme in MyPreferences only once the app's own
 * notification listener is enabled. Without it, the notification listener settings are opened for
 * a result and nothing is saved.
 */
package com.calrevex.locator.callerlocation.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.view.View;
import android.widget.ImageView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.VideoActivity;
import com.calrevex.locator.callerlocation.services.NotificationReceiver;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallPreviewFragmentTest {

    private VideoActivity activity;

    /**
     * Every condition the screen checks is granted up front, so each test can change one of them,
     * here notification access.
     */
    @Before
    public void openPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class))
                .addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        // The background is stored before the activity is built, so the preview shows it rather
        // than main_theme_1, as the first assertion expects.
        AppPreferences.setBackground("main_theme_3.webp");
        activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Lets the work the activity posts while starting finish before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This secure setting lists enabled listeners as flattened component names, and an empty
     * string means none is enabled.
     */
    private void setNotificationListeners(String value) {
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners", value);
    }

    @Test
    public void choosesIconsAndSetsTheThemeAsDefault() {
        ImageView preview = activity.findViewById(R.id.imgView);
        assertNotSame(activity.getDrawable(R.drawable.main_theme_1).getConstantState(), preview.getDrawable().getConstantState());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Icon set 4 starts as the selected one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selected4).getVisibility());

        click(R.id.call_icons);
        click(R.id.image2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selected2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.selected4).getVisibility());
        // Choosing set 2 moves the selection mark from 4 to 2 and gives the reject button that
        // set's icon.
        assertEquals(activity.getDrawable(R.drawable.icon2_off).getConstantState(),
                ((ImageView) activity.findViewById(R.id.reject_call)).getDrawable().getConstantState());

        // With the icon panel open, back hides the panel instead of closing the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.scrollView).getVisibility());
        assertFalse(activity.isFinishing());

        // the user enables the listener the app declares
        ServiceInfo listener = activity.getPackageManager().queryIntentServices(new Intent(NotificationListenerService.SERVICE_INTERFACE)
                .setPackage(activity.getPackageName()), 0).get(0).serviceInfo;
        // The listener is found through the package manager and its name and bind permission are
        // checked, so the setting written next matches the component the app declares.
        assertEquals(NotificationReceiver.class.getName(), listener.name);
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, listener.permission);
        setNotificationListeners(new ComponentName(listener.packageName, listener.name).flattenToString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        click(R.id.set_default_theme);

        MyPreferences saved = new MyPreferences(activity);
        // Icon set 2 was picked above, and the theme is stored as "drawable".
        assertEquals(2, saved.getCallIcon());
        assertEquals("drawable", saved.getCallTheme());
        assertEquals(activity.getString(R.string.default_sim_set_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNotificationAccessOpensItsSettingsAndSavesNothing() {
        // With no listener enabled, applying asks for the settings screen and leaves the theme
        // unset; back then finishes the activity.
        setNotificationListeners("");
        click(R.id.set_default_theme);

        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(new MyPreferences(activity).getCallTheme());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
