/*
 * Checks the area code screen. The picker's country decides which cities the RecyclerView lists,
 * and the text field filters that list as the user types or taps search. A country without entries
 * shows the empty-state views. rows reads only what is laid out on screen, and emptyState needs
 * both empty-state views visible.
 */
package com.calrevex.locator.callerlocation.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AreaCodesActivityTest {

    /** The rows on screen as "City code". */
    private static String rows(AreaCodesActivity activity) {
        // Idles first so that adapter changes from typing or a country pick are laid out before
        // the rows are read.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_countryInfo);
        StringBuilder out = new StringBuilder();
        // Only laid-out rows are children, so a long list yields just a prefix. That is why the
        // tests use startsWith for content and getItemCount for the full size.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(out.length() == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.tv_name)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.tv_code)).getText());
        }
        return out.toString();
    }

    private static boolean emptyState(AreaCodesActivity activity) {
        return activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.no_data_illustration).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensOnTheSavedCountryOrThePickersDefault() {
        // With no saved code, the list opens on the country the picker starts with.
        AreaCodesActivity activity = Robolectric.buildActivity(AreaCodesActivity.class).setup().get();
        assertTrue(rows(activity), rows(activity).startsWith("New Delhi 011, Mumbai 022, Kolkata 033"));
        assertEquals(16, ((RecyclerView) activity.findViewById(R.id.rv_countryInfo)).getAdapter().getItemCount());

        // The screen reads the two-letter code saved under this key ahead of the picker's default,
        // so Pakistan's fourteen cities come up.
        AppPreferences.setString("UserNameCode", "PK");
        activity = Robolectric.buildActivity(AreaCodesActivity.class).setup().get();
        assertTrue(rows(activity), rows(activity).startsWith("Karachi 021, Lahore 042, Islamabad 051"));
        assertEquals(14, ((RecyclerView) activity.findViewById(R.id.rv_countryInfo)).getAdapter().getItemCount());
        assertTrue(!emptyState(activity));
    }

    @Test
    public void anotherCountryListsItsCitiesAndOneWithoutEntriesShowsTheEmptyState() {
        AreaCodesActivity activity = Robolectric.buildActivity(AreaCodesActivity.class).setup().get();
        CountryCodePicker ccp = activity.findViewById(R.id.ccp);

        // Picking a country replaces the list straight away, with no search tap needed.
        LocateTestHost.pickCountry(ccp, "Germany");
        assertTrue(rows(activity), rows(activity).startsWith("Berlin 030"));
        assertTrue(!emptyState(activity));

        LocateTestHost.pickCountry(ccp, "France");
        // France has no entries, so the adapter is empty rather than falling back to another
        // country's cities.
        assertEquals("", rows(activity));
        assertTrue(emptyState(activity));
    }

    @Test
    public void typingOrSearchingFiltersTheCountrysCitiesIgnoringCase() {
        AppPreferences.setString("UserNameCode", "PK");
        AreaCodesActivity activity = Robolectric.buildActivity(AreaCodesActivity.class).setup().get();
        TextView field = activity.findViewById(R.id.et_phoneNumber);

        // Filtering runs on each text change, and "HOR" matches Lahore, so matching ignores case
        // and finds the text anywhere in the name.
        field.setText("HOR");
        assertEquals("Lahore 042", rows(activity));
        // India's Hyderabad stays out of Pakistan's list.
        field.setText("hyder");
        activity.findViewById(R.id.btnsearch).performClick();
        assertEquals("Hyderabad 022", rows(activity));
        field.setText("xyz");
        assertTrue(emptyState(activity));

        // Clearing the field restores all fourteen cities, and the search button then only warns.
        field.setText("");
        activity.findViewById(R.id.btnsearch).performClick();
        assertEquals(activity.getString(R.string.search_bar_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(14, ((RecyclerView) activity.findViewById(R.id.rv_countryInfo)).getAdapter().getItemCount());
        assertTrue(!emptyState(activity));
    }

    @Test
    public void backClosesTheScreen() {
        AreaCodesActivity activity = Robolectric.buildActivity(AreaCodesActivity.class).setup().get();
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
