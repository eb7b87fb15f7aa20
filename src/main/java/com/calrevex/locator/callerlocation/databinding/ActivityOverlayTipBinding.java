/*
 * Inflates the activity_overlay_tip layout and binds its five required child views to final fields
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves each id in
 * order and throws a NullPointerException naming the first one that is absent.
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

public final class ActivityOverlayTipBinding implements ViewBinding {
    /**
     * Top of the hierarchy; bind casts the given view to ConstraintLayout, so another root type
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * A second ConstraintLayout found by id below the root; unlike the root it must carry the
     * rl_bottom id.
     */
    @NonNull
    public final ConstraintLayout rlBottom;

    @NonNull
    public final RelativeLayout thumbnail;

    /**
     * Typed as plain View, so any view class may carry the tip_view id without failing the cast in
     * bind.
     */
    @NonNull
    public final View tipView;

    @NonNull
    public final TextView tvTitle;

    private ActivityOverlayTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout rlBottom, @NonNull RelativeLayout thumbnail, @NonNull View tipView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlBottom = rlBottom;
        this.thumbnail = thumbnail;
        this.tipView = tipView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOverlayTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOverlayTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params; the addView below does the attaching, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_overlay_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOverlayTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so on a null result the break leaves it naming the absent
        // view for the message below.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            RelativeLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.tip_view;
            View tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityOverlayTipBinding((ConstraintLayout) rootView, ivClose, rlBottom, thumbnail, tipView,
                    tvTitle);
        }
        // For example, a layout without tv_title ends as "Missing required view with ID:
        // <package>:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
