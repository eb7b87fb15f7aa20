/*
 * Fills the status screen once its view exists. Build names and the Android version are read
 * straight from Build. The IMEI and Wi-Fi MAC come from their own readers. Operator, country,
 * network type, roaming and service state come from the TelephonyManager. Each reader that needs
 * it checks the API level and READ_PHONE_STATE before calling, and catches SecurityException, so
 * an unavailable answer shows n/a instead of crashing. orNotFound turns readable-but-empty strings
 * into "not found". The binding is used only between onCreateView and onDestroyView.
 */
package com.calrevex.locator.callerlocation.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.FragmentStatusInfoBinding;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;

/**
 * The device's status: its build names, Android version, and the mobile network it is on. Each
 * row reads "label: value". A value the system does not give this app (no permission, no SIM, or
 * not available on this Android version) shows n/a; one that is readable but empty shows
 * "not found".
 */
public class StatusInfoFragment extends Fragment {

    /** What Android reports instead of the real Wi-Fi MAC address since Android 6. */
    private static final String HIDDEN_MAC_ADDRESS = "02:00:00:00:00:00";

    /**
     * Valid only between onCreateView and onDestroyView; nulled afterwards so the views can be
     * released.
     */
    private FragmentStatusInfoBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentStatusInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.deviceName.setText(row(R.string.device_name, orNotFound(Build.DEVICE)));
        binding.brandName.setText(row(R.string.brand_name, orNotFound(Build.BRAND)));
        binding.modelName.setText(row(R.string.model_name, orNotFound(Build.MODEL)));
        binding.ProductName.setText(row(R.string.product_name, orNotFound(Build.PRODUCT)));
        // readImei looks up the TelephonyManager on its own, so this row is filled even when the
        // telephony block below ends early.
        binding.imeiNo.setText(row(R.string.emei_no, readImei()));
        binding.macAddress.setText(row(R.string.mac_address, readWifiMacAddress()));

        binding.androidVersion.setText(row(R.string.android_version, orNotFound(Build.VERSION.RELEASE)));
        // SDK_INT is always set, so this row needs no "not found" fallback.
        binding.apiLevel.setText(row(R.string.api_level, String.valueOf(Build.VERSION.SDK_INT)));

        TelephonyManager telephonyManager = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, the five network rows all show n/a and the method returns
        // early. The device and version rows above are already filled.
        if (telephonyManager == null) {
            String na = getString(R.string.n_a);
            binding.operator.setText(row(R.string.operator, na));
            binding.country.setText(row(R.string.country, na));
            binding.networkType.setText(row(R.string.network_type, na));
            binding.roaming.setText(row(R.string.roaming, na));
            binding.serviceState.setText(row(R.string.service_state, na));
            return;
        }
        // The operator name is empty when the device is not registered on a network, which shows
        // as "not found".
        binding.operator.setText(row(R.string.operator, orNotFound(telephonyManager.getNetworkOperatorName())));
        binding.country.setText(row(R.string.country, countryOf(telephonyManager.getNetworkCountryIso())));
        binding.networkType.setText(row(R.string.network_type, readNetworkType(telephonyManager)));
        // Roaming is read without a permission check, so this row is always yes or no when
        // telephony exists.
        binding.roaming.setText(row(R.string.roaming,
                getString(telephonyManager.isNetworkRoaming() ? R.string.yes : R.string.no)));
        binding.serviceState.setText(row(R.string.service_state, readServiceState(telephonyManager)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private String row(int labelRes, String value) {
        return getString(labelRes) + ": " + value;
    }

    private String orNotFound(String value) {
        return TextUtils.isEmpty(value) ? getString(R.string.not_found) : value;
    }

    /**
     * Checked on each call rather than cached, so a permission granted while the app runs is seen
     * the next time the view is created.
     */
    private boolean canReadPhoneState() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The country's name in the current language with its ISO code, e.g. "Germany (DE)". */
    private String countryOf(String iso) {
        if (TextUtils.isEmpty(iso)) {
            return getString(R.string.not_found);
        }
        // Locale.ROOT upper-casing avoids locale-specific letter changes in the code. A code the
        // platform cannot name comes back unchanged, so only the code is shown. For example, "de"
        // becomes "DE" and then "Germany (DE)" in English.
        String code = iso.toUpperCase(Locale.ROOT);
        String name = new Locale("", code).getDisplayCountry();
        return TextUtils.isEmpty(name) || name.equalsIgnoreCase(code) ? code : name + " (" + code + ")";
    }

    /**
     * The radio technology of mobile data. Reading it needs READ_PHONE_STATE; before Android 11 the
     * older call works without it.
     */
    @SuppressLint("MissingPermission")
    private String readNetworkType(TelephonyManager telephonyManager) {
        int type;
        try {
            // With the permission, the data network type is read. Without it, the older call is
            // used only below Android 11; on 11 and later the row goes straight to n/a.
            if (canReadPhoneState()) {
                type = telephonyManager.getDataNetworkType();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                type = telephonyManager.getNetworkType();
            } else {
                return getString(R.string.n_a);
            }
        } catch (SecurityException e) {
            return getString(R.string.n_a);
        }
        return networkTypeName(type);
    }

    /**
     * Maps the TelephonyManager constant to a generation label. Any other value, including
     * NETWORK_TYPE_UNKNOWN, shows the unknown string.
     */
    private String networkTypeName(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2G (GPRS)";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "2G (EDGE)";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G (CDMA)";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G (1xRTT)";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G (iDEN)";
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G (GSM)";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G (UMTS)";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "3G (EV-DO)";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3G (HSPA)";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G (HSPA+)";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G (eHRPD)";
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G (TD-SCDMA)";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G (LTE)";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G (NR)";
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "IWLAN";
            default:
                return getString(R.string.unknown);
        }
    }

    /** Needs Android 8 and READ_PHONE_STATE; the system may also withhold it (null). */
    @SuppressLint("MissingPermission")
    private String readServiceState(TelephonyManager telephonyManager) {
        // getServiceState exists only from Android 8, so older versions and a missing permission
        // both end here without calling it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !canReadPhoneState()) {
            return getString(R.string.n_a);
        }
        ServiceState serviceState;
        try {
            serviceState = telephonyManager.getServiceState();
        } catch (SecurityException e) {
            return getString(R.string.n_a);
        }
        if (serviceState == null) {
            return getString(R.string.n_a);
        }
        switch (serviceState.getState()) {
            case ServiceState.STATE_IN_SERVICE:
                return getString(R.string.in_service);
            case ServiceState.STATE_EMERGENCY_ONLY:
                return getString(R.string.emergency_only);
            case ServiceState.STATE_OUT_OF_SERVICE:
            // Powered-off radio and no coverage both read as out of service.
            case ServiceState.STATE_POWER_OFF:
                return getString(R.string.out_service);
            default:
                return getString(R.string.unknown);
        }
    }

    /**
     * Since Android 10 only system apps may read the IMEI; before that it needs READ_PHONE_STATE.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    private String readImei() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !canReadPhoneState()) {
            return getString(R.string.n_a);
        }
        TelephonyManager telephonyManager = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return getString(R.string.n_a);
        }
        try {
            // getImei exists only from Android 8; older versions fall back to getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            return orNotFound(imei);
        } catch (SecurityException e) {
            return getString(R.string.n_a);
        }
    }

    /**
     * The Wi-Fi interface's hardware address. Newer Android versions hide it from apps, which
     * shows as n/a.
     */
    private String readWifiMacAddress() {
        try {
            // The whole interface list is scanned, but only the interface named wlan0 is used;
            // with no such interface the loop ends and the row shows n/a.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return getString(R.string.n_a);
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    // A wlan0 without an address stops the search, and the row falls through to
                    // n/a.
                    break;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // "%02X" prints each byte as two upper-case hex digits; a negative byte prints
                    // unsigned, so -1 gives "FF".
                    builder.append(String.format(Locale.ROOT, "%02X", b));
                }
                String mac = builder.toString();
                // The address is compared against the placeholder that Android returns in place of
                // the real one, so the placeholder is never shown as if it were real.
                return HIDDEN_MAC_ADDRESS.equals(mac) ? getString(R.string.n_a) : mac;
            }
        } catch (SocketException e) {
            // The interface list could not be read.
        }
        return getString(R.string.n_a);
    }
}
