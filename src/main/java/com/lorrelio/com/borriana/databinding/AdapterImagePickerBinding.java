/*
 * Binds an adapter_image_picker layout, a LinearLayout root with one ImageView and one TextView
 * child. The inflate overloads inflate the layout and pass the root to bind, which looks up both
 * children by id, image first, and throws naming the first absent one. The instance keeps the root
 * and both views in final fields.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class AdapterImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageImagePickerDialog;

  @NonNull
  public final TextView textImagePickerDialog;

  private AdapterImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageImagePickerDialog, @NonNull TextView textImagePickerDialog) {
    this.rootView = rootView;
    this.imageImagePickerDialog = imageImagePickerDialog;
    this.textImagePickerDialog = textImagePickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the returned root has not been added to any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root even when a parent is given;
    // addView below attaches it only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImagePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // If both views were absent, the message would name image_image_picker_dialog, because its
      // lookup runs first.
      id = R.id.image_image_picker_dialog;
      ImageView imageImagePickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageImagePickerDialog == null) {
        break missingId;
      }

      id = R.id.text_image_picker_dialog;
      TextView textImagePickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (textImagePickerDialog == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new AdapterImagePickerBinding((LinearLayout) rootView, imageImagePickerDialog,
          textImagePickerDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
