/*
 * Wraps either a country record or a cached native ad, so one list can hold both kinds. Each
 * constructor fills only its own field, so isCountry tells the two apart and the other getter
 * returns null.
 */
package com.calrevex.locator.callerlocation.utils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.calrevex.locator.callerlocation.model.CountryInfo;

public class CommonItem {
    private CountryInfo countryInfo;
    private NativeAd cachedAd;

    public CommonItem(CountryInfo countryInfo) {
        this.countryInfo = countryInfo;
    }

    public CommonItem(NativeAd cachedAd) {
        this.cachedAd = cachedAd;
    }

    public boolean isCountry() {
        return countryInfo != null;
    }

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    public NativeAd getCachedAd() {
        return cachedAd;
    }
}
