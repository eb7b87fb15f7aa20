// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization): the status passed
// when initialization completes. The stand-in's status is empty (no mediation adapters).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
