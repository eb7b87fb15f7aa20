/*
 * Binds the call-logs screen layout: a RelativeLayout root holding a back button, a title, a
 * RecyclerView and a top bar. Instances come only from bind, directly or through inflate, and
 * exist only when all four views are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class ActivityCallLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView head;

  @NonNull
  public final RecyclerView rvCallLogs;

  @NonNull
  public final RelativeLayout topBar;

  private ActivityCallLogsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView head, @NonNull RecyclerView rvCallLogs, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.head = head;
    this.rvCallLogs = rvCallLogs;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root, then added to the parent only when
    // asked.
    View root = inflater.inflate(R.layout.activity_call_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallLogsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups run back button, title, list, top bar; the first absent one ends the search.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rv_callLogs;
      RecyclerView rvCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLogs == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityCallLogsBinding((RelativeLayout) rootView, backBtn, head, rvCallLogs,
          topBar);
    }
    // The error message carries the full resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
