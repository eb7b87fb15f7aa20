// Stand-in for Google User Messaging Platform (com.google.android.ump): the consent form. The
// stand-in never shows one; only the dismissal callback type is used.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
