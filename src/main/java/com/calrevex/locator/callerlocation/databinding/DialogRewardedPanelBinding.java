/*
 * Maps the dialog_rewarded_panel layout onto a RelativeLayout root with two image views and four
 * text views exposed as final fields. inflate builds the view tree and hands it to bind. bind
 * resolves each child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so construction either yields a complete binding or fails.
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

import com.calrevex.locator.callerlocation.R;

public final class DialogRewardedPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnUpgradeNow;

  @NonNull
  public final TextView btnWatchAd;

  @NonNull
  public final ImageView illustReward;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOr;

  private DialogRewardedPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull TextView btnUpgradeNow, @NonNull TextView btnWatchAd,
      @NonNull ImageView illustReward, @NonNull TextView tvDesc, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpgradeNow = btnUpgradeNow;
    this.btnWatchAd = btnWatchAd;
    this.illustReward = illustReward;
    this.tvDesc = tvDesc;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, which keeps its return value the layout root;
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_rewarded_panel, parent, false);
    if (attachToParent) {
      // This path requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedPanelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpgradeNow;
      TextView btnUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeNow == null) {
        break missingId;
      }

      id = R.id.btnWatchAd;
      TextView btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.illustReward;
      ImageView illustReward = ViewBindings.findChildViewById(rootView, id);
      if (illustReward == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // Every child exists here, and the root view must be a RelativeLayout for this cast.
      return new DialogRewardedPanelBinding((RelativeLayout) rootView, btnCancel, btnUpgradeNow,
          btnWatchAd, illustReward, tvDesc, tvOr);
    }
    // id was last set by the lookup that came back null. If btnCancel, btnUpgradeNow and
    // btnWatchAd are found but illustReward is not, the exception names illustReward's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
