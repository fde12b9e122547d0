/*
 * Holds typed references to the views of the item_incidence layout, so a caller can fill one
 * incidence row without repeated lookups. An instance comes either from inflate, which builds the
 * layout and hands its root to bind, or from bind called directly on a view that is already
 * inflated. bind looks up each required child by id, and the private constructor runs only once
 * all eight children are found, so every public field is non-null for the life of the object.
 * incidenceLayout and getRoot both refer to the root view itself.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ItemIncidenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView incidenceImage;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout incidenceLayout;

  @NonNull
  public final ImageView incidenceStatusImage;

  @NonNull
  public final TextView incidenceTextAddress;

  @NonNull
  public final TextView incidenceTextCategory;

  @NonNull
  public final TextView incidenceTextCod;

  @NonNull
  public final TextView incidenceTextDate;

  @NonNull
  public final TextView incidenceTextStatus;

  private ItemIncidenceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView18,
      @NonNull ImageView incidenceImage, @NonNull RelativeLayout incidenceLayout,
      @NonNull ImageView incidenceStatusImage, @NonNull TextView incidenceTextAddress,
      @NonNull TextView incidenceTextCategory, @NonNull TextView incidenceTextCod,
      @NonNull TextView incidenceTextDate, @NonNull TextView incidenceTextStatus) {
    // The constructor only stores references, and it is reached only from bind after every lookup
    // has succeeded.
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.incidenceImage = incidenceImage;
    this.incidenceLayout = incidenceLayout;
    this.incidenceStatusImage = incidenceStatusImage;
    this.incidenceTextAddress = incidenceTextAddress;
    this.incidenceTextCategory = incidenceTextCategory;
    this.incidenceTextCod = incidenceTextCod;
    this.incidenceTextDate = incidenceTextDate;
    this.incidenceTextStatus = incidenceTextStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the new root rather than the parent; a
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_incidence, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidenceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call, and id always
    // holds the id of the lookup that failed. For example, if imageView18 is found but
    // incidence_image is not, the break leaves id equal to R.id.incidence_image and the message
    // names that resource.
    missingId: {
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.incidence_image;
      ImageView incidenceImage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceImage == null) {
        break missingId;
      }

      // The root itself fills this field; the cast throws ClassCastException if the view passed in
      // is not a RelativeLayout.
      RelativeLayout incidenceLayout = (RelativeLayout) rootView;

      id = R.id.incidence_status_image;
      ImageView incidenceStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceStatusImage == null) {
        break missingId;
      }

      id = R.id.incidence_text_address;
      TextView incidenceTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextAddress == null) {
        break missingId;
      }

      id = R.id.incidence_text_category;
      TextView incidenceTextCategory = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextCategory == null) {
        break missingId;
      }

      id = R.id.incidence_text_cod;
      TextView incidenceTextCod = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextCod == null) {
        break missingId;
      }

      id = R.id.incidence_text_date;
      TextView incidenceTextDate = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextDate == null) {
        break missingId;
      }

      id = R.id.incidence_text_status;
      TextView incidenceTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextStatus == null) {
        break missingId;
      }

      return new ItemIncidenceBinding((RelativeLayout) rootView, imageView18, incidenceImage,
          incidenceLayout, incidenceStatusImage, incidenceTextAddress, incidenceTextCategory,
          incidenceTextCod, incidenceTextDate, incidenceTextStatus);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view in the layout rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
