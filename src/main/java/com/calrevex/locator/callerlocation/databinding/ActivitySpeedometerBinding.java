/*
 * Binds the speedometer screen layout to typed view references, including a PointerSpeedometer
 * gauge from speedviewlib alongside text, image and layout views. inflate creates the tree from
 * R.layout.activity_speedometer and passes it to bind, which resolves all fourteen children by id
 * before building the binding. An instance exists only once every view was found; otherwise bind
 * throws, naming the first id it could not find.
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

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.calrevex.locator.callerlocation.R;

public final class ActivitySpeedometerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind, so getRoot returns the concrete root
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final TextView maxSpeed;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView speedBackground;

  @NonNull
  public final RelativeLayout speedLayout;

  @NonNull
  public final PointerSpeedometer speedView;

  @NonNull
  public final TextView startStop;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout topBar;

  private ActivitySpeedometerBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgSpeed,
      @NonNull ImageView backBtn, @NonNull LinearLayout bottom, @NonNull TextView distance,
      @NonNull TextView head, @NonNull ImageView headView, @NonNull TextView maxSpeed,
      @NonNull ImageView refreshBtn, @NonNull ImageView speedBackground,
      @NonNull RelativeLayout speedLayout, @NonNull PointerSpeedometer speedView,
      @NonNull TextView startStop, @NonNull TextView time, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.avgSpeed = avgSpeed;
    this.backBtn = backBtn;
    this.bottom = bottom;
    this.distance = distance;
    this.head = head;
    this.headView = headView;
    this.maxSpeed = maxSpeed;
    this.refreshBtn = refreshBtn;
    this.speedBackground = speedBackground;
    this.speedLayout = speedLayout;
    this.speedView = speedView;
    this.startStop = startStop;
    this.time = time;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; if true were passed here,
    // LayoutInflater would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_speedometer, parent, false);
    // A true flag with a null parent throws at addView, so callers wanting attachment must pass a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedometerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // A break leaves id set to the lookup that failed, so the code after the block reports that
    // id; for example, a missing refresh_btn stops the search before speed_background is tried.
    missingId: {
      id = R.id.avg_speed;
      TextView avgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headView;
      ImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.max_speed;
      TextView maxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.speed_background;
      ImageView speedBackground = ViewBindings.findChildViewById(rootView, id);
      if (speedBackground == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      RelativeLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speedView;
      // The lookup is generic, so if the view under this id is not a PointerSpeedometer, the
      // assignment throws ClassCastException instead of taking the missing-view path.
      PointerSpeedometer speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.start_stop;
      TextView startStop = ViewBindings.findChildViewById(rootView, id);
      if (startStop == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded here; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivitySpeedometerBinding((RelativeLayout) rootView, avgSpeed, backBtn, bottom,
          distance, head, headView, maxSpeed, refreshBtn, speedBackground, speedLayout, speedView,
          startStop, time, topBar);
    }
    // Converts the failed numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
