// Stand-in for Google Play services location: com.google.android.gms.location.LocationSettingsResponse,
// the success result of SettingsClient.checkLocationSettings.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
