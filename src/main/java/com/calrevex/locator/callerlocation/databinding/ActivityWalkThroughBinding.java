/*
 * Binds the activity_walk_through layout to typed fields, including a ViewPager2, a DotsIndicator
 * and two FrameLayout containers. inflate builds the tree, may add it to a parent, and passes it
 * to bind. bind finds seven required descendants by ID and constructs the holder through the
 * private constructor. A missing ID stops binding with a NullPointerException naming it, so a
 * returned binding never has a null field.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrevex.locator.callerlocation.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The root is a ConstraintLayout, so getRoot returns that type directly and callers need no cast.
 */
public final class ActivityWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adaptiveAdContainer;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final TextView loadingAdTxt;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adaptiveAdContainer, @NonNull FrameLayout adsContainer,
      @NonNull ImageView btnNext, @NonNull DotsIndicator dotsIndicator,
      @NonNull LinearLayout layoutDots, @NonNull TextView loadingAdTxt,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.adaptiveAdContainer = adaptiveAdContainer;
    this.adsContainer = adsContainer;
    this.btnNext = btnNext;
    this.dotsIndicator = dotsIndicator;
    this.layoutDots = layoutDots;
    this.loadingAdTxt = loadingAdTxt;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkThroughBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first absent
    // view in this order. For example, if btnNext is missing after both FrameLayouts are found,
    // the error reports btnNext and dots_indicator is never looked up.
    missingId: {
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

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      // The lookup result is cast to DotsIndicator at this assignment, so a layout with a
      // different view class under dots_indicator fails with a ClassCastException here.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout then
      // fails this cast with a ClassCastException.
      return new ActivityWalkThroughBinding((ConstraintLayout) rootView, adaptiveAdContainer,
          adsContainer, btnNext, dotsIndicator, layoutDots, loadingAdTxt, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
