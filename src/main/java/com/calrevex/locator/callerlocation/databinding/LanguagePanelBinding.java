/*
 * Binds the language_panel layout's 32 views below a ConstraintLayout root to typed final fields.
 * These are 24 RadioButtons, a RadioGroup, two FrameLayouts, two TextViews, an ImageView, a
 * ProgressBar and a nested ConstraintLayout. Both inflate overloads end in bind, which looks up
 * every view by id in a fixed order. bind constructs the binding only when all are found,
 * otherwise it throws a NullPointerException naming the first missing id. Nothing here links the
 * radio buttons to the group or to one another; the binding only holds references.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class LanguagePanelBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that type; exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id adaptiveAdContainer, a separate view from adsContainer, which uses the id
   * ads_container; the two are distinct FrameLayouts.
   */
  @NonNull
  public final FrameLayout adaptiveAdContainer;

  /**
   * The field name is the camelCase form of the id ads_container.
   */
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final RadioButton afrikaans;

  @NonNull
  public final RadioButton arabic;

  /**
   * An ImageView, not a Button, with the id btnSelect.
   */
  @NonNull
  public final ImageView btnSelect;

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

  /**
   * Found by child lookup, so this ConstraintLayout is nested below the root and is a different
   * object from getRoot.
   */
  @NonNull
  public final ConstraintLayout head;

  /**
   * Maps to the id hebrew_lng; the field drops the underscore and capitalizes the next letter.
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
  public final RadioButton japanese;

  @NonNull
  public final RadioButton korean;

  /**
   * Holds the view with the id loadingAdTxt, which is a separate view from the ProgressBar in
   * loadingSelect.
   */
  @NonNull
  public final TextView loadingAdTxt;

  @NonNull
  public final ProgressBar loadingSelect;

  @NonNull
  public final RadioButton malay;

  @NonNull
  public final RadioButton norwegian;

  @NonNull
  public final RadioButton persian;

  @NonNull
  public final RadioButton portuguese;

  /**
   * Bound independently of the RadioButton fields; whether those buttons sit inside this group is
   * decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton russian;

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
   * Private, so bind is the only caller. Most parameters share the RadioButton type, so a swapped
   * argument in bind would still compile and put a button in the wrong field. The order here and
   * in bind's call must match.
   */
  private LanguagePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adaptiveAdContainer, @NonNull FrameLayout adsContainer,
      @NonNull RadioButton afrikaans, @NonNull RadioButton arabic, @NonNull ImageView btnSelect,
      @NonNull RadioButton chinese, @NonNull RadioButton czech, @NonNull RadioButton dutch,
      @NonNull RadioButton english, @NonNull RadioButton french, @NonNull RadioButton german,
      @NonNull RadioButton greek, @NonNull ConstraintLayout head, @NonNull RadioButton hebrewLng,
      @NonNull RadioButton hindi, @NonNull RadioButton indonesian, @NonNull RadioButton italian,
      @NonNull RadioButton japanese, @NonNull RadioButton korean, @NonNull TextView loadingAdTxt,
      @NonNull ProgressBar loadingSelect, @NonNull RadioButton malay,
      @NonNull RadioButton norwegian, @NonNull RadioButton persian, @NonNull RadioButton portuguese,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton russian,
      @NonNull TextView selectLanguage, @NonNull RadioButton spanish, @NonNull RadioButton thai,
      @NonNull RadioButton turkish, @NonNull RadioButton vietnamese) {
    // Each assignment copies one checked reference, so every public field is non-null for the life
    // of the binding.
    this.rootView = rootView;
    this.adaptiveAdContainer = adaptiveAdContainer;
    this.adsContainer = adsContainer;
    this.afrikaans = afrikaans;
    this.arabic = arabic;
    this.btnSelect = btnSelect;
    this.chinese = chinese;
    this.czech = czech;
    this.dutch = dutch;
    this.english = english;
    this.french = french;
    this.german = german;
    this.greek = greek;
    this.head = head;
    this.hebrewLng = hebrewLng;
    this.hindi = hindi;
    this.indonesian = indonesian;
    this.italian = italian;
    this.japanese = japanese;
    this.korean = korean;
    this.loadingAdTxt = loadingAdTxt;
    this.loadingSelect = loadingSelect;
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
    return rootView;
  }

  @NonNull
  public static LanguagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the panel is built detached and with no container layout params; attach
    // getRoot before showing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated ConstraintLayout rather than the parent, while parent, if
    // any, still supplies layout params; attaching follows by hand.
    View root = inflater.inflate(R.layout.language_panel, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView, so attachToParent
    // true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All 32 lookups run on the new root here, so a layout missing any view fails at creation.
    return bind(root);
  }

  @NonNull
  public static LanguagePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the field order, not the layout order, so when several views are missing
      // the error names the earliest one in this sequence.
      id = R.id.adaptiveAdContainer;
      FrameLayout adaptiveAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveAdContainer == null) {
        break missingId;
      }

      // Searched by the id ads_container, not by the field name adsContainer.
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

      // Typed as ImageView, so the layout view with this id must be an ImageView or a subclass for
      // the assignment to hold at run time.
      id = R.id.btnSelect;
      ImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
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

      // A ConstraintLayout searched below the root; the root itself is not among the views
      // searched.
      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // Searched by hebrew_lng; renaming the id in the layout without changing this line makes
      // every bind fail here.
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

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      // Typed as ProgressBar; the view with the id loadingSelect must be one for the assignment to
      // hold.
      id = R.id.loadingSelect;
      ProgressBar loadingSelect = ViewBindings.findChildViewById(rootView, id);
      if (loadingSelect == null) {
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

      // The group is checked after korean through portuguese, so a layout missing both the group
      // and a button earlier in this sequence reports only that button.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // 32 children are found; argument order must match the constructor.
      return new LanguagePanelBinding((ConstraintLayout) rootView, adaptiveAdContainer, adsContainer,
          afrikaans, arabic, btnSelect, chinese, czech, dutch, english, french, german, greek, head,
          hebrewLng, hindi, indonesian, italian, japanese, korean, loadingAdTxt, loadingSelect,
          malay, norwegian, persian, portuguese, radioGroup, russian, selectLanguage, spanish, thai,
          turkish, vietnamese);
    }
    // getResourceName yields "package:id/name", for example
    // "com.calrevex.locator.callerlocation:id/hebrew_lng" when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
