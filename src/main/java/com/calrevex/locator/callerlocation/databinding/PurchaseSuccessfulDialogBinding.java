/*
 * Inflates or binds the purchase_successful_dialog layout and holds typed references to its root
 * ConstraintLayout and five child views. Both inflate overloads end in bind. bind looks up each
 * required child by ID in a fixed order, then either builds the holder or throws a
 * NullPointerException naming the first ID it could not find. The references are final, so a
 * holder stays tied to the one view tree it was bound to, and a new tree needs a new inflate or
 * bind.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class PurchaseSuccessfulDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView illustSuccess;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRestoredSuccessfully;

  /**
   * Private, so holders come only from bind, after every lookup has returned a non-null view.
   */
  private PurchaseSuccessfulDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnContinue,
      @NonNull ImageView illustSuccess, @NonNull TextView tvDescription,
      @NonNull TextView tvRestoredSuccessfully) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.illustSuccess = illustSuccess;
    this.tvDescription = tvDescription;
    this.tvRestoredSuccessfully = tvRestoredSuccessfully;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached; the caller must
    // add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the layout root, and bind needs the layout root; the parent only supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.purchase_successful_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSuccessfulDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.illustSuccess;
      ImageView illustSuccess = ViewBindings.findChildViewById(rootView, id);
      if (illustSuccess == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRestoredSuccessfully;
      TextView tvRestoredSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoredSuccessfully == null) {
        break missingId;
      }

      return new PurchaseSuccessfulDialogBinding((ConstraintLayout) rootView, btnClose, btnContinue,
          illustSuccess, tvDescription, tvRestoredSuccessfully);
    }
    // Reached only through a break, with id still holding the first missing view's ID; e.g. if
    // btnClose is found but btnContinue is not, the message ends in id/btnContinue and the last
    // three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
