/*
 * Binds the call-themes screen layout, which besides the header views holds three FrameLayouts, a
 * loading label and the RecyclerView for themes. Callers use inflate to create and bind in one
 * step, or bind for a view inflated elsewhere; both paths run the same nine id checks. A returned
 * binding therefore has every field set, and an incomplete layout raises an exception naming the
 * first absent id.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class ActivityCallThemesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both ad containers and the loading label are required too, so the layout must declare them for
   * binding to succeed.
   */
  @NonNull
  public final FrameLayout adaptiveAdContainer;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final TextView loadingAdTxt;

  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final RelativeLayout topBar;

  private ActivityCallThemesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adaptiveAdContainer, @NonNull FrameLayout adsContainer,
      @NonNull ImageView backBtn, @NonNull FrameLayout container, @NonNull TextView head,
      @NonNull ImageView headView, @NonNull TextView loadingAdTxt, @NonNull RecyclerView rvThemes,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.adaptiveAdContainer = adaptiveAdContainer;
    this.adsContainer = adsContainer;
    this.backBtn = backBtn;
    this.container = container;
    this.head = head;
    this.headView = headView;
    this.loadingAdTxt = loadingAdTxt;
    this.rvThemes = rvThemes;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_call_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallThemesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The ids mix styles, such as ads_container beside adaptiveAdContainer, and each must match
    // the layout's declaration exactly.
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

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      // This layout names its top bar topBar, while the area-codes and call-logs layouts use
      // top_bar.
      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityCallThemesBinding((RelativeLayout) rootView, adaptiveAdContainer,
          adsContainer, backBtn, container, head, headView, loadingAdTxt, rvThemes, topBar);
    }
    // Reports the first absent view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
