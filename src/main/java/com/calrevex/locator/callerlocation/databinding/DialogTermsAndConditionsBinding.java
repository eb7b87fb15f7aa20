/*
 * Wraps the dialog_terms_and_conditions layout in a binding with a RelativeLayout root and eight
 * children: five text views, one image view and two nested RelativeLayouts. The inflate overloads
 * create the view tree and always finish in bind. bind looks up each child in declaration order
 * and aborts with a NullPointerException naming the first missing id, so partial bindings are
 * never produced. The private constructor just assigns the checked views, so every field is
 * non-null for the life of the object.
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

public final class DialogTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView descriptionText1;

  @NonNull
  public final TextView descriptionText2;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final RelativeLayout languagesLayout;

  @NonNull
  public final RelativeLayout linkLayout;

  private DialogTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAgree, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView descriptionText1, @NonNull TextView descriptionText2,
      @NonNull TextView heading, @NonNull ImageView ivPrivacyPolicy,
      @NonNull RelativeLayout languagesLayout, @NonNull RelativeLayout linkLayout) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.descriptionText1 = descriptionText1;
    this.descriptionText2 = descriptionText2;
    this.heading = heading;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.languagesLayout = languagesLayout;
    this.linkLayout = linkLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the layout root. Attaching, when asked
    // for, happens through the addView below so that bind still receives that root.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions, parent, false);
    if (attachToParent) {
      // parent has to be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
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

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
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

      id = R.id.linkLayout;
      RelativeLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      // All eight views were found, and the root passed in must be a RelativeLayout or this cast
      // throws.
      return new DialogTermsAndConditionsBinding((RelativeLayout) rootView, btnAgree,
          btnPrivacyPolicy, descriptionText1, descriptionText2, heading, ivPrivacyPolicy,
          languagesLayout, linkLayout);
    }
    // Builds the exception text from the id that failed. For example, a tree missing only
    // linkLayout fails on the last lookup and the message names linkLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
