package com.calrevex.locator.callerlocation.services;

import android.telecom.Call;
import android.telecom.CallScreeningService;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Call screening hook that only records the caller's number in num for CustomCallReceiver; it
 * never responds to the call.
 */
public class InCall extends CallScreeningService {
    static String num;

    @Override
    public void onScreenCall(@NonNull Call.Details callDetails) {
        try {
            num = callDetails.getHandle().getSchemeSpecificPart();
            Log.d("Details", callDetails.getHandle().getSchemeSpecificPart());
        } catch (Exception ex) {
            // Fallback that takes the text after "tel:" in the handle's string form, leaving num
            // unchanged if that text or the handle itself is absent.
            String[] str_array = String.valueOf(callDetails.getHandle()).split("tel:");
            if (str_array.length > 1) {
                num = str_array[1];
            }
        }
    }
}
