/*
 * Binds the caller-locator screen layout, rooted in a CoordinatorLayout, which holds a map
 * fragment container, zoom and search controls, a country code picker with a number field, and an
 * included bottom sheet. The bottom sheet is bound through its own BottomSheetLayoutBinding rather
 * than kept as a plain view, so its inner views are reached through that nested binding. As in the
 * other bindings, inflate leads to bind, and bind returns an instance only after every required
 * view has been found.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.calrevex.locator.callerlocation.R;

public final class ActivityCallerLocatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included bottom sheet, built inside bind from the view found under the
   * bottomSheet id.
   */
  @NonNull
  public final BottomSheetLayoutBinding bottomSheet;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final ImageView btnsearch;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CardView cvPicker;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView headLayout;

  /**
   * Container for the map fragment; this binding holds only the view, not the fragment placed
   * inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RelativeLayout picker;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Receives the already built nested binding alongside the plain views.
   */
  private ActivityCallerLocatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetLayoutBinding bottomSheet, @NonNull ImageView btnBack,
      @NonNull ImageView btnZoomIn, @NonNull ImageView btnZoomOut, @NonNull ImageView btnsearch,
      @NonNull CountryCodePicker ccp, @NonNull CardView cvPicker, @NonNull EditText etPhoneNumber,
      @NonNull TextView head, @NonNull ImageView headLayout, @NonNull FragmentContainerView map,
      @NonNull RelativeLayout picker, @NonNull RelativeLayout searchLayout,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.btnsearch = btnsearch;
    this.ccp = ccp;
    this.cvPicker = cvPicker;
    this.etPhoneNumber = etPhoneNumber;
    this.head = head;
    this.headLayout = headLayout;
    this.map = map;
    this.picker = picker;
    this.searchLayout = searchLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallerLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallerLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root, with attaching done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_caller_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallerLocatorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The bottom sheet is checked first, so a layout without it fails before any other view is
    // looked up.
    missingId: {
      id = R.id.bottomSheet;
      // Found as a plain View since only the nested binding needs its type; it is passed straight
      // on below.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, skipping the remaining
      // lookups and the message below.
      BottomSheetLayoutBinding binding_bottomSheet = BottomSheetLayoutBinding.bind(bottomSheet);

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.btnsearch;
      ImageView btnsearch = ViewBindings.findChildViewById(rootView, id);
      if (btnsearch == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.cv_picker;
      CardView cvPicker = ViewBindings.findChildViewById(rootView, id);
      if (cvPicker == null) {
        break missingId;
      }

      id = R.id.et_phoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headLayout;
      ImageView headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.picker;
      RelativeLayout picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // Ids here are camelCase, such as searchLayout and btnBack, unlike search_layout and
      // back_btn in the area-codes layout.
      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CoordinatorLayout.
      return new ActivityCallerLocatorBinding((CoordinatorLayout) rootView, binding_bottomSheet,
          btnBack, btnZoomIn, btnZoomOut, btnsearch, ccp, cvPicker, etPhoneNumber, head, headLayout,
          map, picker, searchLayout, topBar);
    }
    // Names the absent view by its full resource name in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
