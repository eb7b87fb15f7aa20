/*
 * Inflates the activity_incoming_call layout and keeps typed references to its views, so callers
 * reach each one through a final field instead of repeated id lookups. Both inflate overloads end
 * in bind, which looks up every required id under the root and builds an instance only when all of
 * them are found. Binding stops at the first absent id, which is reported by its resource name.
 * Once built, an instance never changes, while the views stay in the hierarchy returned by
 * getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class ActivityIncomingCallBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy; bind casts the view it is given to ConstraintLayout, so a
     * layout with another root type fails with ClassCastException rather than with the missing-id
     * message.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView acceptCall;

    @NonNull
    public final ImageView acceptt;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final TextView contactNumber;

    /**
     * Not found by id: bind stores the root itself here, so this field and getRoot() return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final ImageView profile;

    @NonNull
    public final RelativeLayout profileImage;

    @NonNull
    public final ImageView rejectCall;

    @NonNull
    public final ImageView rejectCall1;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView timeCount;

    @NonNull
    public final ImageView videoView;

    /**
     * Private so that instances come only from bind, which checks every view for null first; many
     * arguments share the ImageView type, so swapping two of them would still compile but bind the
     * wrong views.
     */
    private ActivityIncomingCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acceptCall,
            @NonNull ImageView acceptt, @NonNull ImageView close, @NonNull TextView contactName,
            @NonNull TextView contactNumber, @NonNull ConstraintLayout layout_2, @NonNull ImageView profile,
            @NonNull RelativeLayout profileImage, @NonNull ImageView rejectCall, @NonNull ImageView rejectCall1,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView timeCount, @NonNull ImageView videoView) {
        this.rootView = rootView;
        this.acceptCall = acceptCall;
        this.acceptt = acceptt;
        this.close = close;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.layout_2 = layout_2;
        this.profile = profile;
        this.profileImage = profileImage;
        this.rejectCall = rejectCall;
        this.rejectCall1 = rejectCall1;
        this.relativeLayout = relativeLayout;
        this.timeCount = timeCount;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and a caller adding it somewhere later must supply them.
     */
    @NonNull
    public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can create matching layout params, but attachToRoot
        // stays false so that the returned view is the layout's own root and not the parent;
        // attaching is done by the explicit addView, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before the lookup and leaves this labeled block on null, so
        // after the block id holds the first absent view; views later in the order are never
        // checked once one is missing.
        missingId: {
            id = R.id.accept_call;
            // The generic result is cast to the declared type on assignment, so a view with the
            // right id but a different class throws ClassCastException instead of taking the
            // missing-id path.
            ImageView acceptCall = ViewBindings.findChildViewById(rootView, id);
            if (acceptCall == null) {
                break missingId;
            }

            id = R.id.acceptt;
            ImageView acceptt = ViewBindings.findChildViewById(rootView, id);
            if (acceptt == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.contact_name;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.contact_number;
            TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
            if (contactNumber == null) {
                break missingId;
            }

            // The root doubles as layout_2; id is not updated for this cast, so a wrong root type
            // surfaces as ClassCastException here.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;

            id = R.id.profile;
            ImageView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.profile_image;
            RelativeLayout profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.reject_call;
            ImageView rejectCall = ViewBindings.findChildViewById(rootView, id);
            if (rejectCall == null) {
                break missingId;
            }

            id = R.id.reject_call_1;
            ImageView rejectCall1 = ViewBindings.findChildViewById(rootView, id);
            if (rejectCall1 == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.time_count;
            TextView timeCount = ViewBindings.findChildViewById(rootView, id);
            if (timeCount == null) {
                break missingId;
            }

            id = R.id.video_view;
            ImageView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new ActivityIncomingCallBinding((ConstraintLayout) rootView, acceptCall, acceptt, close,
                    contactName, contactNumber, layout2, profile, profileImage, rejectCall, rejectCall1, relativeLayout,
                    timeCount, videoView);
        }
        // getResourceName turns the int id into a "package:id/entry" string; for example, a
        // missing contact_name view ends as "Missing required view with ID:
        // <package>:id/contact_name", thrown as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
