/*
 * Binds the disclaimer dialog's view tree: a RelativeLayout root holding a CardView, two
 * ImageViews and a LinearLayout. inflate loads dialog_discalimer and hands the root to bind, and
 * bind can also be used alone on an existing tree. bind looks up the four children in the order
 * the fields are declared. The call either returns a binding with every field set or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class DialogDiscalimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView adCard;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView illus;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private; instances come only from bind, which has checked every reference before calling this.
   */
  private DialogDiscalimerBinding(@NonNull RelativeLayout rootView, @NonNull CardView adCard,
      @NonNull ImageView btnClose, @NonNull ImageView illus, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.btnClose = btnClose;
    this.illus = illus;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscalimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root is left detached for the
    // caller, such as a dialog, to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscalimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies LayoutParams here. If attachToParent is true with a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.dialog_discalimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscalimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order adCard, btnClose, illus, linearLayout decides which id is reported when
    // more than one is absent. With both illus and linearLayout missing, the message names illus.
    missingId: {
      id = R.id.adCard;
      CardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.illus;
      ImageView illus = ViewBindings.findChildViewById(rootView, id);
      if (illus == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogDiscalimerBinding((RelativeLayout) rootView, adCard, btnClose, illus,
          linearLayout);
    }
    // Only reached through a break, with id still holding the failing lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
