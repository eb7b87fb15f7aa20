/*
 * Gives callers typed, direct references to the views of the fragment_call_preview layout, so they
 * avoid repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each of the 26 required child views by id in a fixed order, and calls the private
 * constructor only after all of them are found. The first missing view ends the call with a
 * NullPointerException that names its id. The root must be a ConstraintLayout, because bind casts
 * it to that type before building the object. Every field is final and points into that one view
 * tree, which getRoot returns as a whole.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class FragmentCallPreviewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null for the life of the instance, because bind builds an
   * instance only after every lookup has returned a view; callers can use these fields without
   * null checks.
   */
  @NonNull
  public final ImageView accept;

  @NonNull
  public final ImageView acceptCall;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnSetTheme;

  @NonNull
  public final ImageView callIcons;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final RelativeLayout profileImage;

  @NonNull
  public final ImageView rejectCall;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * selected1 to selected6 are six separate lookups with no array or index tying them together, so
   * code that treats them as a group must list all six itself.
   */
  @NonNull
  public final LinearLayout selected1;

  @NonNull
  public final LinearLayout selected2;

  @NonNull
  public final LinearLayout selected3;

  @NonNull
  public final LinearLayout selected4;

  @NonNull
  public final LinearLayout selected5;

  @NonNull
  public final LinearLayout selected6;

  @NonNull
  public final ConstraintLayout setDefaultTheme;

  /**
   * Private, so bind is the only way to get an instance and the non-null guarantee holds. The
   * argument order must match the call in bind exactly: many parameters share a type (ImageView or
   * LinearLayout), so swapping two of them would still compile but bind the wrong views.
   */
  private FragmentCallPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accept,
      @NonNull ImageView acceptCall, @NonNull ImageView back, @NonNull LinearLayout bottom,
      @NonNull TextView btnSetTheme, @NonNull ImageView callIcons, @NonNull TextView contactName,
      @NonNull TextView contactNumber, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull ImageView image6, @NonNull ImageView imgView, @NonNull ImageView profile,
      @NonNull RelativeLayout profileImage, @NonNull ImageView rejectCall,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout selected1,
      @NonNull LinearLayout selected2, @NonNull LinearLayout selected3,
      @NonNull LinearLayout selected4, @NonNull LinearLayout selected5,
      @NonNull LinearLayout selected6, @NonNull ConstraintLayout setDefaultTheme) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptCall = acceptCall;
    this.back = back;
    this.bottom = bottom;
    this.btnSetTheme = btnSetTheme;
    this.callIcons = callIcons;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.imgView = imgView;
    this.profile = profile;
    this.profileImage = profileImage;
    this.rejectCall = rejectCall;
    this.scrollView = scrollView;
    this.selected1 = selected1;
    this.selected2 = selected2;
    this.selected3 = selected3;
    this.selected4 = selected4;
    this.selected5 = selected5;
    this.selected6 = selected6;
    this.setDefaultTheme = setDefaultTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was given to bind. After inflating with attachToParent
    // false, the caller must add this view to its container itself.
    return rootView;
  }

  @NonNull
  public static FragmentCallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // comes back detached and its own layout size attributes take effect only once it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach on
    // it would return the parent instead of this layout's root, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_call_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // assigned just before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest missing
      // view is reported; with both back and image3 absent, the message names back.
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.accept_call;
      ImageView acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnSetTheme;
      TextView btnSetTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTheme == null) {
        break missingId;
      }

      id = R.id.call_icons;
      ImageView callIcons = ViewBindings.findChildViewById(rootView, id);
      if (callIcons == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RelativeLayout profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.reject_call;
      ImageView rejectCall = ViewBindings.findChildViewById(rootView, id);
      if (rejectCall == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected1;
      LinearLayout selected1 = ViewBindings.findChildViewById(rootView, id);
      if (selected1 == null) {
        break missingId;
      }

      id = R.id.selected2;
      LinearLayout selected2 = ViewBindings.findChildViewById(rootView, id);
      if (selected2 == null) {
        break missingId;
      }

      id = R.id.selected3;
      LinearLayout selected3 = ViewBindings.findChildViewById(rootView, id);
      if (selected3 == null) {
        break missingId;
      }

      id = R.id.selected4;
      LinearLayout selected4 = ViewBindings.findChildViewById(rootView, id);
      if (selected4 == null) {
        break missingId;
      }

      id = R.id.selected5;
      LinearLayout selected5 = ViewBindings.findChildViewById(rootView, id);
      if (selected5 == null) {
        break missingId;
      }

      id = R.id.selected6;
      LinearLayout selected6 = ViewBindings.findChildViewById(rootView, id);
      if (selected6 == null) {
        break missingId;
      }

      id = R.id.set_default_theme;
      ConstraintLayout setDefaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultTheme == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentCallPreviewBinding((ConstraintLayout) rootView, accept, acceptCall, back,
          bottom, btnSetTheme, callIcons, contactName, contactNumber, image1, image2, image3,
          image4, image5, image6, imgView, profile, profileImage, rejectCall, scrollView, selected1,
          selected2, selected3, selected4, selected5, selected6, setDefaultTheme);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // contact_name gives a message ending in id/contact_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent required view as a NullPointerException; both inflate overloads let it
    // propagate to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
