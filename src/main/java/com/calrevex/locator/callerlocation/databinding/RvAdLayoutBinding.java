/*
 * Inflates or binds the rv_ad_layout layout and keeps only its RelativeLayout root; no child views
 * are looked up, so bind cannot fail on a missing ID.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrevex.locator.callerlocation.R;

public final class RvAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RvAdLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the call returning the layout's own root instead of parent; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.rv_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAdLayoutBinding bind(@NonNull View rootView) {
    // The only check bind makes; a root that is not a RelativeLayout fails instead at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RvAdLayoutBinding((RelativeLayout) rootView);
  }
}
