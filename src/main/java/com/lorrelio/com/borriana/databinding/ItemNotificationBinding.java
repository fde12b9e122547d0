/*
 * Binds the item_notification layout, a LinearLayout with title, body and date text views, to
 * typed public fields. inflate builds the layout from the resource and passes the root to bind,
 * and bind finds the three text views by id, throwing with the resource name of the first one
 * missing. Only a fully resolved set of views reaches the private constructor, so the fields are
 * never null. swipeLayout is not a separate child: it is the root view, the same object getRoot
 * returns.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, assigned in bind by casting.
   */
  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final TextView textviewNotificationBody;

  @NonNull
  public final TextView textviewNotificationDate;

  @NonNull
  public final TextView textviewNotificationTitle;

  /**
   * Stores the views found by bind; the constructor is private, so bind is the only way in.
   */
  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout swipeLayout, @NonNull TextView textviewNotificationBody,
      @NonNull TextView textviewNotificationDate, @NonNull TextView textviewNotificationTitle) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.textviewNotificationBody = textviewNotificationBody;
    this.textviewNotificationDate = textviewNotificationDate;
    this.textviewNotificationTitle = textviewNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the new root, and addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // The parent is dereferenced here, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The root cast runs before any lookup and fails with ClassCastException if the root is not a
    // LinearLayout; each later miss breaks with id set, so a layout missing only
    // textview_notification_date reports that id.
    missingId: {
      LinearLayout swipeLayout = (LinearLayout) rootView;

      id = R.id.textview_notification_body;
      TextView textviewNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationBody == null) {
        break missingId;
      }

      id = R.id.textview_notification_date;
      TextView textviewNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationDate == null) {
        break missingId;
      }

      id = R.id.textview_notification_title;
      TextView textviewNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationTitle == null) {
        break missingId;
      }

      return new ItemNotificationBinding((LinearLayout) rootView, swipeLayout,
          textviewNotificationBody, textviewNotificationDate, textviewNotificationTitle);
    }
    // Looks up the resource name of the failing id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
