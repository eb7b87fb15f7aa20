/*
 * Wraps the dialog_loading_inter_ad layout, whose LinearLayout root is the only view this binding
 * exposes. inflate builds the tree and bind just wraps its root.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrevex.locator.callerlocation.R;

public final class DialogLoadingInterAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLoadingInterAdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingInterAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingInterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_inter_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does no id lookups here, so any LinearLayout root is accepted.
    return bind(root);
  }

  @NonNull
  public static DialogLoadingInterAdBinding bind(@NonNull View rootView) {
    // Explicit check, because the @NonNull annotation is not enforced at run time; a null root
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new DialogLoadingInterAdBinding((LinearLayout) rootView);
  }
}
