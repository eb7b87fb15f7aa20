/*
 * Binds the splash screen layout, which holds a Lottie animation, a get-started button and text
 * views, to typed references. inflate creates the tree from R.layout.activity_splash and passes it
 * to bind, which looks up all five children by id and only then builds the binding, so every
 * public field is set whenever an instance exists.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calrevex.locator.callerlocation.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final TextView mainHead;

  @NonNull
  public final TextView tvContainAd;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btnGetStarted,
      @NonNull RelativeLayout headingLayout, @NonNull TextView mainHead,
      @NonNull TextView tvContainAd) {
    // Only bind reaches this constructor, after checking every view for null.
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnGetStarted = btnGetStarted;
    this.headingLayout = headingLayout;
    this.mainHead = mainHead;
    this.tvContainAd = tvContainAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflated root, not the parent, is returned and bound;
    // attachment, when requested, is done separately.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // The first failed lookup breaks out with id holding that view's id; for example, if mainHead
    // is absent, tvContainAd is never looked up.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.mainHead;
      TextView mainHead = ViewBindings.findChildViewById(rootView, id);
      if (mainHead == null) {
        break missingId;
      }

      id = R.id.tvContainAd;
      TextView tvContainAd = ViewBindings.findChildViewById(rootView, id);
      if (tvContainAd == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException for any
      // other root type.
      return new ActivitySplashBinding((RelativeLayout) rootView, animationView, btnGetStarted,
          headingLayout, mainHead, tvContainAd);
    }
    // Turns the failed id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
