/*
 * Gives typed access to the activity_incidence_subcategory layout: its root LinearLayout and one
 * RecyclerView. Either inflate overload builds the view tree and passes it to bind. bind finds the
 * child by id, casts the root and calls the private constructor, and it can also be called alone
 * on a tree that already exists.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityIncidenceSubcategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listIncidenceCategory;

  /**
   * Private, so every instance comes from bind, which only passes views it has already checked are
   * non-null.
   */
  private ActivityIncidenceSubcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listIncidenceCategory) {
    this.rootView = rootView;
    this.listIncidenceCategory = listIncidenceCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidenceSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidenceSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use the parent's layout
    // parameters without adding the view. The addView below does any attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_incidence_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidenceSubcategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_incidence_category;
      RecyclerView listIncidenceCategory = ViewBindings.findChildViewById(rootView, id);
      if (listIncidenceCategory == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityIncidenceSubcategoryBinding((LinearLayout) rootView,
          listIncidenceCategory);
    }
    // Reached only by the break, so id still holds the lookup that returned null, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
