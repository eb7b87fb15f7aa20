/*
 * Gathers the premium panel's thirty-two child views and its ConstraintLayout root into one
 * immutable object. inflate creates the view tree from the layout resource and hands the root to
 * bind. bind resolves every required child by id, in declaration order, and builds the binding
 * only if none is missing. Callers show the result via getRoot and reach buttons, price labels and
 * containers through the public fields, with no further id lookups.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

/**
 * Instances come only from inflate or bind, since the constructor is private. Every reference is
 * final and non-null once built.
 */
public final class ActivityPremiumPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as AppCompatButton, so the view under this id must be that class or a subclass of it, or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final AppCompatButton btnManageSubscription;

  @NonNull
  public final ConstraintLayout btnMonthly;

  @NonNull
  public final AppCompatButton btnPurchase;

  /**
   * Declared as a TextView even though it is used as a button. Any TextView subclass under this id
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnTermsOfUse;

  @NonNull
  public final ConstraintLayout btnWeekly;

  @NonNull
  public final ConstraintLayout btnYearly;

  /**
   * Typed as plain View, so any kind of view with this id is accepted by bind.
   */
  @NonNull
  public final View fullScreenView;

  @NonNull
  public final RelativeLayout headingsLayout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView mainPremium;

  @NonNull
  public final ConstraintLayout premiumButtonsLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout textLayouts;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDescWeekly;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvPerMonth;

  @NonNull
  public final TextView tvPerWeek;

  @NonNull
  public final TextView tvPerYear;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvPremiumVersion;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvSubsCancelAnytime;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearly;

  private ActivityPremiumPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnManageSubscription,
      @NonNull ConstraintLayout btnMonthly, @NonNull AppCompatButton btnPurchase,
      @NonNull TextView btnRestore, @NonNull TextView btnTermsOfUse,
      @NonNull ConstraintLayout btnWeekly, @NonNull ConstraintLayout btnYearly,
      @NonNull View fullScreenView, @NonNull RelativeLayout headingsLayout,
      @NonNull LinearLayout layoutBottom, @NonNull ImageView mainPremium,
      @NonNull ConstraintLayout premiumButtonsLayout, @NonNull ScrollView scrollview,
      @NonNull ConstraintLayout textLayouts, @NonNull TextView tvCancelAnytime,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc2, @NonNull TextView tvDescWeekly,
      @NonNull TextView tvDescription, @NonNull TextView tvMonthly, @NonNull TextView tvPerMonth,
      @NonNull TextView tvPerWeek, @NonNull TextView tvPerYear, @NonNull TextView tvPopular,
      @NonNull TextView tvPremiumVersion, @NonNull TextView tvPriceMonthly,
      @NonNull TextView tvPriceWeekly, @NonNull TextView tvPriceYearly,
      @NonNull TextView tvSubsCancelAnytime, @NonNull TextView tvWeekly,
      @NonNull TextView tvYearly) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnManageSubscription = btnManageSubscription;
    this.btnMonthly = btnMonthly;
    this.btnPurchase = btnPurchase;
    this.btnRestore = btnRestore;
    this.btnTermsOfUse = btnTermsOfUse;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.fullScreenView = fullScreenView;
    this.headingsLayout = headingsLayout;
    this.layoutBottom = layoutBottom;
    this.mainPremium = mainPremium;
    this.premiumButtonsLayout = premiumButtonsLayout;
    this.scrollview = scrollview;
    this.textLayouts = textLayouts;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvDescWeekly = tvDescWeekly;
    this.tvDescription = tvDescription;
    this.tvMonthly = tvMonthly;
    this.tvPerMonth = tvPerMonth;
    this.tvPerWeek = tvPerWeek;
    this.tvPerYear = tvPerYear;
    this.tvPopular = tvPopular;
    this.tvPremiumVersion = tvPremiumVersion;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvSubsCancelAnytime = tvSubsCancelAnytime;
    this.tvWeekly = tvWeekly;
    this.tvYearly = tvYearly;
  }

  /**
   * Gives back the ConstraintLayout that bind received, not any container it was later added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no container layout params until the caller attaches it.
   */
  @NonNull
  public static ActivityPremiumPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater create suitable
    // layout params while still returning the layout's own root. Returning the parent instead
    // would make bind search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_premium_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found under rootView.
   * Throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityPremiumPanelBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow this order, so only the earliest missing view is reported. With btnClose and
    // btnManageSubscription present but btnMonthly absent, id is R.id.btnMonthly at the break, and
    // later views are never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnManageSubscription;
      AppCompatButton btnManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSubscription == null) {
        break missingId;
      }

      id = R.id.btnMonthly;
      ConstraintLayout btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      AppCompatButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnTermsOfUse;
      TextView btnTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfUse == null) {
        break missingId;
      }

      id = R.id.btnWeekly;
      ConstraintLayout btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = R.id.btnYearly;
      ConstraintLayout btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      // The generic lookup casts to whatever type the local variable declares. Here that is View,
      // so this check only tests that the id exists.
      id = R.id.fullScreenView;
      View fullScreenView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenView == null) {
        break missingId;
      }

      id = R.id.headingsLayout;
      RelativeLayout headingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingsLayout == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.mainPremium;
      ImageView mainPremium = ViewBindings.findChildViewById(rootView, id);
      if (mainPremium == null) {
        break missingId;
      }

      id = R.id.premiumButtonsLayout;
      ConstraintLayout premiumButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonsLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textLayouts;
      ConstraintLayout textLayouts = ViewBindings.findChildViewById(rootView, id);
      if (textLayouts == null) {
        break missingId;
      }

      id = R.id.tvCancelAnytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDescWeekly;
      TextView tvDescWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvDescWeekly == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase. Searching for tvDescription
      // in the layout resource will not find it.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvPerMonth;
      TextView tvPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonth == null) {
        break missingId;
      }

      id = R.id.tvPerWeek;
      TextView tvPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPerWeek == null) {
        break missingId;
      }

      id = R.id.tvPerYear;
      TextView tvPerYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPerYear == null) {
        break missingId;
      }

      id = R.id.tvPopular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      // Same naming split as above: the layout id is tv_premium_version, while the field is
      // tvPremiumVersion.
      id = R.id.tv_premium_version;
      TextView tvPremiumVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumVersion == null) {
        break missingId;
      }

      id = R.id.tvPriceMonthly;
      TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tvPriceWeekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tvPriceYearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tvSubsCancelAnytime;
      TextView tvSubsCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tvYearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned views, so each argument is non-null.
      // Casting the root is the final step.
      return new ActivityPremiumPanelBinding((ConstraintLayout) rootView, btnClose,
          btnManageSubscription, btnMonthly, btnPurchase, btnRestore, btnTermsOfUse, btnWeekly,
          btnYearly, fullScreenView, headingsLayout, layoutBottom, mainPremium, premiumButtonsLayout,
          scrollview, textLayouts, tvCancelAnytime, tvDesc, tvDesc2, tvDescWeekly, tvDescription,
          tvMonthly, tvPerMonth, tvPerWeek, tvPerYear, tvPopular, tvPremiumVersion, tvPriceMonthly,
          tvPriceWeekly, tvPriceYearly, tvSubsCancelAnytime, tvWeekly, tvYearly);
    }
    // getResourceName converts the integer id into its resource name, which makes the failure
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
