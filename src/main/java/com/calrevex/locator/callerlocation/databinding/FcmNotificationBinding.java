/*
 * Binds the fcm_notification layout, whose root is a LinearLayout rather than a RelativeLayout,
 * exposing two image views, a RelativeLayout and three text views as final fields. inflate creates
 * the tree and passes it to bind, and bind can also take an existing tree. bind checks the six ids
 * in order and throws at the first missing one, so a returned binding is always complete. getRoot
 * returns the root typed as LinearLayout.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class FcmNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final RelativeLayout rlAppDetail;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private FcmNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivFeature, @NonNull RelativeLayout rlAppDetail, @NonNull TextView tvAd,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivFeature = ivFeature;
    this.rlAppDetail = rlAppDetail;
    this.tvAd = tvAd;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcmNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the returned view is the LinearLayout root that bind casts. Any
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.fcm_notification, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcmNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The layout ids here are snake_case (iv_feature, rl_app_detail, tv_ad and so on) while the
      // fields are camelCase, so each R.id reference has to match the layout's spelling.
      id = R.id.iv_feature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.rl_app_detail;
      RelativeLayout rlAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlAppDetail == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, and the root must be a LinearLayout for this cast.
      return new FcmNotificationBinding((LinearLayout) rootView, icon, ivFeature, rlAppDetail, tvAd,
          tvBody, tvTitle);
    }
    // id holds the first id not found. If icon and iv_feature exist but rl_app_detail does not,
    // the message names rl_app_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
