/*
 * Wraps the dialog_redmi_info layout in a typed holder: a root RelativeLayout plus three text
 * views, two image views and one nested RelativeLayout. The inflate overloads funnel into bind,
 * which is also the entry point for a view tree built elsewhere. bind checks the six children in
 * declaration order and stops at the first one it cannot find, so any instance it returns has
 * every field set. The private constructor only stores what bind hands it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class DialogRedmiInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView descriptionText1;

  @NonNull
  public final TextView descriptionText2;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final RelativeLayout languagesLayout;

  private DialogRedmiInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAllow,
      @NonNull ImageView btnClose, @NonNull TextView descriptionText1,
      @NonNull TextView descriptionText2, @NonNull ImageView ivPrivacyPolicy,
      @NonNull RelativeLayout languagesLayout) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnClose = btnClose;
    this.descriptionText1 = descriptionText1;
    this.descriptionText2 = descriptionText2;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.languagesLayout = languagesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedmiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the caller to place
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedmiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and handled by the addView below, so root is always the
    // inflated layout root that bind expects and never the parent.
    View root = inflater.inflate(R.layout.dialog_redmi_info, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedmiInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btnAllow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.descriptionText1;
      TextView descriptionText1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText1 == null) {
        break missingId;
      }

      id = R.id.descriptionText2;
      TextView descriptionText2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText2 == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.languagesLayout;
      RelativeLayout languagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (languagesLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null, and the root must be a RelativeLayout
      // for the cast to pass.
      return new DialogRedmiInfoBinding((RelativeLayout) rootView, btnAllow, btnClose,
          descriptionText1, descriptionText2, ivPrivacyPolicy, languagesLayout);
    }
    // Resolves the failing id to its resource name for the exception text. A tree that lacks
    // languagesLayout but holds the other five views yields a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
