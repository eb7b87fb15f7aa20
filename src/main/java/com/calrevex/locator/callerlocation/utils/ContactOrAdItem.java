/*
 * Holds either a contact or a cached native ad, so one list can hold both kinds. isContact tells
 * them apart by checking for a non-null contact.
 */
package com.calrevex.locator.callerlocation.utils;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.calrevex.locator.callerlocation.model.Contact_Info;

public class ContactOrAdItem {
    private Contact_Info contactInfo;
    private NativeAd cachedAd;

    public ContactOrAdItem(Contact_Info contactInfo) {
        this.contactInfo = contactInfo;
    }

    public ContactOrAdItem(NativeAd cachedAd) {
        this.cachedAd = cachedAd;
    }

    /**
     * The banner view is not stored, so this item has neither contact nor ad: isContact is false
     * and both getters return null.
     */
    public ContactOrAdItem(View admobBanner) {
    }

    public boolean isContact() {
        return contactInfo != null;
    }

    public Contact_Info getContactInfo() {
        return contactInfo;
    }

    public NativeAd getCachedAd() {
        return cachedAd;
    }
}
