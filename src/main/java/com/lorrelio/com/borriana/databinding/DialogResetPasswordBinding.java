/*
 * Wraps the dialog_reset_password layout, a FrameLayout root with accept and cancel buttons, an
 * email EditText and a subtitle text view, and exposes them as final fields. Both inflate
 * overloads inflate the tree and pass it to bind. bind resolves the four children by id in a fixed
 * order and constructs the object only when all are present, so every field is non-null on an
 * instance. A missing child produces a NullPointerException carrying that child's resource name.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class DialogResetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final EditText passwordResetEmail;

  @NonNull
  public final TextView textviewNotificationSubtitle;

  private DialogResetPasswordBinding(@NonNull FrameLayout rootView, @NonNull Button buttonAccept,
      @NonNull Button buttonCancel, @NonNull EditText passwordResetEmail,
      @NonNull TextView textviewNotificationSubtitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.passwordResetEmail = passwordResetEmail;
    this.textviewNotificationSubtitle = textviewNotificationSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent used only for layout parameters. When
    // attachToParent is true, parent must be non-null, or the addView call that follows throws.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.password_reset_email;
      // The result is cast to EditText on assignment. A plain TextView or another view with this
      // id throws ClassCastException here, not the missing-view error.
      EditText passwordResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetEmail == null) {
        break missingId;
      }

      id = R.id.textview_notification_subtitle;
      TextView textviewNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationSubtitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast then requires the layout root to be
      // a FrameLayout, and any other type throws ClassCastException.
      return new DialogResetPasswordBinding((FrameLayout) rootView, buttonAccept, buttonCancel,
          passwordResetEmail, textviewNotificationSubtitle);
    }
    // Example: a tree missing the cancel button fails on the second lookup, with id holding
    // R.id.button_cancel. The email and subtitle views are never looked up, and the message names
    // only the cancel id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
