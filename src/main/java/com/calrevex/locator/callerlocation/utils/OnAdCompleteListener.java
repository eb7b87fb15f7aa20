/*
 * Callbacks AppOpenManager invokes; onAdLoaded also fires when a load fails.
 */
package com.calrevex.locator.callerlocation.utils;

public interface OnAdCompleteListener {
    void onAdComplete();
    void onAdLoaded();
}
