/*
 * Supplies the contacts, geocoding and country-picker behaviour that the locate, contacts and
 * area-code tests need. Contacts keeps a static list of name and number pairs that install
 * refills, and it registers under the contacts authority. Each query builds an in-memory SQLite
 * table from that list, so the caller's projection, selection and sort order run as real SQL.
 * CountryGeocoder answers name lookups from a static map the tests fill, and pickCountry and await
 * drive the main looper until the UI has caught up.
 */
package com.calrevex.locator.callerlocation.activities;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The host's side for the locate, contacts and area-code tests: its contacts, geocoder and the picker dialog. */
public class LocateTestHost {

    /** The phone's contacts provider: phone rows ("name", "number") and PhoneLookup by number. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so install and the provider instance share it; each entry is {name, number}, and
         * its position gives contact_id.
         */
        static final List<String[]> people = new ArrayList<>();

        public static void install(String... nameNumberPairs) {
            // Cleared first, so a test sees only its own people.
            people.clear();
            // Arguments are read two at a time as name, then number; an odd count makes the last
            // name's number lookup go past the end of the array.
            for (int i = 0; i < nameNumberPairs.length; i += 2) {
                people.add(new String[] {nameNumberPairs[i], nameNumberPairs[i + 1]});
            }
            // Registers the provider under ContactsContract.AUTHORITY, so content resolver queries
            // for contacts reach query below.
            Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A PhoneLookup URI ends with a number and narrows the rows to matching people; any
            // other URI returns everyone.
            boolean lookup = uri.getPath().startsWith("/phone_lookup/");
            // A new in-memory database for every call, discarded when the try block closes it.
            try (SQLiteDatabase db = SQLiteDatabase.create(null)) {
                // The column names match the contacts provider's (data1 holds the number and data4
                // its normalized form), so the caller's projection and selection resolve against
                // them.
                db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT,"
                        + " data1 TEXT, data4 TEXT, has_phone_number INTEGER)");
                for (String[] person : people) {
                    // PhoneNumberUtils.compare matches numbers written in different formats, so
                    // the lookup need not match the stored spacing.
                    if (lookup && !PhoneNumberUtils.compare(person[1], uri.getLastPathSegment())) continue;
                    ContentValues row = new ContentValues();
                    // Arrays compare by identity, so indexOf finds each person's own slot; the
                    // first pair gets contact_id 1.
                    row.put("contact_id", people.indexOf(person) + 1);
                    row.put("display_name", person[0]);
                    row.put("data1", person[1]);
                    row.put("data4", PhoneNumberUtils.normalizeNumber(person[1]));
                    row.put("has_phone_number", 1);
                    db.insert("phones", null, row);
                }
                // Any filtering or ordering the caller asks for is done by SQLite here.
                try (Cursor rows = db.query("phones", projection, selection, args, null, null, sortOrder)) {
                    // Values are copied as strings into a MatrixCursor because the SQLite cursor
                    // closes with the database when the try blocks end.
                    MatrixCursor out = new MatrixCursor(rows.getColumnNames());
                    while (rows.moveToNext()) {
                        Object[] values = new Object[rows.getColumnCount()];
                        for (int i = 0; i < values.length; i++) values[i] = rows.getString(i);
                        out.addRow(values);
                    }
                    return out;
                }
            }
        }

        /**
         * Returns true so the provider counts as started; inserts, updates and deletes change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The phone's geocoding service, knowing the places the test gives it. */
    @Implements(Geocoder.class)
    public static class CountryGeocoder {
        /**
         * Maps a place name to {latitude, longitude}; names missing from the map produce an empty
         * result.
         */
        static final Map<String, double[]> places = new HashMap<>();

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            List<Address> found = new ArrayList<>();
            double[] place = places.get(name);
            if (place != null) {
                Address address = new Address(Locale.US);
                address.setLatitude(place[0]);
                address.setLongitude(place[1]);
                found.add(address);
            }
            listener.onGeocode(found);
        }
    }

    /** Picks a country the way a user does: opens the picker, types its name, taps the first row. */
    static void pickCountry(CountryCodePicker ccp, String name) {
        ccp.launchCountrySelectionDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.hbb20.R.id.editText_search)).setText(name);
        // Idling lets the typed search filter the picker's list before its first row is tapped.
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) dialog.findViewById(com.hbb20.R.id.recycler_countryDialog)).getChildAt(0).performClick();
        // Lets the picker deliver the chosen country to its listeners.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until work of background threads has arrived. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Stops after 500 rounds of 10 ms, about five seconds, without failing, so callers then
        // assert on whatever state is present.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Sleeping gives background threads time to run, and idling then runs the callbacks
            // they posted to the main looper.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}
