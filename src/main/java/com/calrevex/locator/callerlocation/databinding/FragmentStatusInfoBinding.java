/*
 * Gives callers typed references to the views of the fragment_status_info layout. inflate builds
 * the view tree and passes its root to bind. bind looks up 21 required child views by id in a
 * fixed order and calls the private constructor only if every one is found. The first missing view
 * ends the call with a NullPointerException naming its id. The root must be a FrameLayout, because
 * bind casts it to that type.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class FragmentStatusInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; the public fields all point to views below it in the
   * same tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is non-null, because bind creates an instance only after each lookup
   * has succeeded.
   */
  @NonNull
  public final RelativeLayout AndroidOs;

  @NonNull
  public final TextView ProductName;

  @NonNull
  public final TextView androidVersion;

  @NonNull
  public final TextView apiLevel;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView headOperatorAndCountry;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView headingAndroidOs;

  @NonNull
  public final TextView imeiNo;

  @NonNull
  public final TextView macAddress;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final RelativeLayout networkInfo;

  @NonNull
  public final TextView networkInfoHead;

  @NonNull
  public final TextView networkType;

  @NonNull
  public final TextView operator;

  @NonNull
  public final RelativeLayout operatorAndCountry;

  /**
   * Bound from the id ram_info rather than ramInfo, so searches in the layout need the underscored
   * name.
   */
  @NonNull
  public final RelativeLayout ramInfo;

  @NonNull
  public final TextView roaming;

  @NonNull
  public final TextView serviceState;

  /**
   * The argument order must match the call in bind exactly. Most parameters are TextView and
   * several are RelativeLayout, so a swapped pair would compile but point fields at the wrong
   * views.
   */
  private FragmentStatusInfoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout AndroidOs, @NonNull TextView ProductName,
      @NonNull TextView androidVersion, @NonNull TextView apiLevel, @NonNull TextView brandName,
      @NonNull TextView country, @NonNull TextView deviceName,
      @NonNull TextView headOperatorAndCountry, @NonNull TextView heading,
      @NonNull TextView headingAndroidOs, @NonNull TextView imeiNo, @NonNull TextView macAddress,
      @NonNull TextView modelName, @NonNull RelativeLayout networkInfo,
      @NonNull TextView networkInfoHead, @NonNull TextView networkType,
      @NonNull TextView operator, @NonNull RelativeLayout operatorAndCountry,
      @NonNull RelativeLayout ramInfo, @NonNull TextView roaming,
      @NonNull TextView serviceState) {
    this.rootView = rootView;
    this.AndroidOs = AndroidOs;
    this.ProductName = ProductName;
    this.androidVersion = androidVersion;
    this.apiLevel = apiLevel;
    this.brandName = brandName;
    this.country = country;
    this.deviceName = deviceName;
    this.headOperatorAndCountry = headOperatorAndCountry;
    this.heading = heading;
    this.headingAndroidOs = headingAndroidOs;
    this.imeiNo = imeiNo;
    this.macAddress = macAddress;
    this.modelName = modelName;
    this.networkInfo = networkInfo;
    this.networkInfoHead = networkInfoHead;
    this.networkType = networkType;
    this.operator = operator;
    this.operatorAndCountry = operatorAndCountry;
    this.ramInfo = ramInfo;
    this.roaming = roaming;
    this.serviceState = serviceState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind received, typed as FrameLayout. After inflating without
    // attaching, the caller must add this view to its container.
    return rootView;
  }

  @NonNull
  public static FragmentStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent. The attachToParent request is handled separately below.
    View root = inflater.inflate(R.layout.fragment_status_info, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends any failed lookup to the error code after it. id is set just before
    // each lookup, so after a break it names the view that was missing.
    missingId: {
      // Lookups run top to bottom and stop at the first null, so with both AndroidOs and
      // serviceState absent, only AndroidOs appears in the message.
      id = R.id.AndroidOs;
      RelativeLayout AndroidOs = ViewBindings.findChildViewById(rootView, id);
      if (AndroidOs == null) {
        break missingId;
      }

      id = R.id.ProductName;
      TextView ProductName = ViewBindings.findChildViewById(rootView, id);
      if (ProductName == null) {
        break missingId;
      }

      id = R.id.androidVersion;
      TextView androidVersion = ViewBindings.findChildViewById(rootView, id);
      if (androidVersion == null) {
        break missingId;
      }

      id = R.id.apiLevel;
      TextView apiLevel = ViewBindings.findChildViewById(rootView, id);
      if (apiLevel == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.headOperatorAndCountry;
      TextView headOperatorAndCountry = ViewBindings.findChildViewById(rootView, id);
      if (headOperatorAndCountry == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.headingAndroidOs;
      TextView headingAndroidOs = ViewBindings.findChildViewById(rootView, id);
      if (headingAndroidOs == null) {
        break missingId;
      }

      id = R.id.imeiNo;
      TextView imeiNo = ViewBindings.findChildViewById(rootView, id);
      if (imeiNo == null) {
        break missingId;
      }

      id = R.id.macAddress;
      TextView macAddress = ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.modelName;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.networkInfo;
      RelativeLayout networkInfo = ViewBindings.findChildViewById(rootView, id);
      if (networkInfo == null) {
        break missingId;
      }

      id = R.id.networkInfoHead;
      TextView networkInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (networkInfoHead == null) {
        break missingId;
      }

      id = R.id.networkType;
      TextView networkType = ViewBindings.findChildViewById(rootView, id);
      if (networkType == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.operatorAndCountry;
      RelativeLayout operatorAndCountry = ViewBindings.findChildViewById(rootView, id);
      if (operatorAndCountry == null) {
        break missingId;
      }

      // The underscored id ram_info feeds the camel-case field ramInfo, so a miss here reports
      // ram_info.
      id = R.id.ram_info;
      RelativeLayout ramInfo = ViewBindings.findChildViewById(rootView, id);
      if (ramInfo == null) {
        break missingId;
      }

      id = R.id.roaming;
      TextView roaming = ViewBindings.findChildViewById(rootView, id);
      if (roaming == null) {
        break missingId;
      }

      id = R.id.serviceState;
      TextView serviceState = ViewBindings.findChildViewById(rootView, id);
      if (serviceState == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException even
      // after all 21 lookups have succeeded.
      return new FragmentStatusInfoBinding((FrameLayout) rootView, AndroidOs, ProductName,
          androidVersion, apiLevel, brandName, country, deviceName, headOperatorAndCountry, heading,
          headingAndroidOs, imeiNo, macAddress, modelName, networkInfo, networkInfoHead,
          networkType, operator, operatorAndCountry, ramInfo, roaming, serviceState);
    }
    // getResourceName converts the numeric id to its package:type/entry name, so a missing imeiNo
    // gives a message ending in id/imeiNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
