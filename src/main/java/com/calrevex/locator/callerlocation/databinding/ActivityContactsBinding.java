/*
 * Binds the contacts activity layout, whose root is a RelativeLayout, to ten typed view fields,
 * including an EditText, a RecyclerView and two RelativeLayout containers. Every inflate path ends
 * in bind, which checks each required child ID in sequence. It either returns a fully populated
 * instance or throws for the first ID it cannot find. Once a binding is returned, callers can read
 * any public field without a null check.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class ActivityContactsBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the only view not fetched by ID; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView head;

    @NonNull
    public final ImageView headView;

    @NonNull
    public final TextView noData;

    @NonNull
    public final ImageView noDataIllustration;

    @NonNull
    public final RelativeLayout picker;

    @NonNull
    public final RecyclerView rvContacts;

    @NonNull
    public final RelativeLayout topBar;

    private ActivityContactsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull ImageView btnSearch, @NonNull EditText etName, @NonNull TextView head,
            @NonNull ImageView headView, @NonNull TextView noData, @NonNull ImageView noDataIllustration,
            @NonNull RelativeLayout picker, @NonNull RecyclerView rvContacts, @NonNull RelativeLayout topBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnSearch = btnSearch;
        this.etName = etName;
        this.head = head;
        this.headView = headView;
        this.noData = noData;
        this.noDataIllustration = noDataIllustration;
        this.picker = picker;
        this.rvContacts = rvContacts;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a container: the tree is created detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never delegated to the inflater; the root is added to parent below instead,
        // so a true flag needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup a shared exit: breaking out leaves id set to the ID
        // that was not found, and the code after the block reports it.
        missingId: {
            // Layout IDs are snake_case here while fields are camelCase, so back_btn is stored as
            // backBtn; renaming an ID in the layout changes the R.id constant these lines
            // reference.
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.et_name;
            // findChildViewById is generic, so the type comes from this assignment; a view with
            // this ID that is not an EditText throws ClassCastException rather than taking the
            // missing-view path.
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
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

            id = R.id.no_data;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.no_data_illustration;
            ImageView noDataIllustration = ViewBindings.findChildViewById(rootView, id);
            if (noDataIllustration == null) {
                break missingId;
            }

            id = R.id.picker;
            RelativeLayout picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            id = R.id.rv_contacts;
            RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
            if (rvContacts == null) {
                break missingId;
            }

            id = R.id.top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Constructed only after all ten lookups succeed, with the root cast to RelativeLayout
            // to match the return type of getRoot.
            return new ActivityContactsBinding((RelativeLayout) rootView, backBtn, btnSearch, etName, head, headView,
                    noData, noDataIllustration, picker, rvContacts, topBar);
        }
        // Converting the integer ID to its resource name lets the exception identify the layout
        // entry, so a missing rv_contacts is reported by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
