/*
 * Gives typed access to the views of the dialog_permission layout: a ConstraintLayout root and
 * twenty child views. The children are nine TextViews, four CheckBoxes, one ImageView, four nested
 * ConstraintLayouts and two RelativeLayouts. inflate builds the tree and hands the root to bind.
 * bind looks up all twenty ids in the order the fields are declared, stopping at the first one
 * that is absent and throwing with its resource name. A binding therefore exists only with every
 * reference set. Its fields are final, so callers can read them but cannot replace the views.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callPermis;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView contactPermis;

  @NonNull
  public final TextView drawPermis;

  @NonNull
  public final TextView heading;

  /**
   * Looked up in bind by R.id.layout_call_screen; the field's camel-case name does not match the
   * id's underscore spelling, and the same holds for layoutContact and layoutDrawOverApps.
   */
  @NonNull
  public final ConstraintLayout layoutCallScreen;

  @NonNull
  public final ConstraintLayout layoutContact;

  @NonNull
  public final ConstraintLayout layoutDrawOverApps;

  /**
   * Unlike the three fields above, this id is spelled the same as the field,
   * R.id.layoutSetCallScreening.
   */
  @NonNull
  public final RelativeLayout layoutSetCallScreening;

  @NonNull
  public final RelativeLayout layoutSetDrawCheckBox;

  @NonNull
  public final TextView noti;

  /**
   * The four CheckBoxes are exposed only as views; the binding keeps no checked state of its own,
   * so isChecked and listeners act on the live widget.
   */
  @NonNull
  public final CheckBox setCallCheckBox;

  @NonNull
  public final TextView setCallPermis;

  @NonNull
  public final TextView setCallScreening;

  @NonNull
  public final CheckBox setCallScreeningCheckBox;

  @NonNull
  public final CheckBox setContactCheckBox;

  @NonNull
  public final TextView setContactPermis;

  @NonNull
  public final CheckBox setDrawCheckBox;

  @NonNull
  public final TextView setDrawPermis;

  /**
   * Declared last, so it is the last id bind checks; it is reported as missing only when the
   * nineteen lookups before it succeed.
   */
  @NonNull
  public final ConstraintLayout topImage;

  /**
   * Private; the only way to get an instance is bind, directly or through inflate, and bind passes
   * arguments in the same order as the field declarations.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callPermis,
      @NonNull ImageView closeDialog, @NonNull TextView contactPermis, @NonNull TextView drawPermis,
      @NonNull TextView heading, @NonNull ConstraintLayout layoutCallScreen,
      @NonNull ConstraintLayout layoutContact, @NonNull ConstraintLayout layoutDrawOverApps,
      @NonNull RelativeLayout layoutSetCallScreening,
      @NonNull RelativeLayout layoutSetDrawCheckBox, @NonNull TextView noti,
      @NonNull CheckBox setCallCheckBox, @NonNull TextView setCallPermis,
      @NonNull TextView setCallScreening, @NonNull CheckBox setCallScreeningCheckBox,
      @NonNull CheckBox setContactCheckBox, @NonNull TextView setContactPermis,
      @NonNull CheckBox setDrawCheckBox, @NonNull TextView setDrawPermis,
      @NonNull ConstraintLayout topImage) {
    this.rootView = rootView;
    this.callPermis = callPermis;
    this.closeDialog = closeDialog;
    this.contactPermis = contactPermis;
    this.drawPermis = drawPermis;
    this.heading = heading;
    this.layoutCallScreen = layoutCallScreen;
    this.layoutContact = layoutContact;
    this.layoutDrawOverApps = layoutDrawOverApps;
    this.layoutSetCallScreening = layoutSetCallScreening;
    this.layoutSetDrawCheckBox = layoutSetDrawCheckBox;
    this.noti = noti;
    this.setCallCheckBox = setCallCheckBox;
    this.setCallPermis = setCallPermis;
    this.setCallScreening = setCallScreening;
    this.setCallScreeningCheckBox = setCallScreeningCheckBox;
    this.setContactCheckBox = setContactCheckBox;
    this.setContactPermis = setContactPermis;
    this.setDrawCheckBox = setDrawCheckBox;
    this.setDrawPermis = setDrawPermis;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams because attachToRoot is false.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All twenty lookups share the single id variable. Each assignment comes just before its
    // lookup, so the id left after a break is the failing one. For instance, if only noti is
    // absent, the ten lookups before it succeed and the exception names the noti id.
    missingId: {
      id = R.id.callPermis;
      TextView callPermis = ViewBindings.findChildViewById(rootView, id);
      if (callPermis == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.contactPermis;
      TextView contactPermis = ViewBindings.findChildViewById(rootView, id);
      if (contactPermis == null) {
        break missingId;
      }

      id = R.id.drawPermis;
      TextView drawPermis = ViewBindings.findChildViewById(rootView, id);
      if (drawPermis == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // This id and the next two use underscore spelling, while their fields use camel case; the
      // two RelativeLayout ids after them match their field names.
      id = R.id.layout_call_screen;
      ConstraintLayout layoutCallScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallScreen == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      ConstraintLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_draw_over_apps;
      ConstraintLayout layoutDrawOverApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawOverApps == null) {
        break missingId;
      }

      id = R.id.layoutSetCallScreening;
      RelativeLayout layoutSetCallScreening = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetCallScreening == null) {
        break missingId;
      }

      id = R.id.layoutSetDrawCheckBox;
      RelativeLayout layoutSetDrawCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetDrawCheckBox == null) {
        break missingId;
      }

      id = R.id.noti;
      TextView noti = ViewBindings.findChildViewById(rootView, id);
      if (noti == null) {
        break missingId;
      }

      id = R.id.setCallCheckBox;
      CheckBox setCallCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (setCallCheckBox == null) {
        break missingId;
      }

      id = R.id.setCallPermis;
      TextView setCallPermis = ViewBindings.findChildViewById(rootView, id);
      if (setCallPermis == null) {
        break missingId;
      }

      id = R.id.setCallScreening;
      TextView setCallScreening = ViewBindings.findChildViewById(rootView, id);
      if (setCallScreening == null) {
        break missingId;
      }

      id = R.id.setCallScreeningCheckBox;
      CheckBox setCallScreeningCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (setCallScreeningCheckBox == null) {
        break missingId;
      }

      id = R.id.setContactCheckBox;
      CheckBox setContactCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (setContactCheckBox == null) {
        break missingId;
      }

      id = R.id.setContactPermis;
      TextView setContactPermis = ViewBindings.findChildViewById(rootView, id);
      if (setContactPermis == null) {
        break missingId;
      }

      id = R.id.setDrawCheckBox;
      CheckBox setDrawCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (setDrawCheckBox == null) {
        break missingId;
      }

      id = R.id.setDrawPermis;
      TextView setDrawPermis = ViewBindings.findChildViewById(rootView, id);
      if (setDrawPermis == null) {
        break missingId;
      }

      id = R.id.topImage;
      ConstraintLayout topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException, and
      // only after all twenty lookups have already succeeded.
      return new DialogPermissionBinding((ConstraintLayout) rootView, callPermis, closeDialog,
          contactPermis, drawPermis, heading, layoutCallScreen, layoutContact, layoutDrawOverApps,
          layoutSetCallScreening, layoutSetDrawCheckBox, noti, setCallCheckBox, setCallPermis,
          setCallScreening, setCallScreeningCheckBox, setContactCheckBox, setContactPermis,
          setDrawCheckBox, setDrawPermis, topImage);
    }
    // Reached only through a break. getResourceName turns the failing int id back into its
    // qualified name so the message identifies the view; for example, it names the topImage entry
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
