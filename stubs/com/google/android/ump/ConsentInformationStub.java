// Stand-in for Google User Messaging Platform (com.google.android.ump): the one ConsentInformation
// of the process. Consent is not required: the update succeeds (on the main looper) and ads may be
// requested. The privacy options requirement is read from privacyOptionsRequirementStatus,
// NOT_REQUIRED unless a test in this package sets it.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

final class ConsentInformationStub implements ConsentInformation {
    static final ConsentInformationStub INSTANCE = new ConsentInformationStub();

    /** Set only by tests (same package) to simulate a region where privacy options are required. */
    static volatile PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus =
            PrivacyOptionsRequirementStatus.NOT_REQUIRED;

    private ConsentInformationStub() {
    }

    @Override
    public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                                         @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                                         @NonNull OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }

    @NonNull
    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }
}
