/*
 * Binds the country_item layout, which holds a country's name and code next to a native ad view in
 * a card. The inflate overloads create the tree and hand its root to bind. bind finds fifteen
 * descendants in a fixed order and fails on the first one that is missing. The result is an
 * immutable holder whose public views are all non-null, with the relative-layout root reached
 * through getRoot.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerlocation.R;

public final class CountryItemBinding implements ViewBinding {
  /**
   * The layout's root, which is separate from mainLayout. mainLayout is found as a descendant, so
   * it cannot be this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final LinearLayout adUnifiedLayout;

  /**
   * Found among the root's descendants, so the ad views above are reachable both through these
   * fields and from inside this view's subtree, if they are nested there.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cvNative;

  /**
   * Looked up by id below the root. If this id were put on the root element itself, the lookup
   * would miss it and bind would throw.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  private CountryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adAttribution, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull LinearLayout adUnifiedLayout, @NonNull NativeAdView adView,
      @NonNull CardView cvNative, @NonNull RelativeLayout mainLayout, @NonNull TextView tvCode,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adUnifiedLayout = adUnifiedLayout;
    this.adView = adView;
    this.cvNative = cvNative;
    this.mainLayout = mainLayout;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for the root's layout parameters. The explicit
    // addView makes the attach step separate, and attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id holding the first view not found.
    // Views later in the order are not checked, and a layout missing several ids reports only the
    // earliest one.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ad_unified_layout;
      LinearLayout adUnifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (adUnifiedLayout == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cv_native;
      CardView cvNative = ViewBindings.findChildViewById(rootView, id);
      if (cvNative == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout; this happens only
      // after all fifteen lookups succeed.
      return new CountryItemBinding((RelativeLayout) rootView, adAdvertiser, adAttribution, adBody,
          adCallToAction, adHeadline, adIcon, adPrice, adStars, adStore, adUnifiedLayout, adView,
          cvNative, mainLayout, tvCode, tvName);
    }
    // For example, with ad_stars missing, the lookups stop after ad_price, and the message names
    // ad_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
