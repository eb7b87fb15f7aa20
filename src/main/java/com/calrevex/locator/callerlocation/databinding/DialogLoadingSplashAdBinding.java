/*
 * Wraps the dialog_loading_splash_ad layout; the LinearLayout root is the only view exposed.
 * inflate creates the tree and bind does nothing beyond wrapping that root.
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

public final class DialogLoadingSplashAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLoadingSplashAdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.dialog_loading_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingSplashAdBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check turns it into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only requirement on the view is that it is a LinearLayout,
    // or the cast throws.
    return new DialogLoadingSplashAdBinding((LinearLayout) rootView);
  }
}
