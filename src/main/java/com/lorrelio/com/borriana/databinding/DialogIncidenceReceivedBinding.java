/*
 * Wraps the dialog_incidence_received layout, a FrameLayout root with an accept button, a
 * view-incidence button and three text views for body, id and title. The inflate overloads create
 * the tree and hand it to bind. bind can also be used alone on a tree that was already inflated.
 * bind resolves the five children one after another and constructs the object only if all are
 * found, so every public field is non-null whenever an instance exists. The private constructor
 * keeps bind as the single entry point.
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

public final class DialogIncidenceReceivedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonViewIncidence;

  @NonNull
  public final TextView textviewIncidenceBody;

  @NonNull
  public final TextView textviewIncidenceId;

  @NonNull
  public final TextView textviewIncidenceTitle;

  private DialogIncidenceReceivedBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonViewIncidence,
      @NonNull TextView textviewIncidenceBody, @NonNull TextView textviewIncidenceId,
      @NonNull TextView textviewIncidenceTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonViewIncidence = buttonViewIncidence;
    this.textviewIncidenceBody = textviewIncidenceBody;
    this.textviewIncidenceId = textviewIncidenceId;
    this.textviewIncidenceTitle = textviewIncidenceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncidenceReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncidenceReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent size the root without adding it. Adding
    // it is a separate step, and that step calls addView on parent, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_incidence_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncidenceReceivedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_view_incidence;
      Button buttonViewIncidence = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewIncidence == null) {
        break missingId;
      }

      id = R.id.textview_incidence_body;
      // Each lookup assigns id before searching. Whichever lookup fails leaves its own id in place
      // for the error message after the block.
      TextView textviewIncidenceBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceBody == null) {
        break missingId;
      }

      id = R.id.textview_incidence_id;
      TextView textviewIncidenceId = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceId == null) {
        break missingId;
      }

      // This resource id is spelled with a capital I, unlike the field it fills. R field names are
      // case-sensitive, so renaming the layout id means changing this reference to match exactly.
      id = R.id.textview_Incidence_title;
      TextView textviewIncidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceTitle == null) {
        break missingId;
      }

      // This point is reached only with all five views in hand. The FrameLayout cast throws
      // ClassCastException if the layout root is another type.
      return new DialogIncidenceReceivedBinding((FrameLayout) rootView, buttonAccept,
          buttonViewIncidence, textviewIncidenceBody, textviewIncidenceId, textviewIncidenceTitle);
    }
    // Example: if the body and title views are both missing, the body lookup fails first. id then
    // holds R.id.textview_incidence_body, and only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
