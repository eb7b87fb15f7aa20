/*
 * Inflates the activity_main layout, whose root is a DrawerLayout, and exposes its views as final
 * typed fields. The inflate overloads feed bind, which resolves the required ids in a fixed order
 * and casts the root for the main field. It also wraps the native_banner_ad_layout subtree in its
 * own AdmobNativeAdBinding, so the views of that section are reached through a second binding
 * object. An absent id stops construction with a NullPointerException that names it, so no partly
 * bound instance is ever returned.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.autoimageslider.AutoImageSlider;
import com.google.android.material.appbar.AppBarLayout;
import com.calrevex.locator.callerlocation.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Top of the hierarchy, returned by getRoot; bind casts the view it is given to DrawerLayout,
     * so this layout must keep a DrawerLayout root.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final FrameLayout adUnifiedLayout;

    @NonNull
    public final FrameLayout adapterAdsContainer;

    @NonNull
    public final TextView adapterLoadingAdTxt;

    @NonNull
    public final FrameLayout adaptiveAdContainer;

    @NonNull
    public final FrameLayout adsContainer;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Typed with the slider class from its own library, so the view declared under this id in the
     * layout must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final AutoImageSlider autoImageSlider;

    @NonNull
    public final TextView btnAreaCodes;

    @NonNull
    public final TextView btnCallLocator;

    @NonNull
    public final TextView btnCompass;

    @NonNull
    public final TextView btnContacts;

    @NonNull
    public final TextView btnFlashAlert;

    @NonNull
    public final TextView btnPhoneInfo;

    @NonNull
    public final ImageView btnPremium;

    @NonNull
    public final ImageView btnSettings;

    @NonNull
    public final TextView btnSpeedometer;

    @NonNull
    public final RelativeLayout layoutCallerThemes;

    @NonNull
    public final RelativeLayout layoutMain1;

    @NonNull
    public final RelativeLayout layoutMain2;

    @NonNull
    public final RelativeLayout layoutMain3;

    @NonNull
    public final RelativeLayout layoutMain4;

    @NonNull
    public final TextView loadingAdTxt;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final DrawerLayout main;

    @NonNull
    public final TextView name;

    /**
     * Holds a nested binding rather than a View; the included section's own views are reached
     * through its fields, and its root view through that binding.
     */
    @NonNull
    public final AdmobNativeAdBinding nativeBannerAdLayout;

    @NonNull
    public final ScrollView scrollview;

    /**
     * The androidx appcompat Toolbar, not the framework one; the view under this id must be that
     * class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvThemes;

    /**
     * Reached only through bind, which supplies every argument non-null. Many parameters share a
     * type (TextView, FrameLayout, RelativeLayout), so the order of arguments must match the order
     * of fields exactly; swapping two of the same type compiles but silently binds the wrong
     * views.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adUnifiedLayout,
            @NonNull FrameLayout adapterAdsContainer, @NonNull TextView adapterLoadingAdTxt,
            @NonNull FrameLayout adaptiveAdContainer, @NonNull FrameLayout adsContainer,
            @NonNull AppBarLayout appBarLayout, @NonNull AutoImageSlider autoImageSlider,
            @NonNull TextView btnAreaCodes, @NonNull TextView btnCallLocator, @NonNull TextView btnCompass,
            @NonNull TextView btnContacts, @NonNull TextView btnFlashAlert, @NonNull TextView btnPhoneInfo,
            @NonNull ImageView btnPremium, @NonNull ImageView btnSettings, @NonNull TextView btnSpeedometer,
            @NonNull RelativeLayout layoutCallerThemes, @NonNull RelativeLayout layoutMain1,
            @NonNull RelativeLayout layoutMain2, @NonNull RelativeLayout layoutMain3,
            @NonNull RelativeLayout layoutMain4, @NonNull TextView loadingAdTxt, @NonNull DrawerLayout main,
            @NonNull TextView name, @NonNull AdmobNativeAdBinding nativeBannerAdLayout,
            @NonNull ScrollView scrollview, @NonNull Toolbar toolbar, @NonNull TextView tvMore,
            @NonNull TextView tvThemes) {
        this.rootView = rootView;
        this.adUnifiedLayout = adUnifiedLayout;
        this.adapterAdsContainer = adapterAdsContainer;
        this.adapterLoadingAdTxt = adapterLoadingAdTxt;
        this.adaptiveAdContainer = adaptiveAdContainer;
        this.adsContainer = adsContainer;
        this.appBarLayout = appBarLayout;
        this.autoImageSlider = autoImageSlider;
        this.btnAreaCodes = btnAreaCodes;
        this.btnCallLocator = btnCallLocator;
        this.btnCompass = btnCompass;
        this.btnContacts = btnContacts;
        this.btnFlashAlert = btnFlashAlert;
        this.btnPhoneInfo = btnPhoneInfo;
        this.btnPremium = btnPremium;
        this.btnSettings = btnSettings;
        this.btnSpeedometer = btnSpeedometer;
        this.layoutCallerThemes = layoutCallerThemes;
        this.layoutMain1 = layoutMain1;
        this.layoutMain2 = layoutMain2;
        this.layoutMain3 = layoutMain3;
        this.layoutMain4 = layoutMain4;
        this.loadingAdTxt = loadingAdTxt;
        this.main = main;
        this.name = name;
        this.nativeBannerAdLayout = nativeBannerAdLayout;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
        this.tvMore = tvMore;
        this.tvThemes = tvThemes;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the root carries no parent layout params; this suits callers such as
     * setContentView that place the root themselves.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout's own root for
        // bind; when attachToParent is true the explicit addView attaches it, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup records its id before searching and leaves the labeled block on null, so
        // the code after the block knows which view was absent; only the first missing view in
        // this order is reported.
        missingId: {
            id = R.id.ad_unified_layout;
            // The generic result is cast to the declared type on assignment; a view found under
            // the id but of another class throws ClassCastException at that point rather than
            // reaching the missing-id message.
            FrameLayout adUnifiedLayout = ViewBindings.findChildViewById(rootView, id);
            if (adUnifiedLayout == null) {
                break missingId;
            }

            id = R.id.adapter_ads_container;
            FrameLayout adapterAdsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adapterAdsContainer == null) {
                break missingId;
            }

            id = R.id.adapterLoadingAdTxt;
            TextView adapterLoadingAdTxt = ViewBindings.findChildViewById(rootView, id);
            if (adapterLoadingAdTxt == null) {
                break missingId;
            }

            id = R.id.adaptiveAdContainer;
            FrameLayout adaptiveAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (adaptiveAdContainer == null) {
                break missingId;
            }

            id = R.id.ads_container;
            FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.autoImageSlider;
            AutoImageSlider autoImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (autoImageSlider == null) {
                break missingId;
            }

            id = R.id.btnAreaCodes;
            TextView btnAreaCodes = ViewBindings.findChildViewById(rootView, id);
            if (btnAreaCodes == null) {
                break missingId;
            }

            id = R.id.btnCallLocator;
            TextView btnCallLocator = ViewBindings.findChildViewById(rootView, id);
            if (btnCallLocator == null) {
                break missingId;
            }

            id = R.id.btnCompass;
            TextView btnCompass = ViewBindings.findChildViewById(rootView, id);
            if (btnCompass == null) {
                break missingId;
            }

            id = R.id.btnContacts;
            TextView btnContacts = ViewBindings.findChildViewById(rootView, id);
            if (btnContacts == null) {
                break missingId;
            }

            id = R.id.btnFlashAlert;
            TextView btnFlashAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnFlashAlert == null) {
                break missingId;
            }

            id = R.id.btnPhoneInfo;
            TextView btnPhoneInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoneInfo == null) {
                break missingId;
            }

            id = R.id.btnPremium;
            ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnPremium == null) {
                break missingId;
            }

            id = R.id.btnSettings;
            ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.btnSpeedometer;
            TextView btnSpeedometer = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeedometer == null) {
                break missingId;
            }

            id = R.id.layout_Caller_Themes;
            RelativeLayout layoutCallerThemes = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallerThemes == null) {
                break missingId;
            }

            id = R.id.layout_main1;
            RelativeLayout layoutMain1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain1 == null) {
                break missingId;
            }

            id = R.id.layout_main2;
            RelativeLayout layoutMain2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain2 == null) {
                break missingId;
            }

            id = R.id.layout_main3;
            RelativeLayout layoutMain3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain3 == null) {
                break missingId;
            }

            id = R.id.layout_main4;
            RelativeLayout layoutMain4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain4 == null) {
                break missingId;
            }

            id = R.id.loadingAdTxt;
            TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
            if (loadingAdTxt == null) {
                break missingId;
            }

            // The root is taken as the main field without an id lookup; id still holds
            // loadingAdTxt's value here, which does not matter because only a null lookup leaves
            // the block.
            DrawerLayout main = (DrawerLayout) rootView;

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.native_banner_ad_layout;
            // Fetched as a plain View because this id marks an included sub-layout; only the null
            // check happens here, and the typed binding is built on the next line.
            View nativeBannerAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeBannerAdLayout == null) {
                break missingId;
            }
            // The nested bind does its own lookups under this view; this method has no try block,
            // so anything it throws passes straight out and skips the missing-id message below.
            AdmobNativeAdBinding binding_nativeBannerAdLayout = AdmobNativeAdBinding.bind(nativeBannerAdLayout);

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvThemes;
            TextView tvThemes = ViewBindings.findChildViewById(rootView, id);
            if (tvThemes == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so rootView and main end up as the same
            // reference.
            return new ActivityMainBinding((DrawerLayout) rootView, adUnifiedLayout, adapterAdsContainer,
                    adapterLoadingAdTxt, adaptiveAdContainer, adsContainer, appBarLayout, autoImageSlider,
                    btnAreaCodes, btnCallLocator, btnCompass, btnContacts, btnFlashAlert, btnPhoneInfo, btnPremium,
                    btnSettings, btnSpeedometer, layoutCallerThemes, layoutMain1, layoutMain2, layoutMain3,
                    layoutMain4, loadingAdTxt, main, name, binding_nativeBannerAdLayout, scrollview, toolbar, tvMore,
                    tvThemes);
        }
        // getResourceName gives a "package:id/entry" string; for example, a layout lacking
        // tvThemes ends as "Missing required view with ID: <package>:id/tvThemes", thrown as
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
