/*
 * Binds the dialog_add_incidence_message layout, a FrameLayout root holding two Buttons, an
 * EditText and a TextView. The inflate overloads inflate the layout and hand the root to bind,
 * which finds the four children by id in a fixed order. A missing child stops the search and
 * raises an exception naming its id; otherwise the views are kept in final public fields.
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

public final class DialogAddIncidenceMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final EditText incidenceMessage;

  @NonNull
  public final TextView textviewIncidenceTitle;

  private DialogAddIncidenceMessageBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonCancel,
      @NonNull EditText incidenceMessage, @NonNull TextView textviewIncidenceTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.incidenceMessage = incidenceMessage;
    this.textviewIncidenceTitle = textviewIncidenceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddIncidenceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddIncidenceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is what gets returned; when attachToParent
    // is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_add_incidence_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddIncidenceMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // These id constants are also used by the photo dialog binding; each lookup searches only
      // under the rootView passed in, so the shared ids do not clash between the two layouts.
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

      id = R.id.incidence_message;
      EditText incidenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceMessage == null) {
        break missingId;
      }

      // The lookup order here decides the message: with both incidence_message and
      // textview_Incidence_title absent, the exception names incidence_message.
      id = R.id.textview_Incidence_title;
      TextView textviewIncidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceTitle == null) {
        break missingId;
      }

      // Built only when all four views exist; a root that is not a FrameLayout makes the cast
      // throw ClassCastException.
      return new DialogAddIncidenceMessageBinding((FrameLayout) rootView, buttonAccept,
          buttonCancel, incidenceMessage, textviewIncidenceTitle);
    }
    // Expands the failing constant to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
