/*
 * Wraps the dialog_notification_edicts layout, a FrameLayout root with accept and list buttons
 * plus date, subtitle and title text views, and exposes each as a final field. The inflate
 * overloads create the tree and delegate to bind. bind is also usable on its own for an existing
 * tree. bind checks all five children in order and builds the object only if every one is found,
 * so callers can use any field without a null check. The private constructor means bind is the
 * only way to create an instance.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class DialogNotificationEdictsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonList;

  @NonNull
  public final TextView textviewNotificationDate;

  @NonNull
  public final TextView textviewNotificationSubtitle;

  @NonNull
  public final TextView textviewNotificationTitle;

  private DialogNotificationEdictsBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonList,
      @NonNull TextView textviewNotificationDate,
      @NonNull TextView textviewNotificationSubtitle,
      @NonNull TextView textviewNotificationTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonList = buttonList;
    this.textviewNotificationDate = textviewNotificationDate;
    this.textviewNotificationSubtitle = textviewNotificationSubtitle;
    this.textviewNotificationTitle = textviewNotificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationEdictsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationEdictsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, so the parent only supplies layout parameters. Attaching
    // is done on the next lines and calls addView on parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification_edicts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationEdictsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The five lookups run in this order: accept, list, date, subtitle, title. The first one
      // that returns null ends the search, and the views after it are not examined.
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_list;
      Button buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.textview_notification_date;
      // The result is assigned to a TextView variable, so a view of an incompatible class with
      // this id throws ClassCastException rather than being reported as missing.
      TextView textviewNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationDate == null) {
        break missingId;
      }

      id = R.id.textview_notification_subtitle;
      TextView textviewNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_notification_title;
      TextView textviewNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationTitle == null) {
        break missingId;
      }

      // All five views are in hand here. Casting the root to FrameLayout is the last check, and it
      // throws ClassCastException for a layout with another root type.
      return new DialogNotificationEdictsBinding((FrameLayout) rootView, buttonAccept, buttonList,
          textviewNotificationDate, textviewNotificationSubtitle, textviewNotificationTitle);
    }
    // Example: if only the date view is missing, both buttons are found and id stays at
    // R.id.textview_notification_date. The resulting message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
