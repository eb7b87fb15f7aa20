/*
 * Holds typed references to the area-codes screen layout, whose root is a RelativeLayout. An
 * instance comes from inflate, which inflates the layout and then binds it, or from bind on a view
 * inflated elsewhere. The private constructor is reached only from bind after all thirteen lookups
 * succeed, so every field of a returned instance is set. A layout lacking any required id makes
 * bind throw instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.calrevex.locator.callerlocation.R;

public final class ActivityAreaCodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnsearch;

  /**
   * Country selector from the hbb20 CountryCodePicker library.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CardView cvPicker;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView noDataIllustration;

  @NonNull
  public final RelativeLayout picker;

  @NonNull
  public final RecyclerView rvCountryInfo;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Only stores references; every null check has already happened in bind.
   */
  private ActivityAreaCodesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView btnsearch, @NonNull CountryCodePicker ccp, @NonNull CardView cvPicker,
      @NonNull EditText etPhoneNumber, @NonNull TextView head, @NonNull ImageView headView,
      @NonNull TextView noData, @NonNull ImageView noDataIllustration,
      @NonNull RelativeLayout picker, @NonNull RecyclerView rvCountryInfo,
      @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnsearch = btnsearch;
    this.ccp = ccp;
    this.cvPicker = cvPicker;
    this.etPhoneNumber = etPhoneNumber;
    this.head = head;
    this.headView = headView;
    this.noData = noData;
    this.noDataIllustration = noDataIllustration;
    this.picker = picker;
    this.rvCountryInfo = rvCountryInfo;
    this.searchLayout = searchLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container's layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's own root; with attaching on,
    // LayoutInflater would return the parent instead, which bind could not use. Attaching is done
    // by hand afterwards.
    View root = inflater.inflate(R.layout.activity_area_codes, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaCodesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each lookup sets id before searching, so after an early exit id still names the absent view,
    // and no later view is searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.headView;
      ImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_illustration;
      ImageView noDataIllustration = ViewBindings.findChildViewById(rootView, id);
      if (noDataIllustration == null) {
        break missingId;
      }

      id = R.id.picker;
      RelativeLayout picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.rv_countryInfo;
      RecyclerView rvCountryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryInfo == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAreaCodesBinding((RelativeLayout) rootView, backBtn, btnsearch, ccp,
          cvPicker, etPhoneNumber, head, headView, noData, noDataIllustration, picker, rvCountryInfo,
          searchLayout, topBar);
    }
    // Turns the numeric id into its full resource name, of the form package:id/ccp, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for a layout lacking a required view, whether it came
    // through inflate or was passed to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
