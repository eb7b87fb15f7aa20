/*
 * Gives typed, non-null access to the views of the compass activity layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind, which fetches eight child views
 * by ID in a fixed order. The first missing view aborts bind with an exception naming its ID, so a
 * binding exists only when every field can be filled. All fields are final and set once in the
 * private constructor, so one binding always refers to one view tree.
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

public final class ActivityCompassActivtiyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as the layout's top-level
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView Back;

    @NonNull
    public final TextView head;

    @NonNull
    public final ImageView headView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView locationTextView;

    @NonNull
    public final ImageView ticker;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView tvHeading;

    private ActivityCompassActivtiyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Back,
            @NonNull TextView head, @NonNull ImageView headView, @NonNull ImageView image,
            @NonNull TextView locationTextView, @NonNull ImageView ticker, @NonNull RelativeLayout topBar,
            @NonNull TextView tvHeading) {
        this.rootView = rootView;
        this.Back = Back;
        this.head = head;
        this.headView = headView;
        this.image = image;
        this.locationTextView = locationTextView;
        this.ticker = ticker;
        this.topBar = topBar;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and gets no
        // layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassActivtiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand afterwards, so
        // parent only supplies layout parameters here and must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_compass_activtiy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassActivtiyBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, so one error path serves all eight checks; because lookups run top to bottom, if
        // head and ticker were both absent the message would name head.
        missingId: {
            id = R.id.Back;
            ImageView Back = ViewBindings.findChildViewById(rootView, id);
            if (Back == null) {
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

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.locationTextView;
            TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.ticker;
            ImageView ticker = ViewBindings.findChildViewById(rootView, id);
            if (ticker == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            // Reached only when all eight views were found; a root view that is not a
            // ConstraintLayout fails this cast with ClassCastException.
            return new ActivityCompassActivtiyBinding((ConstraintLayout) rootView, Back, head, headView, image,
                    locationTextView, ticker, topBar, tvHeading);
        }
        // The failing ID is turned into its resource name so the message shows a readable name
        // instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
