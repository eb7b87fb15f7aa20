/*
 * Binds the settings screen layout to typed view references. inflate builds the view tree from
 * R.layout.activity_settings and hands it to bind, which finds each required child by id and
 * passes all fifteen to the private constructor. Every field is final, so the references stay
 * fixed and tied to the one tree they came from. bind is the only path to an instance, and it
 * throws rather than return a partly filled binding, so a caller that holds an instance can use
 * any field without a null check.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers get the
   * concrete root type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adaptiveAdContainer;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnLanguage;

  @NonNull
  public final TextView btnMoreApps;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnRateus;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView headAppLang;

  @NonNull
  public final TextView headCommunication;

  @NonNull
  public final TextView loadingAdTxt;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adaptiveAdContainer, @NonNull FrameLayout adsContainer,
      @NonNull ImageView btnBack, @NonNull TextView btnExit, @NonNull TextView btnFeedback,
      @NonNull TextView btnLanguage, @NonNull TextView btnMoreApps,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnRateus, @NonNull TextView btnShare,
      @NonNull TextView head, @NonNull TextView headAppLang, @NonNull TextView headCommunication,
      @NonNull TextView loadingAdTxt, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.adaptiveAdContainer = adaptiveAdContainer;
    this.adsContainer = adsContainer;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnFeedback = btnFeedback;
    this.btnLanguage = btnLanguage;
    this.btnMoreApps = btnMoreApps;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateus = btnRateus;
    this.btnShare = btnShare;
    this.head = head;
    this.headAppLang = headAppLang;
    this.headCommunication = headCommunication;
    this.loadingAdTxt = loadingAdTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no parent layout params and is left
    // detached for the caller to place, as with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so that LayoutInflater returns the inflated root itself
    // rather than the parent, while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, because a null
    // parent reaches addView and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried,
    // skipping the return; for example, if btnBack is absent, id equals R.id.btnBack and the views
    // after it are never searched.
    missingId: {
      id = R.id.adaptiveAdContainer;
      // The search covers only views below rootView, so an id carried by rootView itself would
      // count as missing.
      FrameLayout adaptiveAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveAdContainer == null) {
        break missingId;
      }

      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      TextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnMoreApps;
      TextView btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRateus;
      TextView btnRateus = ViewBindings.findChildViewById(rootView, id);
      if (btnRateus == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headAppLang;
      TextView headAppLang = ViewBindings.findChildViewById(rootView, id);
      if (headAppLang == null) {
        break missingId;
      }

      id = R.id.headCommunication;
      TextView headCommunication = ViewBindings.findChildViewById(rootView, id);
      if (headCommunication == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, adaptiveAdContainer,
          adsContainer, btnBack, btnExit, btnFeedback, btnLanguage, btnMoreApps, btnPrivacyPolicy,
          btnRateus, btnShare, head, headAppLang, headCommunication, loadingAdTxt, toolbar);
    }
    // Reached only through a break, where getResourceName turns the numeric id into its
    // package:type/entry name so the message names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
