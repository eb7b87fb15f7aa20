/*
 * Inflates or binds the subscription_dialog layout and holds its root ConstraintLayout together
 * with a LottieAnimationView, an ImageView, an AppCompatButton and two TextViews. Either inflate
 * overload delegates to bind, which resolves the five children by ID in order and throws a
 * NullPointerException naming the first one absent. The holder only hands out references; it
 * starts no animation and sets no text or listeners.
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

import com.airbnb.lottie.LottieAnimationView;
import com.calrevex.locator.callerlocation.R;

public final class SubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind; if the view under this ID is not a LottieAnimationView, the assignment
   * fails with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextView tvDescription;

  /**
   * The IDs btnClose, btnContinue, tvDescription and tvRestoredSuccessfully are shared with
   * PurchaseSuccessfulDialogBinding, so renaming one in R affects both holders.
   */
  @NonNull
  public final TextView tvRestoredSuccessfully;

  /**
   * Private; bind calls it only after all five lookups have returned non-null views.
   */
  private SubscriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView btnClose,
      @NonNull AppCompatButton btnContinue, @NonNull TextView tvDescription,
      @NonNull TextView tvRestoredSuccessfully) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.tvDescription = tvDescription;
    this.tvRestoredSuccessfully = tvRestoredSuccessfully;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; the parent, when given, only provides layout
    // params.
    View root = inflater.inflate(R.layout.subscription_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run animationView, btnClose, btnContinue, tvDescription, tvRestoredSuccessfully; the
    // first null ends the block with id still set to that view's ID.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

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

      return new SubscriptionDialogBinding((ConstraintLayout) rootView, animationView, btnClose,
          btnContinue, tvDescription, tvRestoredSuccessfully);
    }
    // For example, a missing tvDescription gives a message ending in id/tvDescription, with the
    // three earlier views found and tvRestoredSuccessfully never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
