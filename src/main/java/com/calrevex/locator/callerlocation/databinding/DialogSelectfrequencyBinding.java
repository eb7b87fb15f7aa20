/*
 * Binds the dialog_selectfrequency layout: a RelativeLayout root plus a card, six radio buttons, a
 * close image, a text view, a linear layout and a radio group, all exposed as final fields. The
 * layout is created through inflate, which delegates to bind, or an existing tree is passed
 * straight to bind. bind resolves the eleven children one after another in field order and throws
 * at the first id it cannot find, so every field of a returned instance is non-null.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class DialogSelectfrequencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView adCard;

  @NonNull
  public final RadioButton btn3;

  @NonNull
  public final RadioButton btn4;

  @NonNull
  public final RadioButton btn5;

  @NonNull
  public final RadioButton btn6;

  @NonNull
  public final RadioButton btn7;

  @NonNull
  public final RadioButton btnAlways;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnFromContacts;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioGroup rgBlinks;

  private DialogSelectfrequencyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView adCard, @NonNull RadioButton btn3, @NonNull RadioButton btn4,
      @NonNull RadioButton btn5, @NonNull RadioButton btn6, @NonNull RadioButton btn7,
      @NonNull RadioButton btnAlways, @NonNull ImageView btnClose, @NonNull TextView btnFromContacts,
      @NonNull LinearLayout linearLayout, @NonNull RadioGroup rgBlinks) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btnAlways = btnAlways;
    this.btnClose = btnClose;
    this.btnFromContacts = btnFromContacts;
    this.linearLayout = linearLayout;
    this.rgBlinks = rgBlinks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectfrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectfrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so inflate returns the layout root itself. bind
    // depends on this, because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_selectfrequency, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true needs a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectfrequencyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.adCard;
      CardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.btn3;
      RadioButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      RadioButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      RadioButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      RadioButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      RadioButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btnAlways;
      RadioButton btnAlways = ViewBindings.findChildViewById(rootView, id);
      if (btnAlways == null) {
        break missingId;
      }

      // The resource id is btn_close while the field is btnClose. Renaming the id in the layout
      // means changing this reference.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFromContacts;
      TextView btnFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnFromContacts == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The id is rg_blinks while the field is rgBlinks. This is the last lookup, so it is reached
      // only when the ten views before it exist.
      id = R.id.rg_blinks;
      RadioGroup rgBlinks = ViewBindings.findChildViewById(rootView, id);
      if (rgBlinks == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed, and the cast requires the layout's root
      // element to be a RelativeLayout.
      return new DialogSelectfrequencyBinding((RelativeLayout) rootView, adCard, btn3, btn4, btn5,
          btn6, btn7, btnAlways, btnClose, btnFromContacts, linearLayout, rgBlinks);
    }
    // id is left at the first failing lookup. If everything through btnAlways is found but
    // btn_close is absent, the message names btn_close rather than btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
