/*
 * Binds the dialog_add_incidence_photo layout, a FrameLayout root holding two Buttons, an
 * ImageView, an EditText and a TextView. It uses the same four ids as the message dialog binding
 * plus incidence_image. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up the five children in a fixed order. bind returns a binding only when all five are
 * present; otherwise it throws naming the first missing id.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class DialogAddIncidencePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonCancel;

  /**
   * Typed as ImageView, so bind throws ClassCastException if the layout puts another view class
   * under incidence_image.
   */
  @NonNull
  public final ImageView incidenceImage;

  @NonNull
  public final EditText incidenceMessage;

  @NonNull
  public final TextView textviewIncidenceTitle;

  private DialogAddIncidencePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonCancel,
      @NonNull ImageView incidenceImage, @NonNull EditText incidenceMessage,
      @NonNull TextView textviewIncidenceTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.incidenceImage = incidenceImage;
    this.incidenceMessage = incidenceMessage;
    this.textviewIncidenceTitle = textviewIncidenceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddIncidencePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddIncidencePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_incidence_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddIncidencePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both button_cancel and incidence_image absent
      // the exception names button_cancel.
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

      // This lookup is the only one absent from the message dialog binding, so a layout without
      // incidence_image binds with that class but fails here.
      id = R.id.incidence_image;
      ImageView incidenceImage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceImage == null) {
        break missingId;
      }

      id = R.id.incidence_message;
      EditText incidenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceMessage == null) {
        break missingId;
      }

      id = R.id.textview_Incidence_title;
      TextView textviewIncidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new DialogAddIncidencePhotoBinding((FrameLayout) rootView, buttonAccept, buttonCancel,
          incidenceImage, incidenceMessage, textviewIncidenceTitle);
    }
    // id still holds the constant whose lookup failed, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
