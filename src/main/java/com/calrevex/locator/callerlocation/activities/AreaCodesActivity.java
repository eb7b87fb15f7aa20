/*
 * Shows the area codes of one country's cities, filtered by a country picker and an optional city
 * search. onCreate preselects the saved country and wires the listeners, then loads every entry
 * from the std_array resource into commonItemList once. updateAdapter and updateCityAdapter each
 * build a new filtered list from that master list, pass it to the adapter and show or hide the
 * no-data views. Both filters read the shared countryName field, so it must be set before either
 * runs. attachBaseContext applies the saved language before the activity is created.
 */
package com.calrevex.locator.callerlocation.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.adapters.CountryAdapter;
import com.calrevex.locator.callerlocation.databinding.ActivityAreaCodesBinding;
import com.calrevex.locator.callerlocation.model.CountryInfo;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.CommonItem;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;

import java.util.ArrayList;

public class AreaCodesActivity extends AppCompatActivity {
    ActivityAreaCodesBinding binding;
    /**
     * Master list filled once by getCityData and never filtered in place; each filter copies from
     * it, so clearing the search can bring back the whole country list.
     */
    ArrayList<CommonItem> commonItemList;
    CountryAdapter adapter;
    /**
     * Display name read from the picker; it is compared case-insensitively with each entry's
     * country text, so resource entries must spell countries the way the picker names them.
     */
    String countryName;
    String cityName;
    String nameCode;
    @Override
    protected void attachBaseContext(Context newBase) {
        // String switches are case-sensitive, so the stored name must match a label exactly, for
        // example "CZech"; any other value uses newBase unchanged.
        switch (AppPreferences.getLANGUAGE()){
            case "English":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"));
                break;
            case "Hindi":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi"));
                break;
            case "Spanish":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "es"));
                break;
            case "French":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr"));
                break;
            case "Portuguese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt"));
                break;
            case "German":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "de"));
                break;
            case "Russian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru"));
                break;
            case "Japanese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja"));
                break;
            case "Chinese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh"));
                break;
            case "Arabic":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"));
                break;
            case "Korean":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko"));
                break;
            case "Indonesian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "in"));
                break;
            case "Italian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "it"));
                break;
            case "Malay":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms"));
                break;
            case "CZech":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs"));
                break;
            case "Thai":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "th"));
                break;
            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "af"));
                break;
            case "Dutch":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl"));
                break;
            case "Greek":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "el"));
                break;
            case "Vietnamese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi"));
                break;
            case "Norwegian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "no"));
                break;
            case "Persian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa"));
                break;
            default:
                super.attachBaseContext(newBase);
                break;
        }
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAreaCodesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // A saved name code preselects the picker; when it is null, the picker keeps its own
        // default.
        nameCode = AppPreferences.getString("UserNameCode");
        Log.e("UserNameCode",nameCode);
        if (nameCode != null){
            binding.ccp.setCountryForNameCode(nameCode);
        }
        // Read after the preselection so the first filter uses the saved country.
        countryName = binding.ccp.getSelectedCountryName();

        binding.rvCountryInfo.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        commonItemList = new ArrayList<>();
        adapter = new CountryAdapter(commonItemList);

        // Clearing the search field also notifies the text watcher below, which itself restores
        // the unfiltered country list.
        binding.ccp.setOnCountryChangeListener(() -> {
            countryName = binding.ccp.getSelectedCountryName();
            binding.etPhoneNumber.setText("");
            updateAdapter();
        });

        binding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etPhoneNumber.getWindowToken(), 0);
                // Assigns the field's text to cityName and tests it in one step; empty input shows
                // a toast instead of filtering.
                if (!(cityName = String.valueOf(binding.etPhoneNumber.getText())).isEmpty()) {

                    // Lowercased because updateCityAdapter lowercases city names before its
                    // contains() test, making the match case-insensitive.
                    cityName = cityName.toLowerCase();
                    updateCityAdapter(cityName);
                }else {
                    Toast.makeText(AreaCodesActivity.this, R.string.search_bar_empty, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The Done key only hides the keyboard, and returning true consumes it; other actions
        // return false so default handling still runs.
        binding.etPhoneNumber.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etPhoneNumber.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters on every keystroke; typing "New" becomes "new" and keeps cities such as
                // "New Delhi" in the selected country, while emptying the field restores the full
                // country list.
                cityName = String.valueOf(binding.etPhoneNumber.getText());
                if (!cityName.isEmpty()) {
                    cityName = cityName.toLowerCase();
                    updateCityAdapter(cityName);
                } else updateAdapter();
            }

            @Override public void afterTextChanged(Editable editable) {}
        });

        binding.rvCountryInfo.setAdapter(adapter);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Must run before updateAdapter; otherwise the first filter sees an empty master list and
        // shows the no-data views.
        getCityData();
        updateAdapter();
    }

    void getCityData() {
        // Appends one CommonItem per resource line; calling this again would duplicate every
        // entry.
        String[] list = getResources().getStringArray(R.array.std_array);
        for (String cinfo : list){
            // Each line is expected as city, code and country joined by " - "; for example "Mumbai
            // - 22 - India" gives city Mumbai, code 22, country India, and a line with fewer than
            // three parts throws ArrayIndexOutOfBoundsException.
            String[] cinfo_parts = cinfo.split(" - ");
            CountryInfo countryInfo = new CountryInfo();
            countryInfo.setCityName(cinfo_parts[0]);
            countryInfo.setAreaCode(cinfo_parts[1]);
            countryInfo.setCountry(cinfo_parts[2]);
            commonItemList.add(new CommonItem(countryInfo));
        }
    }
    /**
     * Keeps items whose isCountry() is true and whose country matches countryName ignoring case,
     * toggles the empty-state views on the result, then hands the new list to the adapter.
     */
    void updateAdapter() {
        ArrayList<CommonItem> filteredData = new ArrayList<>();
        for (CommonItem citem : commonItemList) {
            if (citem.isCountry() && citem.getCountryInfo().getCountry().equalsIgnoreCase(countryName) ) {
                filteredData.add(citem);
            }
        }
        if (filteredData.isEmpty()) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataIllustration.setVisibility(View.VISIBLE);
        }else {
            binding.noData.setVisibility(View.GONE);
            binding.noDataIllustration.setVisibility(View.GONE);
        }
        adapter.getUpdatedList(filteredData);
    }

    /**
     * Same steps as updateAdapter, plus a substring test on the lowercased city name; the
     * parameter shadows the cityName field and callers pass it already lowercased.
     */
    void updateCityAdapter(String cityName) {
        ArrayList<CommonItem> filteredData = new ArrayList<>();
        for (CommonItem citem : commonItemList) {
            if (citem.isCountry() && citem.getCountryInfo().getCountry().equalsIgnoreCase(countryName) && citem.getCountryInfo().getCityName().toLowerCase().contains(cityName)) {
                filteredData.add(citem);
            }
        }
        if (filteredData.isEmpty()) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataIllustration.setVisibility(View.VISIBLE);
        }else {
            binding.noData.setVisibility(View.GONE);
            binding.noDataIllustration.setVisibility(View.GONE);
        }
        adapter.getUpdatedList(filteredData);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-syncs the empty-state views with the adapter's item count on each resume; right after
        // onCreate this repeats what updateAdapter already set.
        if (binding.rvCountryInfo.getAdapter() != null && binding.rvCountryInfo.getAdapter().getItemCount() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataIllustration.setVisibility(View.VISIBLE);
        } else {
            binding.noData.setVisibility(View.GONE);
            binding.noDataIllustration.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Going back only closes this screen; nothing is saved or passed back.
        finish();
    }


}
