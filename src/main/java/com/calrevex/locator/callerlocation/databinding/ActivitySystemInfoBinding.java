/*
 * Wraps one inflated activity_system_info layout and hands out typed references to its views, so
 * callers read fields instead of searching the tree. Either inflate overload inflates the layout,
 * may add it to a parent, and then calls bind. bind looks up each required descendant by ID and
 * builds the instance through the private constructor. Because bind is the only way to create an
 * instance, every public field is set once and is non-null. A layout lacking any listed ID fails
 * with a NullPointerException naming that ID, so no partial binding is ever returned.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

/**
 * All fields are final and assigned once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life; each inflate call returns a new binding.
 */
public final class ActivitySystemInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot; every public
   * field is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds a descendant found by resource ID in bind. Its declared type
   * must match the view class in the layout, or the cast at the lookup fails with a
   * ClassCastException during binding.
   */
  @NonNull
  public final RelativeLayout StorageInfo;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView batteryHealthTextView;

  @NonNull
  public final TextView batteryInfo;

  @NonNull
  public final LinearLayout batteryInfoLayout;

  @NonNull
  public final TextView batteryLevelTextView;

  @NonNull
  public final TextView batteryStatusTextView;

  @NonNull
  public final TextView batteryTechnologyTextView;

  @NonNull
  public final TextView batteryTemperatureTextView;

  @NonNull
  public final TextView batteryUptimeTextView;

  @NonNull
  public final TextView batteryVoltageTextView;

  @NonNull
  public final TextView esiFree;

  @NonNull
  public final TextView esiTotal;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView headingExternalStorage;

  @NonNull
  public final TextView headingInternalStorage;

  @NonNull
  public final TextView headingStorage;

  @NonNull
  public final TextView isiFree;

  @NonNull
  public final TextView isiTotal;

  @NonNull
  public final RelativeLayout ramInfo;

  @NonNull
  public final TextView remainingRamTextView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView totalRamTextView;

  @NonNull
  public final TextView usedRamTextView;

  /**
   * Private so that only bind can build an instance, which ensures every argument was already
   * checked for null; the arguments are stored as given, with no further checks.
   */
  private ActivitySystemInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout StorageInfo, @NonNull ImageView backBtn,
      @NonNull TextView batteryHealthTextView, @NonNull TextView batteryInfo,
      @NonNull LinearLayout batteryInfoLayout, @NonNull TextView batteryLevelTextView,
      @NonNull TextView batteryStatusTextView, @NonNull TextView batteryTechnologyTextView,
      @NonNull TextView batteryTemperatureTextView, @NonNull TextView batteryUptimeTextView,
      @NonNull TextView batteryVoltageTextView, @NonNull TextView esiFree,
      @NonNull TextView esiTotal, @NonNull TextView head, @NonNull ImageView headView,
      @NonNull TextView heading, @NonNull TextView headingExternalStorage,
      @NonNull TextView headingInternalStorage, @NonNull TextView headingStorage,
      @NonNull TextView isiFree, @NonNull TextView isiTotal, @NonNull RelativeLayout ramInfo,
      @NonNull TextView remainingRamTextView, @NonNull RelativeLayout topBar,
      @NonNull TextView totalRamTextView, @NonNull TextView usedRamTextView) {
    this.rootView = rootView;
    this.StorageInfo = StorageInfo;
    this.backBtn = backBtn;
    this.batteryHealthTextView = batteryHealthTextView;
    this.batteryInfo = batteryInfo;
    this.batteryInfoLayout = batteryInfoLayout;
    this.batteryLevelTextView = batteryLevelTextView;
    this.batteryStatusTextView = batteryStatusTextView;
    this.batteryTechnologyTextView = batteryTechnologyTextView;
    this.batteryTemperatureTextView = batteryTemperatureTextView;
    this.batteryUptimeTextView = batteryUptimeTextView;
    this.batteryVoltageTextView = batteryVoltageTextView;
    this.esiFree = esiFree;
    this.esiTotal = esiTotal;
    this.head = head;
    this.headView = headView;
    this.heading = heading;
    this.headingExternalStorage = headingExternalStorage;
    this.headingInternalStorage = headingInternalStorage;
    this.headingStorage = headingStorage;
    this.isiFree = isiFree;
    this.isiTotal = isiTotal;
    this.ramInfo = ramInfo;
    this.remainingRamTextView = remainingRamTextView;
    this.topBar = topBar;
    this.totalRamTextView = totalRamTextView;
    this.usedRamTextView = usedRamTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the layout is inflated detached, so root layout parameters from the XML are not
   * resolved against a container and the caller must attach the result.
   */
  @NonNull
  public static ActivitySystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards with addView; a given parent
   * still lets the inflater build matching layout parameters. When attachToParent is true, parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivitySystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required views in a fixed order and stops at the first one that is absent.
   * Example: if batteryInfo is missing, the lookups for StorageInfo, back_btn and
   * batteryHealthTextView succeed and the fourth returns null. Control then leaves the labeled
   * block with id equal to R.id.batteryInfo, and the later IDs are never checked.
   */
  @NonNull
  public static ActivitySystemInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block is the single failure path; id is assigned before every
    // lookup so that after a break it still holds the ID of the view that was not found.
    missingId: {
      id = R.id.StorageInfo;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null instead of throwing when nothing matches.
      RelativeLayout StorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (StorageInfo == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batteryHealthTextView;
      TextView batteryHealthTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryHealthTextView == null) {
        break missingId;
      }

      id = R.id.batteryInfo;
      TextView batteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfo == null) {
        break missingId;
      }

      id = R.id.batteryInfoLayout;
      LinearLayout batteryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfoLayout == null) {
        break missingId;
      }

      id = R.id.batteryLevelTextView;
      TextView batteryLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelTextView == null) {
        break missingId;
      }

      id = R.id.batteryStatusTextView;
      TextView batteryStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatusTextView == null) {
        break missingId;
      }

      id = R.id.batteryTechnologyTextView;
      TextView batteryTechnologyTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTechnologyTextView == null) {
        break missingId;
      }

      id = R.id.batteryTemperatureTextView;
      TextView batteryTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemperatureTextView == null) {
        break missingId;
      }

      id = R.id.batteryUptimeTextView;
      TextView batteryUptimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryUptimeTextView == null) {
        break missingId;
      }

      id = R.id.batteryVoltageTextView;
      TextView batteryVoltageTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryVoltageTextView == null) {
        break missingId;
      }

      id = R.id.esi_free;
      TextView esiFree = ViewBindings.findChildViewById(rootView, id);
      if (esiFree == null) {
        break missingId;
      }

      id = R.id.esi_total;
      TextView esiTotal = ViewBindings.findChildViewById(rootView, id);
      if (esiTotal == null) {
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

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.headingExternalStorage;
      TextView headingExternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (headingExternalStorage == null) {
        break missingId;
      }

      id = R.id.headingInternalStorage;
      TextView headingInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (headingInternalStorage == null) {
        break missingId;
      }

      id = R.id.headingStorage;
      TextView headingStorage = ViewBindings.findChildViewById(rootView, id);
      if (headingStorage == null) {
        break missingId;
      }

      id = R.id.isi_free;
      TextView isiFree = ViewBindings.findChildViewById(rootView, id);
      if (isiFree == null) {
        break missingId;
      }

      id = R.id.isi_total;
      TextView isiTotal = ViewBindings.findChildViewById(rootView, id);
      if (isiTotal == null) {
        break missingId;
      }

      id = R.id.ram_info;
      RelativeLayout ramInfo = ViewBindings.findChildViewById(rootView, id);
      if (ramInfo == null) {
        break missingId;
      }

      id = R.id.remainingRamTextView;
      TextView remainingRamTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingRamTextView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.totalRamTextView;
      TextView totalRamTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalRamTextView == null) {
        break missingId;
      }

      id = R.id.usedRamTextView;
      TextView usedRamTextView = ViewBindings.findChildViewById(rootView, id);
      if (usedRamTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is first cast to RelativeLayout
      // here, so a root of another class passes all lookups and then fails with a
      // ClassCastException rather than the missing-ID error.
      return new ActivitySystemInfoBinding((RelativeLayout) rootView, StorageInfo, backBtn,
          batteryHealthTextView, batteryInfo, batteryInfoLayout, batteryLevelTextView,
          batteryStatusTextView, batteryTechnologyTextView, batteryTemperatureTextView,
          batteryUptimeTextView, batteryVoltageTextView, esiFree, esiTotal, head, headView, heading,
          headingExternalStorage, headingInternalStorage, headingStorage, isiFree, isiTotal,
          ramInfo, remainingRamTextView, topBar, totalRamTextView, usedRamTextView);
    }
    // getResourceName turns the numeric ID back into a package:id/entry string, for example one
    // ending in id/back_btn, so the message names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that inflate a layout without one of these IDs fail here rather than receiving a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
