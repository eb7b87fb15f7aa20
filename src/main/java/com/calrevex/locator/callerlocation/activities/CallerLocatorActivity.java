package com.calrevex.locator.callerlocation.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.ActivityCallerLocatorBinding;
import com.calrevex.locator.callerlocation.model.Operators;
import com.calrevex.locator.callerlocation.utils.AdsHandler;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.ExtensionsKt;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;
import com.calrevex.locator.callerlocation.utils.Placements;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

/**
 * Looks up a phone number for the country chosen in the picker: shows the country, the contact's
 * name, the number type and the carrier in the bottom sheet, and moves the map to the country.
 * Opened empty from the home screen, or with a "phoneNumber" extra from the lists, in which case
 * the result is shown at once.
 */
public class CallerLocatorActivity extends AppCompatActivity {
    ActivityCallerLocatorBinding binding;
    BottomSheetBehavior<View> bottomSheetBehavior;
    GoogleMap googleMap;
    /**
     * Country position waiting for the map to become ready, with its marker title.
     */
    LatLng pendingLatLng;
    String pendingTitle;
    /**
     * Carrier prefix data from assets/operators.json, loaded once in onCreate.
     */
    ArrayList<Operators> operatorsList = new ArrayList<>();
    PhoneNumberUtil phoneNumberUtil;
    ExecutorService executor;
    /**
     * Number of the current result, used by the call, SMS and add-contact buttons. Null until a
     * search has been shown.
     */
    String resultNumber;
    /**
     * Country name code of the result on screen, so a picker change to another country hides it.
     */
    String shownNameCode;
    /**
     * Raised on every search; late geocoder or contact answers of an older search are dropped.
     */
    int searchId = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved language is applied in the base context, so every string of this screen uses
        // it.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallerLocatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        executor = Executors.newSingleThreadExecutor();
        loadOperators();
        setupBottomSheet();
        setupMap();

        // The user's own country from onboarding; "0" means none was saved.
        String nameCode = AppPreferences.getString("UserNameCode");
        if (nameCode != null && !nameCode.equals("0")) {
            binding.ccp.setCountryForNameCode(nameCode);
        }
        binding.ccp.registerCarrierNumberEditText(binding.etPhoneNumber);

        binding.ccp.setOnCountryChangeListener(() -> {
            // A result for another country is stale, so it is put away until the next search.
            String selected = binding.ccp.getSelectedCountryNameCode();
            if (shownNameCode != null && !shownNameCode.equalsIgnoreCase(selected)) {
                hideResult();
            }
        });

        if (!AppPreferences.isPremium()) {
            AdsHandler.INSTANCE.loadAdMobAdaptiveBannerAd(this, binding.bottomSheet.adsContainer, binding.bottomSheet.adaptiveAdContainer, Placements.ad_id_main_inline_banner_admob, binding.bottomSheet.loadingAdTxt, false);
        } else {
            binding.bottomSheet.adsContainer.setVisibility(View.GONE);
            binding.bottomSheet.ad.setVisibility(View.GONE);
        }

        binding.btnsearch.setOnClickListener(v -> search());

        binding.etPhoneNumber.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search();
                return true;
            }
            return false;
        });

        binding.btnZoomIn.setOnClickListener(v -> {
            if (googleMap != null) {
                googleMap.animateCamera(CameraUpdateFactory.zoomIn());
            }
        });
        binding.btnZoomOut.setOnClickListener(v -> {
            if (googleMap != null) {
                googleMap.animateCamera(CameraUpdateFactory.zoomOut());
            }
        });

        binding.bottomSheet.btnCall.setOnClickListener(v -> {
            if (resultNumber != null) {
                startIntent(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", resultNumber, null)));
            }
        });
        binding.bottomSheet.btnSms.setOnClickListener(v -> {
            if (resultNumber != null) {
                startIntent(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", resultNumber, null)));
            }
        });
        binding.bottomSheet.btnAdd.setOnClickListener(v -> {
            if (resultNumber != null) {
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, resultNumber);
                startIntent(intent);
            }
        });

        binding.btnBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Opened from the contacts or call log list: the number is filled in and looked up at once.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        if (phoneNumber != null && !phoneNumber.trim().isEmpty()) {
            binding.etPhoneNumber.setText(phoneNumber.trim());
            search();
        }
    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        if (executor != null) {
            executor.shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * The sheet's BottomSheetBehavior is set by the layout; the sheet stays hidden until a result.
     */
    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.getRoot());
        bottomSheetBehavior.setHideable(true);
        hideResult();
    }

    private void showResultSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void hideResult() {
        shownNameCode = null;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void setupMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(map -> {
            googleMap = map;
            if (pendingLatLng != null) {
                showOnMap(pendingLatLng, pendingTitle);
            }
        });
    }

    private void showOnMap(LatLng latLng, String title) {
        pendingLatLng = latLng;
        pendingTitle = title;
        if (googleMap == null) {
            return;
        }
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng).title(title));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4f));
    }

    private void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etPhoneNumber.getWindowToken(), 0);
        }
        String typed = String.valueOf(binding.etPhoneNumber.getText()).trim();
        if (typed.isEmpty()) {
            Toast.makeText(this, R.string.search_bar_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        String dialable = toDialable(typed);
        if (dialable.replace("+", "").isEmpty()) {
            // Letters only: nothing to place.
            showResult(null, null, null);
            return;
        }
        // A number with its own country code moves the picker to that country first.
        if (dialable.startsWith("+")) {
            selectCountryOf(dialable);
        }
        lookUp(dialable);
    }

    /**
     * Keeps the digits and a leading plus; an international "00" prefix becomes "+". For example,
     * "0092 300-1234567" gives "+923001234567".
     */
    private static String toDialable(String number) {
        String digits = number.replaceAll("[^0-9+]", "");
        boolean plus = digits.startsWith("+");
        digits = digits.replace("+", "");
        if (!plus && digits.startsWith("00")) {
            plus = true;
            digits = digits.substring(2);
        }
        return plus ? "+" + digits : digits;
    }

    private PhoneNumberUtil getPhoneNumberUtil() {
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(getApplicationContext());
        }
        return phoneNumberUtil;
    }

    private void selectCountryOf(String dialable) {
        try {
            PhoneNumberUtil util = getPhoneNumberUtil();
            Phonenumber.PhoneNumber parsed = util.parse(dialable, "ZZ");
            String region = util.getRegionCodeForNumber(parsed);
            if (region == null) {
                region = util.getRegionCodeForCountryCode(parsed.getCountryCode());
            }
            if (region != null && !region.equals("ZZ")) {
                if (!region.equalsIgnoreCase(binding.ccp.getSelectedCountryNameCode())) {
                    binding.ccp.setCountryForNameCode(region);
                }
                // The field keeps the number without its country code, which the picker shows.
                binding.etPhoneNumber.setText(util.getNationalSignificantNumber(parsed));
            }
        } catch (NumberParseException | RuntimeException e) {
            Log.d("CallerLocator", "country of number: " + e);
        }
    }

    /**
     * Works out the type and carrier of the number for the selected country. The phone number
     * library gives the national number and its type; the carrier comes from the prefix data.
     * Without the library's metadata, the prefix data alone decides.
     */
    private void lookUp(String dialable) {
        String nameCode = binding.ccp.getSelectedCountryNameCode();
        String callingCode = binding.ccp.getSelectedCountryCode();
        String nationalNumber = null;
        String numberType = null;
        String number = dialable;
        boolean libraryWorked = false;
        try {
            PhoneNumberUtil util = getPhoneNumberUtil();
            Phonenumber.PhoneNumber parsed = util.parse(dialable, nameCode == null ? "ZZ" : nameCode.toUpperCase());
            libraryWorked = true;
            if (util.isValidNumber(parsed)) {
                nationalNumber = util.getNationalSignificantNumber(parsed);
                callingCode = String.valueOf(parsed.getCountryCode());
                numberType = typeName(util.getNumberType(parsed));
                number = util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164);
            }
        } catch (NumberParseException e) {
            libraryWorked = true;
            Log.d("CallerLocator", "not a number: " + e);
        } catch (RuntimeException e) {
            Log.d("CallerLocator", "phone number library: " + e);
        }
        if (!libraryWorked) {
            nationalNumber = nationalPart(dialable, callingCode);
        }

        String carrier = null;
        if (nationalNumber != null) {
            carrier = findCarrier(callingCode, binding.ccp.getSelectedCountryEnglishName(), nationalNumber);
        }
        if (carrier != null) {
            numberType = "Mobile";
        }
        showResult(number, numberType, carrier);
    }

    /**
     * Fallback split of a number without the library: drops "+" and the calling code, or the
     * trunk zeros of a national number. For example, "+923001234567" with code 92 and
     * "03001234567" both give "3001234567".
     */
    private static String nationalPart(String dialable, String callingCode) {
        if (dialable.startsWith("+")) {
            String digits = dialable.substring(1);
            if (callingCode != null && digits.startsWith(callingCode)) {
                return digits.substring(callingCode.length());
            }
            return null;
        }
        String national = dialable.replaceFirst("^0+", "");
        return national.isEmpty() ? null : national;
    }

    private String typeName(PhoneNumberUtil.PhoneNumberType type) {
        switch (type) {
            case MOBILE:
                return "Mobile";
            case FIXED_LINE:
                return "Fixed line";
            case FIXED_LINE_OR_MOBILE:
                return "Fixed line or mobile";
            case TOLL_FREE:
                return "Toll free";
            case PREMIUM_RATE:
                return "Premium rate";
            case SHARED_COST:
                return "Shared cost";
            case VOIP:
                return "VoIP";
            case PERSONAL_NUMBER:
                return "Personal number";
            case PAGER:
                return "Pager";
            case UAN:
                return "UAN";
            case VOICEMAIL:
                return "Voicemail";
            default:
                return null;
        }
    }

    /**
     * Carrier whose prefix starts the national number, for the country with this calling code
     * (the entry with the same English name wins where countries share a code).
     */
    private String findCarrier(String callingCode, String countryName, String nationalNumber) {
        Operators country = null;
        for (Operators operators : operatorsList) {
            if (operators.getIntCallingCode().equals(callingCode)) {
                if (country == null || operators.getCountryName().equalsIgnoreCase(countryName)) {
                    country = operators;
                }
            }
        }
        if (country == null) {
            return null;
        }
        for (Map.Entry<String, String[]> entry : country.getOperators().entrySet()) {
            for (String prefix : entry.getValue()) {
                if (nationalNumber.startsWith(prefix) && nationalNumber.length() > prefix.length()) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Fills and shows the sheet. A null number, type or carrier shows the unknown text.
     */
    private void showResult(String number, String numberType, String carrier) {
        int id = ++searchId;
        String unknown = getString(R.string.unknown);
        String countryName = binding.ccp.getSelectedCountryName();
        resultNumber = number;
        shownNameCode = binding.ccp.getSelectedCountryNameCode();

        binding.bottomSheet.tvCountryName.setText(countryName);
        binding.bottomSheet.ivCountry.setImageResource(binding.ccp.getSelectedCountryFlagResourceId());
        binding.bottomSheet.tvPhoneType.setText(numberType != null ? numberType : unknown);
        binding.bottomSheet.tvSimName.setText(carrier != null ? carrier : unknown);
        binding.bottomSheet.tvPersonName.setText(unknown);
        showResultSheet();

        // The contact lookup needs the contacts permission; without it the name stays unknown.
        if (number != null && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            ExtensionsKt.getContactNameByNumber(this, number, contactName -> {
                if (id == searchId && !isFinishing()) {
                    binding.bottomSheet.tvPersonName.setText(contactName);
                }
                return null;
            });
        }

        // The geocoder can block, so it runs off the main thread; the map moves on the main one.
        String englishName = binding.ccp.getSelectedCountryEnglishName();
        executor.execute(() -> ExtensionsKt.getLatLngFromCountryName(CallerLocatorActivity.this, englishName, latLng -> {
            runOnUiThread(() -> {
                if (id == searchId && !isDestroyed()) {
                    showOnMap(latLng, countryName);
                }
            });
            return null;
        }));
    }

    private void startIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("CallerLocator", "no app for " + intent.getAction() + ": " + e);
        }
    }

    /**
     * Reads assets/operators.json: an array of {countryName, intCallingCode, operators:
     * {carrier: [prefixes of the national number]}}.
     */
    void loadOperators() {
        try (InputStream inputStream = getAssets().open("operators.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            JSONArray countries = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < countries.length(); i++) {
                JSONObject country = countries.getJSONObject(i);
                Operators operators = new Operators();
                operators.setCountryName(country.getString("countryName"));
                operators.setIntCallingCode(country.getString("intCallingCode"));
                JSONObject carriers = country.optJSONObject("operators");
                if (carriers != null) {
                    Iterator<String> names = carriers.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        JSONArray prefixes = carriers.getJSONArray(name);
                        String[] prefixArray = new String[prefixes.length()];
                        for (int j = 0; j < prefixes.length(); j++) {
                            prefixArray[j] = prefixes.getString(j);
                        }
                        operators.addOperator(name, prefixArray);
                    }
                }
                operatorsList.add(operators);
            }
        } catch (IOException | JSONException e) {
            Log.d("CallerLocator", "operators data: " + e);
        }
    }
}
