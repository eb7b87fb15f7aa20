/*
 * Inflates or binds the select_language_panel layout and exposes its root ConstraintLayout plus
 * thirty-five child views: twenty-four RadioButtons named by language, a RadioGroup, two
 * FrameLayouts, two RelativeLayouts, four TextViews and two ImageViews. Both inflate overloads
 * delegate to bind. bind resolves every child by ID in field order and stops at the first one
 * absent, throwing a NullPointerException that names it. The holder only hands out references; it
 * sets no text, listeners, checked state or visibility, so all of that is left to the code that
 * uses it.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class SelectLanguagePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout missing this FrameLayout is reported before any other
   * view.
   */
  @NonNull
  public final FrameLayout adaptiveAdContainer;

  /**
   * The field name differs from its resource ID, ads_container; search layouts and R for that
   * spelling, not adsContainer.
   */
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final RadioButton afrikaans;

  @NonNull
  public final RadioButton arabic;

  /**
   * An ImageView, not a Button; any click handling must be set on it by the caller, since this
   * holder installs none.
   */
  @NonNull
  public final ImageView btnSearch;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast, even if the
   * layout declares a subclass.
   */
  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final RadioButton chinese;

  @NonNull
  public final RadioButton czech;

  @NonNull
  public final RadioButton dutch;

  @NonNull
  public final RadioButton english;

  @NonNull
  public final RadioButton french;

  @NonNull
  public final RadioButton german;

  @NonNull
  public final RadioButton greek;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView headNoData;

  /**
   * Its resource ID is hebrew_lng, with an underscore, unlike the other language buttons, whose
   * IDs match their field names.
   */
  @NonNull
  public final RadioButton hebrewLng;

  @NonNull
  public final RadioButton hindi;

  @NonNull
  public final RadioButton indonesian;

  @NonNull
  public final RadioButton italian;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RadioButton japanese;

  @NonNull
  public final RadioButton korean;

  /**
   * Bound alongside headNoData and ivNoData; all three are required, so removing any of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout layoutNoData;

  /**
   * Required like every other field; nothing in this holder shows, hides or fills it.
   */
  @NonNull
  public final TextView loadingAdTxt;

  @NonNull
  public final RadioButton malay;

  @NonNull
  public final RadioButton norwegian;

  @NonNull
  public final RadioButton persian;

  @NonNull
  public final RadioButton portuguese;

  /**
   * Bound independently of the RadioButton fields; bind does not check whether those buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton russian;

  /**
   * A TextView, not a RadioButton, even though its name sits among the language fields.
   */
  @NonNull
  public final TextView selectLanguage;

  @NonNull
  public final RadioButton spanish;

  @NonNull
  public final RadioButton thai;

  @NonNull
  public final RadioButton turkish;

  @NonNull
  public final RadioButton vietnamese;

  /**
   * Private, so instances come only from bind once all thirty-five lookups have succeeded;
   * argument order follows field order, and a new view needs a matching field, parameter,
   * assignment and lookup.
   */
  private SelectLanguagePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adaptiveAdContainer, @NonNull FrameLayout adsContainer,
      @NonNull RadioButton afrikaans, @NonNull RadioButton arabic, @NonNull ImageView btnSearch,
      @NonNull TextView btnSelect, @NonNull RadioButton chinese, @NonNull RadioButton czech,
      @NonNull RadioButton dutch, @NonNull RadioButton english, @NonNull RadioButton french,
      @NonNull RadioButton german, @NonNull RadioButton greek, @NonNull RelativeLayout head,
      @NonNull TextView headNoData, @NonNull RadioButton hebrewLng, @NonNull RadioButton hindi,
      @NonNull RadioButton indonesian, @NonNull RadioButton italian, @NonNull ImageView ivNoData,
      @NonNull RadioButton japanese, @NonNull RadioButton korean,
      @NonNull RelativeLayout layoutNoData, @NonNull TextView loadingAdTxt,
      @NonNull RadioButton malay, @NonNull RadioButton norwegian, @NonNull RadioButton persian,
      @NonNull RadioButton portuguese, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton russian, @NonNull TextView selectLanguage, @NonNull RadioButton spanish,
      @NonNull RadioButton thai, @NonNull RadioButton turkish, @NonNull RadioButton vietnamese) {
    this.rootView = rootView;
    this.adaptiveAdContainer = adaptiveAdContainer;
    this.adsContainer = adsContainer;
    this.afrikaans = afrikaans;
    this.arabic = arabic;
    this.btnSearch = btnSearch;
    this.btnSelect = btnSelect;
    this.chinese = chinese;
    this.czech = czech;
    this.dutch = dutch;
    this.english = english;
    this.french = french;
    this.german = german;
    this.greek = greek;
    this.head = head;
    this.headNoData = headNoData;
    this.hebrewLng = hebrewLng;
    this.hindi = hindi;
    this.indonesian = indonesian;
    this.italian = italian;
    this.ivNoData = ivNoData;
    this.japanese = japanese;
    this.korean = korean;
    this.layoutNoData = layoutNoData;
    this.loadingAdTxt = loadingAdTxt;
    this.malay = malay;
    this.norwegian = norwegian;
    this.persian = persian;
    this.portuguese = portuguese;
    this.radioGroup = radioGroup;
    this.russian = russian;
    this.selectLanguage = selectLanguage;
    this.spanish = spanish;
    this.thai = thai;
    this.turkish = turkish;
    this.vietnamese = vietnamese;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view bind received, cast to ConstraintLayout; it has a parent only if
    // attachToParent was true or the caller attached it.
    return rootView;
  }

  @NonNull
  public static SelectLanguagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.select_language_panel, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // before the views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguagePanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that was missing; later
    // lookups are skipped, so only one missing view is reported per call.
    missingId: {
      id = R.id.adaptiveAdContainer;
      // findChildViewById searches beneath rootView at any depth but not rootView itself, and its
      // generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException.
      FrameLayout adaptiveAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveAdContainer == null) {
        break missingId;
      }

      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.afrikaans;
      RadioButton afrikaans = ViewBindings.findChildViewById(rootView, id);
      if (afrikaans == null) {
        break missingId;
      }

      id = R.id.arabic;
      RadioButton arabic = ViewBindings.findChildViewById(rootView, id);
      if (arabic == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.chinese;
      RadioButton chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.czech;
      RadioButton czech = ViewBindings.findChildViewById(rootView, id);
      if (czech == null) {
        break missingId;
      }

      id = R.id.dutch;
      RadioButton dutch = ViewBindings.findChildViewById(rootView, id);
      if (dutch == null) {
        break missingId;
      }

      id = R.id.english;
      RadioButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.french;
      RadioButton french = ViewBindings.findChildViewById(rootView, id);
      if (french == null) {
        break missingId;
      }

      id = R.id.german;
      RadioButton german = ViewBindings.findChildViewById(rootView, id);
      if (german == null) {
        break missingId;
      }

      id = R.id.greek;
      RadioButton greek = ViewBindings.findChildViewById(rootView, id);
      if (greek == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headNoData;
      TextView headNoData = ViewBindings.findChildViewById(rootView, id);
      if (headNoData == null) {
        break missingId;
      }

      // If this lookup fails, the message ends in id/hebrew_lng, not hebrewLng, because
      // getResourceName reports the resource's own name.
      id = R.id.hebrew_lng;
      RadioButton hebrewLng = ViewBindings.findChildViewById(rootView, id);
      if (hebrewLng == null) {
        break missingId;
      }

      id = R.id.hindi;
      RadioButton hindi = ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.indonesian;
      RadioButton indonesian = ViewBindings.findChildViewById(rootView, id);
      if (indonesian == null) {
        break missingId;
      }

      id = R.id.italian;
      RadioButton italian = ViewBindings.findChildViewById(rootView, id);
      if (italian == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.japanese;
      RadioButton japanese = ViewBindings.findChildViewById(rootView, id);
      if (japanese == null) {
        break missingId;
      }

      id = R.id.korean;
      RadioButton korean = ViewBindings.findChildViewById(rootView, id);
      if (korean == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      id = R.id.malay;
      RadioButton malay = ViewBindings.findChildViewById(rootView, id);
      if (malay == null) {
        break missingId;
      }

      id = R.id.norwegian;
      RadioButton norwegian = ViewBindings.findChildViewById(rootView, id);
      if (norwegian == null) {
        break missingId;
      }

      id = R.id.persian;
      RadioButton persian = ViewBindings.findChildViewById(rootView, id);
      if (persian == null) {
        break missingId;
      }

      id = R.id.portuguese;
      RadioButton portuguese = ViewBindings.findChildViewById(rootView, id);
      if (portuguese == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.russian;
      RadioButton russian = ViewBindings.findChildViewById(rootView, id);
      if (russian == null) {
        break missingId;
      }

      id = R.id.selectLanguage;
      TextView selectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.spanish;
      RadioButton spanish = ViewBindings.findChildViewById(rootView, id);
      if (spanish == null) {
        break missingId;
      }

      id = R.id.thai;
      RadioButton thai = ViewBindings.findChildViewById(rootView, id);
      if (thai == null) {
        break missingId;
      }

      id = R.id.turkish;
      RadioButton turkish = ViewBindings.findChildViewById(rootView, id);
      if (turkish == null) {
        break missingId;
      }

      id = R.id.vietnamese;
      RadioButton vietnamese = ViewBindings.findChildViewById(rootView, id);
      if (vietnamese == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast last, so a root of the wrong
      // type throws ClassCastException rather than the missing-ID error.
      return new SelectLanguagePanelBinding((ConstraintLayout) rootView, adaptiveAdContainer,
          adsContainer, afrikaans, arabic, btnSearch, btnSelect, chinese, czech, dutch, english,
          french, german, greek, head, headNoData, hebrewLng, hindi, indonesian, italian, ivNoData,
          japanese, korean, layoutNoData, loadingAdTxt, malay, norwegian, persian, portuguese,
          radioGroup, russian, selectLanguage, spanish, thai, turkish, vietnamese);
    }
    // Worked case: if radioGroup is absent, the 28 lookups before it succeeded, id is
    // R.id.radioGroup, and the message is the prefix below followed by a full resource name ending
    // in :id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that handle a bad layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
