// Stand-in for Google Play services location: com.google.android.gms.location.LocationSettingsRequest,
// what SettingsClient.checkLocationSettings checks. The check here only asks whether device location
// (GPS or network provider) is on, so the requests are not kept.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        @NonNull
        public Builder addLocationRequest(@NonNull LocationRequest request) {
            return this;
        }

        @NonNull
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        @NonNull
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
