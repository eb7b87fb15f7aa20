/*
 * Binds the five child views of the item_calllog layout to typed final fields: two ImageViews and
 * three TextViews under a RelativeLayout root. Both inflate overloads end in bind, which looks the
 * views up by id in the order ivCall, iv_photo, tv_name, tv_phno, tvTime. bind builds the binding
 * only when all five are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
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

public final class ItemCalllogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhno;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind creates instances, after checking each argument for null.
   */
  private ItemCalllogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivPhoto, @NonNull TextView tvName, @NonNull TextView tvPhno,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvPhno = tvPhno;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalllogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalllogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the inflated view rather than the
    // parent, which bind needs as its search root.
    View root = inflater.inflate(R.layout.item_calllog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalllogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      // Field names are camelCase forms of the ids, so the field ivPhoto maps to the id iv_photo;
      // search the layout by the id form.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phno;
      TextView tvPhno = ViewBindings.findChildViewById(rootView, id);
      if (tvPhno == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCalllogBinding((RelativeLayout) rootView, ivCall, ivPhoto, tvName, tvPhno,
          tvTime);
    }
    // For example, if tv_phno is absent the message ends with
    // "com.calrevex.locator.callerlocation:id/tv_phno".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
