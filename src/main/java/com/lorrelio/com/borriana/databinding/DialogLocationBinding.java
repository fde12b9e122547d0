/*
 * Wraps the dialog_location layout, a FrameLayout root with an accept button, a check box, a title
 * and a subtitle, and exposes them as final fields. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up the four children by id in a fixed order and creates the object
 * only when each one is present, so no field of a live instance is null. A missing child stops the
 * sequence and raises a NullPointerException naming that id.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class DialogLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final CheckBox locationDontshowagain;

  @NonNull
  public final TextView textviewNotificationSubtitle;

  @NonNull
  public final TextView textviewNotificationTitle;

  private DialogLocationBinding(@NonNull FrameLayout rootView, @NonNull Button buttonAccept,
      @NonNull CheckBox locationDontshowagain,
      @NonNull TextView textviewNotificationSubtitle,
      @NonNull TextView textviewNotificationTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.locationDontshowagain = locationDontshowagain;
    this.textviewNotificationSubtitle = textviewNotificationSubtitle;
    this.textviewNotificationTitle = textviewNotificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the parent only affects its layout parameters.
    // A true attachToParent with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.location_dontshowagain;
      // The result is cast to CheckBox on assignment. A view of another class carrying this id
      // throws ClassCastException here, not the missing-view exception.
      CheckBox locationDontshowagain = ViewBindings.findChildViewById(rootView, id);
      if (locationDontshowagain == null) {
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

      // Every lookup has succeeded by now. The cast is the last check on the tree, and it fails
      // with ClassCastException if the layout root is not a FrameLayout.
      return new DialogLocationBinding((FrameLayout) rootView, buttonAccept, locationDontshowagain,
          textviewNotificationSubtitle, textviewNotificationTitle);
    }
    // Example: with the check box absent, the accept button is found first and id then holds
    // R.id.location_dontshowagain. The message names that resource, and the two text views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
