/*
 * Drives the caller locator screen against a shadowed geocoder and an installed contact. open
 * builds the activity and waits until its map is ready, and search types a number and taps search.
 * result waits for the lookups to settle, then reads the sheet texts and the camera as one line.
 * The tests cover numbers of two countries, the sheet's call, text, add and zoom buttons, a launch
 * from a contact row, and numbers that cannot be placed.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevex.locator.callerlocation.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocateTestHost.CountryGeocoder.class)
public class CallerLocatorActivityTest {

    private CallerLocatorActivity activity;
    /**
     * Set by the getMapAsync callback, and null until the map is ready.
     */
    private final GoogleMap[] map = new GoogleMap[1];

    @Before
    public void host() {
        LocateTestHost.CountryGeocoder.places.put("Pakistan", new double[] {30.38, 69.35});
        LocateTestHost.CountryGeocoder.places.put("Bangladesh", new double[] {23.68, 90.36});
        // Stored with spaces and a plus, so a search on bare national digits has to match it
        // across formats.
        LocateTestHost.Contacts.install("Ali Raza", "+92 300 1234567");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    private void open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(CallerLocatorActivity.class, intent).setup().get();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync answers later, so this polls until the callback has run.
        LocateTestHost.await(() -> map[0] != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sheet texts and map as "country | name | type | carrier | lat,lng zoom", once the lookups have answered. */
    private String result(String name) throws Exception {
        // Submits a no-op to the activity's executor and blocks until it has run. It then idles
        // the main looper so that results posted back to the UI are applied.
        activity.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting for the expected name keeps a previous search's sheet from being read as this
        // one's.
        LocateTestHost.await(() -> text(R.id.tv_personName).equals(name));
        CameraPosition camera = map[0].getCameraPosition();
        // Zoom is a float, so a camera at zoom 4 prints as 4.0.
        return text(R.id.tvCountryName) + " | " + text(R.id.tv_personName) + " | " + text(R.id.tvPhoneType) + " | "
                + text(R.id.tvSimName) + " | " + camera.target.latitude + "," + camera.target.longitude + " " + camera.zoom;
    }

    private void search(String number) {
        ((TextView) activity.findViewById(R.id.et_phoneNumber)).setText(number);
        activity.findViewById(R.id.btnsearch).performClick();
    }

    private int sheetState() {
        return BottomSheetBehavior.from(activity.findViewById(R.id.bottomSheet)).getState();
    }

    @Test
    public void locatesNumbersOfTwoCountriesAndAnEmptyFieldOnlyWarns() throws Exception {
        open(new Intent());
        CountryCodePicker ccp = activity.findViewById(R.id.ccp);
        // The sheet stays hidden until the first search.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState());

        LocateTestHost.pickCountry(ccp, "Pakistan");
        // Bare national digits are entered and the picked country supplies +92; the contact's
        // differently formatted number still yields its name.
        search("3001234567");
        assertEquals("Pakistan | Ali Raza | Mobile | Jazz | 30.38,69.35 4.0", result("Ali Raza"));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState());
        // The flag comes from the picker library's own drawables, not the app's.
        assertEquals(com.hbb20.R.drawable.flag_pakistan,
                shadowOf(((ImageView) activity.findViewById(R.id.ivCountry)).getDrawable()).getCreatedFromResId());

        LocateTestHost.pickCountry(ccp, "Bangladesh");
        search("1712345678");
        String unknown = activity.getString(R.string.unknown);
        // No contact has this number, so the name falls back to the unknown string while type and
        // carrier are still found.
        assertEquals("Bangladesh | " + unknown + " | Mobile | Grameenphone | 23.68,90.36 4.0", result(unknown));
        assertEquals(com.hbb20.R.drawable.flag_bangladesh,
                shadowOf(((ImageView) activity.findViewById(R.id.ivCountry)).getDrawable()).getCreatedFromResId());

        // An empty field only toasts, and the previous result, map and sheet stay as they were.
        search("");
        assertEquals(activity.getString(R.string.search_bar_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("Bangladesh | " + unknown + " | Mobile | Grameenphone | 23.68,90.36 4.0", result(unknown));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState());
    }

    @Test
    public void sheetButtonsCallTextAndAddTheNumberZoomMovesTheMapAndBackCloses() throws Exception {
        open(new Intent());
        LocateTestHost.pickCountry(activity.findViewById(R.id.ccp), "Pakistan");
        search("3001234567");
        result("Ali Raza");

        activity.findViewById(R.id.btnCall).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel", call.getScheme());
        // The number arrives in international form: country code plus national digits, with the
        // spaces removed.
        assertEquals("+923001234567", call.getData().getSchemeSpecificPart());
        activity.findViewById(R.id.btnSms).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto", sms.getScheme());
        assertEquals("+923001234567", sms.getData().getSchemeSpecificPart());
        activity.findViewById(R.id.btnAdd).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, add.getAction());
        assertEquals("+923001234567", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        // Each zoom button moves the camera one level from the result's zoom of 4.
        activity.findViewById(R.id.btnZoomIn).performClick();
        assertEquals(5f, map[0].getCameraPosition().zoom, 0f);
        activity.findViewById(R.id.btnZoomOut).performClick();
        activity.findViewById(R.id.btnZoomOut).performClick();
        assertEquals(3f, map[0].getCameraPosition().zoom, 0f);

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedFromAContactRowShowsItsResultAtOnce() throws Exception {
        // The extras mimic those sent from a contact row. The activity splits the number into the
        // picker's country and the national digits, and shows the result without a search tap.
        open(new Intent().putExtra("activityType", "Contacts").putExtra("phoneNumber", "+92 300 1234567"));
        assertEquals("3001234567", text(R.id.et_phoneNumber));
        assertEquals("PK", ((CountryCodePicker) activity.findViewById(R.id.ccp)).getSelectedCountryNameCode());
        assertEquals("Pakistan | Ali Raza | Mobile | Jazz | 30.38,69.35 4.0", result("Ali Raza"));
    }

    @Test
    public void unplacedNumbersShowUnknownAndAnotherCountryPutsTheResultAway() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        open(new Intent());
        String unknown = activity.getString(R.string.unknown);
        // The international form with 00 picks the country itself; without the contacts permission no name is read.
        search("0092 300-1234567");
        assertEquals("Pakistan | " + unknown + " | Mobile | Jazz | 30.38,69.35 4.0", result(unknown));

        // This number is too short to place, so type and carrier fall back to unknown while the
        // country and map stay on Pakistan.
        search("12");
        assertEquals("Pakistan | " + unknown + " | " + unknown + " | " + unknown + " | 30.38,69.35 4.0", result(unknown));

        // Picking another country hides the sheet holding the earlier result.
        LocateTestHost.pickCountry(activity.findViewById(R.id.ccp), "Bangladesh");
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState());
    }
}
