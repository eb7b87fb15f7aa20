/*
 * Maps the device info activity layout onto six typed fields, among them a TabLayout and a
 * ViewPager next to the top bar views. inflate builds the tree and always routes its root through
 * bind. bind resolves each child ID in order and throws on the first absent one, so a returned
 * binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calrevex.locator.callerlocation.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * go on back
     */
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView head;

    @NonNull
    public final ImageView headView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityDeviceInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull TextView head, @NonNull ImageView headView, @NonNull TabLayout tabLayout,
            @NonNull RelativeLayout topBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.head = head;
        this.headView = headView;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added to parent only when asked, so a null parent is
        // allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call and leaves id pointing at the
        // lookup that came back null.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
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

            id = R.id.tabLayout;
            // The TabLayout type comes from this assignment through the generic lookup; a view
            // with this ID of another type throws ClassCastException instead of breaking out.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached once all six views exist; the root must be a RelativeLayout or this
            // cast throws.
            return new ActivityDeviceInfoBinding((RelativeLayout) rootView, backBtn, head, headView, tabLayout,
                    topBar, viewPager);
        }
        // The NullPointerException carries the resource name of the first missing ID, such as the
        // name for viewPager if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
