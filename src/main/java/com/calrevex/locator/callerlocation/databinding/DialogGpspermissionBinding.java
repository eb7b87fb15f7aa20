/*
 * Holds the RelativeLayout root of the dialog_gpspermission layout together with a CardView, a
 * TextView and a LinearLayout found beneath it. inflate creates the tree and feeds it to bind.
 * bind checks the three children in order and throws with the first missing id's resource name, so
 * any returned binding has no null field.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class DialogGpspermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView adCard;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private DialogGpspermissionBinding(@NonNull RelativeLayout rootView, @NonNull CardView adCard,
      @NonNull TextView btnEnable, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.btnEnable = btnEnable;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpspermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpspermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only lends LayoutParams; attaching happens through
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gpspermission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpspermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If adCard is missing, the loop of checks stops at once and the message names adCard even
    // when the other two are missing too.
    missingId: {
      id = R.id.adCard;
      CardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.btnEnable;
      TextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogGpspermissionBinding((RelativeLayout) rootView, adCard, btnEnable,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
