// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead): the container of a native
// ad. A real FrameLayout that records which child views show which asset and the ad it shows.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeadlineView(@Nullable View view) {
        headlineView = view;
    }

    public void setBodyView(@Nullable View view) {
        bodyView = view;
    }

    public void setCallToActionView(@Nullable View view) {
        callToActionView = view;
    }

    public void setIconView(@Nullable View view) {
        iconView = view;
    }

    public void setMediaView(@Nullable MediaView view) {
        mediaView = view;
    }

    /**
     * Only stores the ad here, while the real setNativeAd also registers the ad with the asset
     * views for impression and click tracking.
     */
    public void setNativeAd(@NonNull NativeAd ad) {
        nativeAd = ad;
    }

    public void destroy() {
        nativeAd = null;
    }
}
