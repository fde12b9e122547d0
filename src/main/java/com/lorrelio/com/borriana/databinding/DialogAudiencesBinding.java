/*
 * Wraps the dialog_audiences layout, whose root is a FrameLayout holding two buttons and two text
 * views, and exposes those views as final fields. Callers get an instance through one of the
 * inflate methods, which build the view tree and pass it to bind. They can also call bind directly
 * on a tree they already have. bind looks up all four children by id and only builds the object
 * when every one is found, so no field is ever null on a live instance. The constructor is
 * private, which keeps bind the only way to create one.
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

public final class DialogAudiencesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button edictSubscriptionButtonKo;

  @NonNull
  public final Button edictSubscriptionButtonOk;

  @NonNull
  public final TextView textviewNotificationSubtitle;

  @NonNull
  public final TextView textviewNotificationTitle;

  private DialogAudiencesBinding(@NonNull FrameLayout rootView,
      @NonNull Button edictSubscriptionButtonKo, @NonNull Button edictSubscriptionButtonOk,
      @NonNull TextView textviewNotificationSubtitle,
      @NonNull TextView textviewNotificationTitle) {
    this.rootView = rootView;
    this.edictSubscriptionButtonKo = edictSubscriptionButtonKo;
    this.edictSubscriptionButtonOk = edictSubscriptionButtonOk;
    this.textviewNotificationSubtitle = textviewNotificationSubtitle;
    this.textviewNotificationTitle = textviewNotificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only supplies layout parameters and nothing is
    // attached yet. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_audiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudiencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edict_subscription_button_ko;
      // findChildViewById returns null when no descendant has this id. The result is cast to
      // Button on assignment, so a view of another type with this id throws ClassCastException
      // instead.
      Button edictSubscriptionButtonKo = ViewBindings.findChildViewById(rootView, id);
      if (edictSubscriptionButtonKo == null) {
        break missingId;
      }

      id = R.id.edict_subscription_button_ok;
      Button edictSubscriptionButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (edictSubscriptionButtonOk == null) {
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

      // The cast to FrameLayout runs only after all four lookups succeed. A tree whose root is
      // another type passes every id check and then fails here with ClassCastException.
      return new DialogAudiencesBinding((FrameLayout) rootView, edictSubscriptionButtonKo,
          edictSubscriptionButtonOk, textviewNotificationSubtitle, textviewNotificationTitle);
    }
    // Example: if only the ok button is absent, the ko lookup succeeds and the ok lookup breaks
    // out with id still holding R.id.edict_subscription_button_ok. getResourceName turns that id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
