/*
 * Holds the phone-info layout's child views in one object whose fields are set once, at
 * construction. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up each required child by id in a fixed order and creates the binding only when every
 * one is found. getRoot returns the outer RelativeLayout so callers can show or attach it, and the
 * public fields give direct access to the children without further lookups.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

/**
 * Every field is final and set only by the private constructor, so the only way to get an instance
 * is through inflate or bind, and no reference changes afterwards.
 */
public final class ActivityPhoneInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowGreen;

  @NonNull
  public final ImageView arrowYellow;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout btnDataUsage;

  @NonNull
  public final ConstraintLayout btnDeviceInfo;

  @NonNull
  public final ConstraintLayout btnSystemInfo;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final ImageView ivDataUsage;

  @NonNull
  public final ImageView ivDeviceInfo;

  @NonNull
  public final ImageView ivSystemInfo;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tv1;

  private ActivityPhoneInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrowGreen, @NonNull ImageView arrowYellow, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout btnDataUsage, @NonNull ConstraintLayout btnDeviceInfo,
      @NonNull ConstraintLayout btnSystemInfo, @NonNull TextView head, @NonNull ImageView headView,
      @NonNull ImageView ivDataUsage, @NonNull ImageView ivDeviceInfo,
      @NonNull ImageView ivSystemInfo, @NonNull RelativeLayout topBar, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowGreen = arrowGreen;
    this.arrowYellow = arrowYellow;
    this.backBtn = backBtn;
    this.btnDataUsage = btnDataUsage;
    this.btnDeviceInfo = btnDeviceInfo;
    this.btnSystemInfo = btnSystemInfo;
    this.head = head;
    this.headView = headView;
    this.ivDataUsage = ivDataUsage;
    this.ivDeviceInfo = ivDeviceInfo;
    this.ivSystemInfo = ivSystemInfo;
    this.topBar = topBar;
    this.tv1 = tv1;
  }

  /**
   * Returns the view that was passed to bind, which is the layout's own top-level RelativeLayout
   * and not any parent it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching with false lets the inflater build layout params for that
    // parent and still return the layout's own root. With true it would return the parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_phone_info, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found under rootView. Throws
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityPhoneInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in this order, so when several views are absent the message names the
    // earliest. For example, if arrow and arrow_green are found but arrow_yellow is not, id still
    // holds R.id.arrow_yellow at the break.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_green;
      ImageView arrowGreen = ViewBindings.findChildViewById(rootView, id);
      if (arrowGreen == null) {
        break missingId;
      }

      id = R.id.arrow_yellow;
      ImageView arrowYellow = ViewBindings.findChildViewById(rootView, id);
      if (arrowYellow == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnDataUsage;
      ConstraintLayout btnDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnDataUsage == null) {
        break missingId;
      }

      id = R.id.btnDeviceInfo;
      ConstraintLayout btnDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInfo == null) {
        break missingId;
      }

      id = R.id.btnSystemInfo;
      ConstraintLayout btnSystemInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemInfo == null) {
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

      id = R.id.ivDataUsage;
      ImageView ivDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivDataUsage == null) {
        break missingId;
      }

      id = R.id.ivDeviceInfo;
      ImageView ivDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ivSystemInfo;
      ImageView ivSystemInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemInfo == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so all constructor arguments are
      // non-null. The root cast is the last step.
      return new ActivityPhoneInfoBinding((RelativeLayout) rootView, arrow, arrowGreen, arrowYellow,
          backBtn, btnDataUsage, btnDeviceInfo, btnSystemInfo, head, headView, ivDataUsage,
          ivDeviceInfo, ivSystemInfo, topBar, tv1);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
