// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the media (image or video) of a
// native ad. No native ad ever loads in the stand-in, so nothing implements it.
package com.google.android.gms.ads;

public interface MediaContent {
}
