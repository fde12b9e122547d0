/*
 * Binds the categories layout to its RecyclerView and its SwipeRefreshLayout. inflate builds the
 * tree from R.layout.activity_contents_categories and hands the root to bind. bind resolves both
 * ids and throws NullPointerException naming the first one absent. The cast in bind requires the
 * layout's top element to be a LinearLayout.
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

public final class ActivityContentsCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listCategories;

  @NonNull
  public final SwipeRefreshLayout swipeContainerCategories;

  /**
   * Private; instances come only from bind, once both views have been found.
   */
  private ActivityContentsCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listCategories, @NonNull SwipeRefreshLayout swipeContainerCategories) {
    this.rootView = rootView;
    this.listCategories = listCategories;
    this.swipeContainerCategories = swipeContainerCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the result is the layout root that bind expects. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contents_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, list_categories first. The first null breaks to the error code below,
    // carrying its id.
    missingId: {
      id = R.id.list_categories;
      RecyclerView listCategories = ViewBindings.findChildViewById(rootView, id);
      if (listCategories == null) {
        break missingId;
      }

      id = R.id.swipe_container_categories;
      SwipeRefreshLayout swipeContainerCategories = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerCategories == null) {
        break missingId;
      }

      // Reached only when both views exist. A root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ActivityContentsCategoriesBinding((LinearLayout) rootView, listCategories,
          swipeContainerCategories);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
