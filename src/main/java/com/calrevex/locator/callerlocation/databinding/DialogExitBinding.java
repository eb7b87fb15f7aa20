/*
 * Wraps the exit dialog's layout, whose root is a ConstraintLayout holding one ImageView and four
 * TextViews. inflate loads dialog_exit and delegates to bind. bind resolves the five children in a
 * fixed order and stores them in final public fields. A binding is returned only when every lookup
 * succeeds; otherwise bind throws with the resource name of the first id that was not found.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly like its id R.id.IvHead, capital letter included, unlike the other fields.
   */
  @NonNull
  public final ImageView IvHead;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHead;

  /**
   * Private; only bind creates instances, and only after all five views were found.
   */
  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IvHead,
      @NonNull TextView btnCancel, @NonNull TextView btnExit, @NonNull TextView tvDesc,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.IvHead = IvHead;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.tvDesc = tvDesc;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides LayoutParams here; attachToParent true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the missing view.
    // With tvDesc absent, IvHead, btnCancel and btnExit are found, and the message names tvDesc.
    missingId: {
      id = R.id.IvHead;
      ImageView IvHead = ViewBindings.findChildViewById(rootView, id);
      if (IvHead == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogExitBinding((ConstraintLayout) rootView, IvHead, btnCancel, btnExit, tvDesc,
          tvHead);
    }
    // The resource name, not the raw int, goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
