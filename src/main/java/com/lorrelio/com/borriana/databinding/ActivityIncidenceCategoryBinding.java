/*
 * Wraps the activity_incidence_category layout, exposing its root LinearLayout and one required
 * RecyclerView. Both inflate overloads hand the tree to bind, which finds the RecyclerView by id
 * and throws if it is absent, so listIncidenceCategory is never null on a built instance.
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

public final class ActivityIncidenceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listIncidenceCategory;

  private ActivityIncidenceCategoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityIncidenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; a non-null parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_incidence_category, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidenceCategoryBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.list_incidence_category;
      RecyclerView listIncidenceCategory = ViewBindings.findChildViewById(rootView, id);
      if (listIncidenceCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityIncidenceCategoryBinding((LinearLayout) rootView,
          listIncidenceCategory);
    }
    // id still holds R.id.list_incidence_category, so the message ends in
    // id/list_incidence_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
