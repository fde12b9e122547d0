/*
 * Binds the activity_incidence layout: fourteen required descendants (five ImageViews, a Button, a
 * LinearLayout, an EditText and six TextViews) plus the root LinearLayout, which is also exposed a
 * second time as touchInterceptor. inflate produces the tree and calls bind; bind resolves the
 * fourteen children in a fixed order, reuses the root for touchInterceptor, and calls the private
 * constructor only when all are found. Any id missing from the layout makes bind throw a
 * NullPointerException naming it, so a built instance never holds a null view.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityIncidenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView incidenceButtonCategory;

  @NonNull
  public final ImageView incidenceButtonImage;

  @NonNull
  public final ImageView incidenceButtonPlace;

  @NonNull
  public final Button incidenceButtonSend;

  @NonNull
  public final LinearLayout incidenceCategoryContainer;

  @NonNull
  public final EditText incidenceComments;

  @NonNull
  public final ImageView incidenceImage;

  @NonNull
  public final ImageView incidenceMap;

  @NonNull
  public final TextView incidenceTextCategory;

  @NonNull
  public final TextView incidenceTextLocation;

  @NonNull
  public final TextView incidenceTextSubcategory;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  /**
   * Always the same object as rootView, since bind assigns it from the cast root rather than from
   * a lookup; touchInterceptor and getRoot() therefore return one view.
   */
  @NonNull
  public final LinearLayout touchInterceptor;

  /**
   * Private, so bind is the only way to build an instance; runs of same-typed parameters
   * (ImageViews, TextViews) mean a swapped argument in bind would compile and bind the wrong view.
   */
  private ActivityIncidenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView incidenceButtonCategory, @NonNull ImageView incidenceButtonImage,
      @NonNull ImageView incidenceButtonPlace, @NonNull Button incidenceButtonSend,
      @NonNull LinearLayout incidenceCategoryContainer, @NonNull EditText incidenceComments,
      @NonNull ImageView incidenceImage, @NonNull ImageView incidenceMap,
      @NonNull TextView incidenceTextCategory, @NonNull TextView incidenceTextLocation,
      @NonNull TextView incidenceTextSubcategory, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull LinearLayout touchInterceptor) {
    this.rootView = rootView;
    this.incidenceButtonCategory = incidenceButtonCategory;
    this.incidenceButtonImage = incidenceButtonImage;
    this.incidenceButtonPlace = incidenceButtonPlace;
    this.incidenceButtonSend = incidenceButtonSend;
    this.incidenceCategoryContainer = incidenceCategoryContainer;
    this.incidenceComments = incidenceComments;
    this.incidenceImage = incidenceImage;
    this.incidenceMap = incidenceMap;
    this.incidenceTextCategory = incidenceTextCategory;
    this.incidenceTextLocation = incidenceTextLocation;
    this.incidenceTextSubcategory = incidenceTextSubcategory;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.touchInterceptor = touchInterceptor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_incidence, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Order decides the reported id: with incidence_map and textView18 both missing, the message
      // names incidence_map because it is checked earlier.
      id = R.id.incidence_button_category;
      ImageView incidenceButtonCategory = ViewBindings.findChildViewById(rootView, id);
      if (incidenceButtonCategory == null) {
        break missingId;
      }

      id = R.id.incidence_button_image;
      ImageView incidenceButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceButtonImage == null) {
        break missingId;
      }

      id = R.id.incidence_button_place;
      ImageView incidenceButtonPlace = ViewBindings.findChildViewById(rootView, id);
      if (incidenceButtonPlace == null) {
        break missingId;
      }

      id = R.id.incidence_button_send;
      Button incidenceButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (incidenceButtonSend == null) {
        break missingId;
      }

      id = R.id.incidence_category_container;
      LinearLayout incidenceCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (incidenceCategoryContainer == null) {
        break missingId;
      }

      id = R.id.incidence_comments;
      EditText incidenceComments = ViewBindings.findChildViewById(rootView, id);
      if (incidenceComments == null) {
        break missingId;
      }

      id = R.id.incidence_image;
      ImageView incidenceImage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceImage == null) {
        break missingId;
      }

      id = R.id.incidence_map;
      ImageView incidenceMap = ViewBindings.findChildViewById(rootView, id);
      if (incidenceMap == null) {
        break missingId;
      }

      id = R.id.incidence_text_category;
      TextView incidenceTextCategory = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextCategory == null) {
        break missingId;
      }

      id = R.id.incidence_text_location;
      TextView incidenceTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextLocation == null) {
        break missingId;
      }

      id = R.id.incidence_text_subcategory;
      TextView incidenceTextSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextSubcategory == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // A findChildViewById lookup would not work for the root, since that helper searches only
      // the root's children; the cast throws ClassCastException for a root that is not a
      // LinearLayout.
      LinearLayout touchInterceptor = (LinearLayout) rootView;

      // This second cast is the same object as touchInterceptor, so the constructor receives one
      // view for two parameters.
      return new ActivityIncidenceBinding((LinearLayout) rootView, incidenceButtonCategory,
          incidenceButtonImage, incidenceButtonPlace, incidenceButtonSend,
          incidenceCategoryContainer, incidenceComments, incidenceImage, incidenceMap,
          incidenceTextCategory, incidenceTextLocation, incidenceTextSubcategory, textView18,
          textView19, textView20, touchInterceptor);
    }
    // Reached only by a break, with id still set to the failed lookup; the message carries its
    // full resource name, for example one ending in id/incidence_comments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
