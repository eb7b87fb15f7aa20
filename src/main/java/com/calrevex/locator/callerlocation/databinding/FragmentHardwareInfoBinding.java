/*
 * Gives callers typed access to the views of the fragment_hardware_info layout. inflate builds the
 * view tree and passes its root to bind. bind finds the 15 required child views by id, one after
 * another, and builds the object only if all of them are present. The first missing view ends the
 * call with a NullPointerException that names its id. The root must be a FrameLayout, because bind
 * casts it to that type.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class FragmentHardwareInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; every public field refers to a view somewhere below it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for the life of the instance, because bind constructs one only after every lookup has
   * returned a view.
   */
  @NonNull
  public final TextView CamerHead;

  @NonNull
  public final RelativeLayout Camera;

  @NonNull
  public final TextView InstructionSet;

  @NonNull
  public final TextView Resolution;

  @NonNull
  public final TextView Screen;

  @NonNull
  public final TextView ScreenDensity;

  @NonNull
  public final RelativeLayout ScreenInfo;

  @NonNull
  public final TextView backCamera;

  @NonNull
  public final TextView cpuCore;

  @NonNull
  public final RelativeLayout cpuInfo;

  @NonNull
  public final TextView frontCamera;

  @NonNull
  public final TextView headingcpuInfo;

  @NonNull
  public final TextView maxFrequency;

  @NonNull
  public final TextView physicalSize;

  @NonNull
  public final TextView refreshRate;

  /**
   * The argument order must match the call in bind. Most parameters are TextView, so a swapped
   * pair would still compile but bind the wrong views.
   */
  private FragmentHardwareInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView CamerHead,
      @NonNull RelativeLayout Camera, @NonNull TextView InstructionSet, @NonNull TextView Resolution,
      @NonNull TextView Screen, @NonNull TextView ScreenDensity, @NonNull RelativeLayout ScreenInfo,
      @NonNull TextView backCamera, @NonNull TextView cpuCore, @NonNull RelativeLayout cpuInfo,
      @NonNull TextView frontCamera, @NonNull TextView headingcpuInfo,
      @NonNull TextView maxFrequency, @NonNull TextView physicalSize,
      @NonNull TextView refreshRate) {
    this.rootView = rootView;
    this.CamerHead = CamerHead;
    this.Camera = Camera;
    this.InstructionSet = InstructionSet;
    this.Resolution = Resolution;
    this.Screen = Screen;
    this.ScreenDensity = ScreenDensity;
    this.ScreenInfo = ScreenInfo;
    this.backCamera = backCamera;
    this.cpuCore = cpuCore;
    this.cpuInfo = cpuInfo;
    this.frontCamera = frontCamera;
    this.headingcpuInfo = headingcpuInfo;
    this.maxFrequency = maxFrequency;
    this.physicalSize = physicalSize;
    this.refreshRate = refreshRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to bind; when inflated without attaching, the caller is responsible
    // for adding it to a container.
    return rootView;
  }

  @NonNull
  public static FragmentHardwareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardwareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which would otherwise return the parent
    // instead of this layout's root. The addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_hardware_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardwareInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the id whose lookup returned null, because it is assigned just
    // before each lookup.
    missingId: {
      // Checking stops at the first miss, so if CamerHead and refreshRate were both absent, only
      // CamerHead would be reported.
      id = R.id.CamerHead;
      TextView CamerHead = ViewBindings.findChildViewById(rootView, id);
      if (CamerHead == null) {
        break missingId;
      }

      id = R.id.Camera;
      RelativeLayout Camera = ViewBindings.findChildViewById(rootView, id);
      if (Camera == null) {
        break missingId;
      }

      id = R.id.InstructionSet;
      TextView InstructionSet = ViewBindings.findChildViewById(rootView, id);
      if (InstructionSet == null) {
        break missingId;
      }

      id = R.id.Resolution;
      TextView Resolution = ViewBindings.findChildViewById(rootView, id);
      if (Resolution == null) {
        break missingId;
      }

      id = R.id.Screen;
      TextView Screen = ViewBindings.findChildViewById(rootView, id);
      if (Screen == null) {
        break missingId;
      }

      id = R.id.ScreenDensity;
      TextView ScreenDensity = ViewBindings.findChildViewById(rootView, id);
      if (ScreenDensity == null) {
        break missingId;
      }

      id = R.id.ScreenInfo;
      RelativeLayout ScreenInfo = ViewBindings.findChildViewById(rootView, id);
      if (ScreenInfo == null) {
        break missingId;
      }

      id = R.id.backCamera;
      TextView backCamera = ViewBindings.findChildViewById(rootView, id);
      if (backCamera == null) {
        break missingId;
      }

      id = R.id.cpuCore;
      TextView cpuCore = ViewBindings.findChildViewById(rootView, id);
      if (cpuCore == null) {
        break missingId;
      }

      id = R.id.cpuInfo;
      RelativeLayout cpuInfo = ViewBindings.findChildViewById(rootView, id);
      if (cpuInfo == null) {
        break missingId;
      }

      id = R.id.frontCamera;
      TextView frontCamera = ViewBindings.findChildViewById(rootView, id);
      if (frontCamera == null) {
        break missingId;
      }

      id = R.id.headingcpuInfo;
      TextView headingcpuInfo = ViewBindings.findChildViewById(rootView, id);
      if (headingcpuInfo == null) {
        break missingId;
      }

      id = R.id.maxFrequency;
      TextView maxFrequency = ViewBindings.findChildViewById(rootView, id);
      if (maxFrequency == null) {
        break missingId;
      }

      id = R.id.physicalSize;
      TextView physicalSize = ViewBindings.findChildViewById(rootView, id);
      if (physicalSize == null) {
        break missingId;
      }

      id = R.id.refreshRate;
      TextView refreshRate = ViewBindings.findChildViewById(rootView, id);
      if (refreshRate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHardwareInfoBinding((FrameLayout) rootView, CamerHead, Camera,
          InstructionSet, Resolution, Screen, ScreenDensity, ScreenInfo, backCamera, cpuCore,
          cpuInfo, frontCamera, headingcpuInfo, maxFrequency, physicalSize, refreshRate);
    }
    // getResourceName gives the id's package:type/entry form, so a missing cpuCore yields a
    // message ending in id/cpuCore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
