/*
 * Wraps the dialog_edict_subscriptions layout, a FrameLayout root with an ok button, a ko button,
 * a title and a subtitle, and exposes them as final fields. It looks up the same four ids as the
 * audiences dialog binding but inflates a different layout. Both inflate overloads end in bind,
 * which checks the children in a fixed order and builds the object only when all are present, so
 * every field is non-null once an instance exists. A missing view produces a NullPointerException
 * naming its id, not a partly filled object.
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

public final class DialogEdictSubscriptionsBinding implements ViewBinding {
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

  private DialogEdictSubscriptionsBinding(@NonNull FrameLayout rootView,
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
  public static DialogEdictSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attaching gives a detached tree that has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdictSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the parent only provides layout parameters.
    // When attachToParent is true, parent must not be null, because the addView call on the next
    // lines needs it.
    View root = inflater.inflate(R.layout.dialog_edict_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdictSubscriptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edict_subscription_button_ko;
      // The lookups run in this order: ko, ok, subtitle, title. When several views are missing,
      // the error reports the first of them in this sequence.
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

      // All four views were found before this point. The root cast is the last check, and it
      // throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogEdictSubscriptionsBinding((FrameLayout) rootView, edictSubscriptionButtonKo,
          edictSubscriptionButtonOk, textviewNotificationSubtitle, textviewNotificationTitle);
    }
    // Example: a layout that has both buttons but no subtitle leaves id at
    // R.id.textview_notification_subtitle. The title lookup never runs, and the message carries
    // the subtitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
