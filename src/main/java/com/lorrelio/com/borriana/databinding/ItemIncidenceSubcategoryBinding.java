/*
 * Provides typed access to the views of the item_incidence_subcategory layout for one selectable
 * subcategory row. inflate creates the LinearLayout from its layout resource and passes the root
 * to bind, and bind resolves a RadioButton, an icon and a title by id before constructing the
 * object. It looks up the same incidence_category ids and exposes the same field names as
 * ItemIncidenceCategoryBinding, so code written against one reads the same on the other, though
 * the two classes share no type. If any of the three children is absent, bind throws instead of
 * returning.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ItemIncidenceSubcategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton incidenceCategoryCheckbox;

  @NonNull
  public final ImageView incidenceCategoryIcon;

  @NonNull
  public final TextView incidenceCategoryTitle;

  /**
   * The root LinearLayout again, under a second name; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout itemLayout;

  private ItemIncidenceSubcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton incidenceCategoryCheckbox, @NonNull ImageView incidenceCategoryIcon,
      @NonNull TextView incidenceCategoryTitle, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.incidenceCategoryCheckbox = incidenceCategoryCheckbox;
    this.incidenceCategoryIcon = incidenceCategoryIcon;
    this.incidenceCategoryTitle = incidenceCategoryTitle;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidenceSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout parameters from XML are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidenceSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below so that the returned binding always wraps the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_incidence_subcategory, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent.addView runs
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidenceSubcategoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // On any missing child the block is left early and id names that child; for a layout lacking
    // incidence_category_title, the first two lookups succeed and the error reports the title's
    // id.
    missingId: {
      id = R.id.incidence_category_checkbox;
      RadioButton incidenceCategoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (incidenceCategoryCheckbox == null) {
        break missingId;
      }

      id = R.id.incidence_category_icon;
      ImageView incidenceCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (incidenceCategoryIcon == null) {
        break missingId;
      }

      id = R.id.incidence_category_title;
      TextView incidenceCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (incidenceCategoryTitle == null) {
        break missingId;
      }

      // Taken from the root by casting, not looked up; a root of another type fails here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new ItemIncidenceSubcategoryBinding((LinearLayout) rootView, incidenceCategoryCheckbox,
          incidenceCategoryIcon, incidenceCategoryTitle, itemLayout);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
