/*
 * Wraps the activity_stores layout, whose LinearLayout root contains a RecyclerView with id
 * list_categories and a SwipeRefreshLayout with id swipe_container_categories. Both inflate
 * methods end in bind, which looks the two views up in that order. It builds the binding only when
 * both exist and otherwise throws, naming the first id it could not find.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listCategories;

  @NonNull
  public final SwipeRefreshLayout swipeContainerCategories;

  private ActivityStoresBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listCategories,
      @NonNull SwipeRefreshLayout swipeContainerCategories) {
    this.rootView = rootView;
    this.listCategories = listCategories;
    this.swipeContainerCategories = swipeContainerCategories;
  }

  /**
   * Returns LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching happens below so that bind gets the
    // layout's own root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_categories;
      // A view with this id that is not a RecyclerView makes this assignment throw
      // ClassCastException rather than yield null.
      RecyclerView listCategories = ViewBindings.findChildViewById(rootView, id);
      if (listCategories == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the exception names list_categories, the id
      // left over from the first failed lookup.
      id = R.id.swipe_container_categories;
      SwipeRefreshLayout swipeContainerCategories = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerCategories == null) {
        break missingId;
      }

      return new ActivityStoresBinding((LinearLayout) rootView, listCategories,
          swipeContainerCategories);
    }
    // getResourceName maps the failing int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
