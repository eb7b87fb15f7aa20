/*
 * Holds typed references to the views of the country selection dialog: a RelativeLayout root,
 * three TextViews, a CountryCodePicker, an ImageView and two nested RelativeLayouts. Callers
 * either inflate the dialog_country_selection layout, which passes the new root straight to bind,
 * or call bind on a view tree they already have. bind looks up each child id in a fixed order. It
 * either returns a binding whose fields are all set or throws naming the first id it could not
 * find. The object keeps no state beyond these final references.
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

import com.hbb20.CountryCodePicker;
import com.calrevex.locator.callerlocation.R;

public final class DialogCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGoAhead;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView descriptionText1;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final RelativeLayout languagesLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate, and that
   * path has already checked that every argument was found.
   */
  private DialogCountrySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGoAhead, @NonNull CountryCodePicker ccp,
      @NonNull TextView descriptionText1, @NonNull TextView heading,
      @NonNull ImageView ivPrivacyPolicy, @NonNull RelativeLayout languagesLayout,
      @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.btnGoAhead = btnGoAhead;
    this.ccp = ccp;
    this.descriptionText1 = descriptionText1;
    this.heading = heading;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.languagesLayout = languagesLayout;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so here the parent only supplies
    // LayoutParams and the addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountrySelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned just before every lookup, so when a lookup returns null the value left in
    // id is the one that failed. For example, if ccp is absent, btnGoAhead was found and id still
    // equals R.id.ccp.
    missingId: {
      id = R.id.btnGoAhead;
      TextView btnGoAhead = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAhead == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.descriptionText1;
      TextView descriptionText1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText1 == null) {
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

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException, after all seven lookups have succeeded.
      return new DialogCountrySelectionBinding((RelativeLayout) rootView, btnGoAhead, ccp,
          descriptionText1, heading, ivPrivacyPolicy, languagesLayout, searchLayout);
    }
    // Reached only by a break from the block above; getResourceName turns the failing int id back
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
