/*
 * Binds the dialog_contact_access_discalimer layout: a heading, three paragraphs and three
 * clickable text views. The inflate overloads create the tree and pass its root to bind. bind
 * resolves eight descendants in order and throws a NullPointerException naming the first id that
 * is missing. Once built, the holder's fields are final and non-null.
 */
package com.calrevex.locator.callerlocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.locator.callerlocation.R;

public final class DialogContactAccessDiscalimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnDeny;

  @NonNull
  public final TextView btnSendMail;

  @NonNull
  public final TextView head;

  /**
   * Declared and cast as a RelativeLayout, so the element with this id must be one or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView para1;

  @NonNull
  public final TextView para2;

  @NonNull
  public final TextView para3;

  private DialogContactAccessDiscalimerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAllow, @NonNull TextView btnDeny, @NonNull TextView btnSendMail,
      @NonNull TextView head, @NonNull RelativeLayout linearLayout, @NonNull TextView para1,
      @NonNull TextView para2, @NonNull TextView para3) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.btnSendMail = btnSendMail;
    this.head = head;
    this.linearLayout = linearLayout;
    this.para1 = para1;
    this.para2 = para2;
    this.para3 = para3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactAccessDiscalimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactAccessDiscalimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating so that bind gets the layout's own root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_contact_access_discalimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactAccessDiscalimerBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so whichever lookup breaks out leaves its own id for
    // the error below. Later views are not searched.
    missingId: {
      id = R.id.btnAllow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      TextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.btnSendMail;
      TextView btnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.para1;
      TextView para1 = ViewBindings.findChildViewById(rootView, id);
      if (para1 == null) {
        break missingId;
      }

      id = R.id.para2;
      TextView para2 = ViewBindings.findChildViewById(rootView, id);
      if (para2 == null) {
        break missingId;
      }

      id = R.id.para3;
      TextView para3 = ViewBindings.findChildViewById(rootView, id);
      if (para3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogContactAccessDiscalimerBinding((RelativeLayout) rootView, btnAllow, btnDeny,
          btnSendMail, head, linearLayout, para1, para2, para3);
    }
    // For example, if only para3 is missing, the first seven lookups succeed, id ends as
    // R.id.para3, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
