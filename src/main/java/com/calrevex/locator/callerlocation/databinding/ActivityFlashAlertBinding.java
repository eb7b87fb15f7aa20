/*
 * Collects the flash alert activity layout into twenty-five typed view fields under a
 * RelativeLayout root. The fields are TextViews, RelativeLayout containers, a SeekBar, two
 * SwitchCompat toggles and a nested ConstraintLayout. The inflate overloads build the tree and
 * pass its root to bind, which looks up each child ID in the same order as the field declarations.
 * bind throws on the first ID it cannot find. Every field is final and non-null and is set once by
 * the private constructor, so a binding either has all twenty-five views or is never created.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class ActivityFlashAlertBinding implements ViewBinding {
    /**
     * The only view not looked up by ID; getRoot hands it out as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView blinktimerHead;

    @NonNull
    public final TextView btnChooseNoBlink;

    /**
     * Typed as RelativeLayout to match the lookup for btn_flashAlert in bind; the btn prefix does
     * not make it a Button.
     */
    @NonNull
    public final RelativeLayout btnFlashAlert;

    @NonNull
    public final RelativeLayout btnShakeAlert;

    @NonNull
    public final TextView btnTest;

    @NonNull
    public final TextView flashAlertHead;

    @NonNull
    public final TextView freqEnd;

    @NonNull
    public final TextView freqStart;

    @NonNull
    public final TextView frequencyHead;

    @NonNull
    public final TextView frequencyHint;

    @NonNull
    public final TextView head;

    @NonNull
    public final TextView headAlerts;

    @NonNull
    public final TextView headBlinks;

    @NonNull
    public final ImageView headView;

    @NonNull
    public final TextView hint;

    @NonNull
    public final RelativeLayout layoutBlinktimer;

    @NonNull
    public final RelativeLayout layoutFrequency;

    /**
     * A ConstraintLayout nested under the RelativeLayout root; because its type differs from the
     * other containers, changing it in the layout means changing this field, the constructor
     * parameter and the lookup in bind together.
     */
    @NonNull
    public final ConstraintLayout layoutSwitchShakeAlert;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView shakeFlashHead;

    @NonNull
    public final TextView shakeHint;

    /**
     * Both toggles are AppCompat SwitchCompat views, so the layout must declare them with that
     * class for their lookups in bind to succeed.
     */
    @NonNull
    public final SwitchCompat switchShakeAlert;

    @NonNull
    public final SwitchCompat switchShowFlashAlert;

    @NonNull
    public final RelativeLayout topBar;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the parameter order must match the call in bind, since many arguments share the
     * TextView type and a swap would still compile.
     */
    private ActivityFlashAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull TextView blinktimerHead, @NonNull TextView btnChooseNoBlink,
            @NonNull RelativeLayout btnFlashAlert, @NonNull RelativeLayout btnShakeAlert,
            @NonNull TextView btnTest, @NonNull TextView flashAlertHead, @NonNull TextView freqEnd,
            @NonNull TextView freqStart, @NonNull TextView frequencyHead, @NonNull TextView frequencyHint,
            @NonNull TextView head, @NonNull TextView headAlerts, @NonNull TextView headBlinks,
            @NonNull ImageView headView, @NonNull TextView hint, @NonNull RelativeLayout layoutBlinktimer,
            @NonNull RelativeLayout layoutFrequency, @NonNull ConstraintLayout layoutSwitchShakeAlert,
            @NonNull SeekBar seekbar, @NonNull TextView shakeFlashHead, @NonNull TextView shakeHint,
            @NonNull SwitchCompat switchShakeAlert, @NonNull SwitchCompat switchShowFlashAlert,
            @NonNull RelativeLayout topBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.blinktimerHead = blinktimerHead;
        this.btnChooseNoBlink = btnChooseNoBlink;
        this.btnFlashAlert = btnFlashAlert;
        this.btnShakeAlert = btnShakeAlert;
        this.btnTest = btnTest;
        this.flashAlertHead = flashAlertHead;
        this.freqEnd = freqEnd;
        this.freqStart = freqStart;
        this.frequencyHead = frequencyHead;
        this.frequencyHint = frequencyHint;
        this.head = head;
        this.headAlerts = headAlerts;
        this.headBlinks = headBlinks;
        this.headView = headView;
        this.hint = hint;
        this.layoutBlinktimer = layoutBlinktimer;
        this.layoutFrequency = layoutFrequency;
        this.layoutSwitchShakeAlert = layoutSwitchShakeAlert;
        this.seekbar = seekbar;
        this.shakeFlashHead = shakeFlashHead;
        this.shakeHint = shakeHint;
        this.switchShakeAlert = switchShakeAlert;
        this.switchShowFlashAlert = switchShowFlashAlert;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; the root is added to parent afterwards when
        // requested, which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.activity_flash_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlashAlertBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup breaks out of this labeled block on null, with id left at the failing ID;
        // with twenty-five checks in sequence only the first missing view is reported, so if both
        // seekbar and topBar were absent the message would name seekbar.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.blinktimer_head;
            TextView blinktimerHead = ViewBindings.findChildViewById(rootView, id);
            if (blinktimerHead == null) {
                break missingId;
            }

            // Several IDs mix snake_case and camelCase, such as btn_chooseNoBlink; the field name
            // drops the underscore and capitalises the next letter, giving btnChooseNoBlink.
            id = R.id.btn_chooseNoBlink;
            TextView btnChooseNoBlink = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseNoBlink == null) {
                break missingId;
            }

            id = R.id.btn_flashAlert;
            RelativeLayout btnFlashAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnFlashAlert == null) {
                break missingId;
            }

            id = R.id.btn_shakeAlert;
            RelativeLayout btnShakeAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnShakeAlert == null) {
                break missingId;
            }

            id = R.id.btnTest;
            TextView btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.flash_alert_head;
            TextView flashAlertHead = ViewBindings.findChildViewById(rootView, id);
            if (flashAlertHead == null) {
                break missingId;
            }

            id = R.id.freq_end;
            TextView freqEnd = ViewBindings.findChildViewById(rootView, id);
            if (freqEnd == null) {
                break missingId;
            }

            id = R.id.freq_start;
            TextView freqStart = ViewBindings.findChildViewById(rootView, id);
            if (freqStart == null) {
                break missingId;
            }

            id = R.id.frequency_head;
            TextView frequencyHead = ViewBindings.findChildViewById(rootView, id);
            if (frequencyHead == null) {
                break missingId;
            }

            id = R.id.frequency_hint;
            TextView frequencyHint = ViewBindings.findChildViewById(rootView, id);
            if (frequencyHint == null) {
                break missingId;
            }

            id = R.id.head;
            TextView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.headAlerts;
            TextView headAlerts = ViewBindings.findChildViewById(rootView, id);
            if (headAlerts == null) {
                break missingId;
            }

            id = R.id.headBlinks;
            TextView headBlinks = ViewBindings.findChildViewById(rootView, id);
            if (headBlinks == null) {
                break missingId;
            }

            id = R.id.headView;
            ImageView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.layout_blinktimer;
            RelativeLayout layoutBlinktimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlinktimer == null) {
                break missingId;
            }

            id = R.id.layoutFrequency;
            RelativeLayout layoutFrequency = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrequency == null) {
                break missingId;
            }

            id = R.id.layoutSwitchShakeAlert;
            // The generic lookup casts to the assigned type, so a view with this ID that is not a
            // ConstraintLayout throws ClassCastException here rather than taking the missing-view
            // path.
            ConstraintLayout layoutSwitchShakeAlert = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitchShakeAlert == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.shake_flash_head;
            TextView shakeFlashHead = ViewBindings.findChildViewById(rootView, id);
            if (shakeFlashHead == null) {
                break missingId;
            }

            id = R.id.shake_hint;
            TextView shakeHint = ViewBindings.findChildViewById(rootView, id);
            if (shakeHint == null) {
                break missingId;
            }

            id = R.id.switchShakeAlert;
            SwitchCompat switchShakeAlert = ViewBindings.findChildViewById(rootView, id);
            if (switchShakeAlert == null) {
                break missingId;
            }

            id = R.id.switchShowFlashAlert;
            SwitchCompat switchShowFlashAlert = ViewBindings.findChildViewById(rootView, id);
            if (switchShowFlashAlert == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // All twenty-five views were found by this point; the root is cast to RelativeLayout,
            // which throws if the top view of the layout has another type, and the arguments are
            // passed by position in the constructor's order.
            return new ActivityFlashAlertBinding((RelativeLayout) rootView, backBtn, blinktimerHead, btnChooseNoBlink,
                    btnFlashAlert, btnShakeAlert, btnTest, flashAlertHead, freqEnd, freqStart, frequencyHead,
                    frequencyHint, head, headAlerts, headBlinks, headView, hint, layoutBlinktimer, layoutFrequency,
                    layoutSwitchShakeAlert, seekbar, shakeFlashHead, shakeHint, switchShakeAlert,
                    switchShowFlashAlert, topBar);
        }
        // The missing ID is converted to its resource name, so the NullPointerException message
        // points at the layout entry, for example the name for switchShowFlashAlert if only that
        // switch is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
