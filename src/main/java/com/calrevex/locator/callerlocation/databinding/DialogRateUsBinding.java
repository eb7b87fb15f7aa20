/*
 * Turns the dialog_rate_us layout into a typed object that holds its root RelativeLayout and seven
 * child views. Both inflate overloads end in bind, and callers who already have the view tree can
 * call bind directly. bind looks up every child by id in a fixed order and throws at the first one
 * that is absent, so a returned instance never holds a null field. All fields are final and are
 * set once by the private constructor, which only bind calls.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView illustRateUs;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRateUs;

  private DialogRateUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFeedback,
      @NonNull TextView btnLater, @NonNull TextView btnRate, @NonNull ImageView illustRateUs,
      @NonNull RatingBar ratingBar, @NonNull TextView tvDesc, @NonNull TextView tvRateUs) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.illustRateUs = illustRateUs;
    this.ratingBar = ratingBar;
    this.tvDesc = tvDesc;
    this.tvRateUs = tvRateUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is built without parent layout params and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the view by hand below. This keeps root as the
    // layout's own root view rather than the parent that inflate returns when it attaches, which
    // is the view bind has to receive.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btnFeedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnRate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.illustRateUs;
      ImageView illustRateUs = ViewBindings.findChildViewById(rootView, id);
      if (illustRateUs == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point, and the cast requires the layout's root to be a
      // RelativeLayout.
      return new DialogRateUsBinding((RelativeLayout) rootView, btnFeedback, btnLater, btnRate,
          illustRateUs, ratingBar, tvDesc, tvRateUs);
    }
    // id still holds the lookup that failed. For example, if btnFeedback and btnLater are found
    // but btnRate is not, the message carries the resource name of R.id.btnRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
