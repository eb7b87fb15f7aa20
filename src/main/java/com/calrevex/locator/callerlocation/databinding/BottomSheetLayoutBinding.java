/*
 * Binds the bottom_sheet_layout view tree to typed fields for its ad containers, action buttons,
 * image views and text views. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each required descendant in a fixed order and builds the holder only if every lookup
 * succeeds. If one is missing, it throws a NullPointerException that names the first missing id.
 * The root coordinator layout is stored twice, as rootView and as parentLayout.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as parentLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout ad;

  @NonNull
  public final FrameLayout adaptiveAdContainer;

  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Typed as a plain View, so any widget with this id matches and no cast narrows it.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final LinearLayout btnSms;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final RelativeLayout informationLayout;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivSim;

  @NonNull
  public final TextView loadingAdTxt;

  /**
   * Not looked up by id; bind fills it with the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPhoneType;

  @NonNull
  public final TextView tvSimName;

  private BottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout ad,
      @NonNull FrameLayout adaptiveAdContainer, @NonNull FrameLayout adsContainer, @NonNull View bar,
      @NonNull LinearLayout btnAdd, @NonNull LinearLayout btnCall, @NonNull LinearLayout btnSms,
      @NonNull RelativeLayout info, @NonNull RelativeLayout informationLayout,
      @NonNull ImageView ivContact, @NonNull ImageView ivCountry, @NonNull ImageView ivSim,
      @NonNull TextView loadingAdTxt, @NonNull CoordinatorLayout parentLayout,
      @NonNull TextView tvCountryName, @NonNull TextView tvPersonName, @NonNull TextView tvPhoneType,
      @NonNull TextView tvSimName) {
    this.rootView = rootView;
    this.ad = ad;
    this.adaptiveAdContainer = adaptiveAdContainer;
    this.adsContainer = adsContainer;
    this.bar = bar;
    this.btnAdd = btnAdd;
    this.btnCall = btnCall;
    this.btnSms = btnSms;
    this.info = info;
    this.informationLayout = informationLayout;
    this.ivContact = ivContact;
    this.ivCountry = ivCountry;
    this.ivSim = ivSim;
    this.loadingAdTxt = loadingAdTxt;
    this.parentLayout = parentLayout;
    this.tvCountryName = tvCountryName;
    this.tvPersonName = tvPersonName;
    this.tvPhoneType = tvPhoneType;
    this.tvSimName = tvSimName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that bind gets the root of this layout, not
    // the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it holds the id that failed. The order
    // of these steps decides which id is reported when several are missing, because the first
    // failure ends the search.
    missingId: {
      id = R.id.ad;
      RelativeLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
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

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCall;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnSms;
      LinearLayout btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.informationLayout;
      RelativeLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_sim;
      ImageView ivSim = ViewBindings.findChildViewById(rootView, id);
      if (ivSim == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only descendants, so it
      // is cast directly. This throws ClassCastException if the layout's root is not a
      // CoordinatorLayout. Because the cast comes before the text view lookups, a wrong root type
      // is reported before any later missing view.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_personName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvPhoneType;
      TextView tvPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneType == null) {
        break missingId;
      }

      id = R.id.tvSimName;
      TextView tvSimName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimName == null) {
        break missingId;
      }

      // rootView and parentLayout get the same reference, cast twice from one view.
      return new BottomSheetLayoutBinding((CoordinatorLayout) rootView, ad, adaptiveAdContainer,
          adsContainer, bar, btnAdd, btnCall, btnSms, info, informationLayout, ivContact,
          ivCountry, ivSim, loadingAdTxt, parentLayout, tvCountryName, tvPersonName,
          tvPhoneType, tvSimName);
    }
    // For example, if every view up to ivSim is found but loadingAdTxt is not, id is
    // R.id.loadingAdTxt. The message then ends with that id's resource name, and the four text
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
