/*
 * Binds the edict subscriptions layout to its RecyclerView and its SwipeRefreshLayout. inflate
 * builds the tree from R.layout.activity_edict_subscriptions and passes the root to bind. bind
 * looks up both ids and throws NullPointerException naming the first one missing. The root must be
 * a LinearLayout because bind casts it.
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

public final class ActivityEdictSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listEdictSubscriptions;

  @NonNull
  public final SwipeRefreshLayout swipeContainerEdictsCategories;

  /**
   * Private; instances come only from bind after both lookups have succeeded.
   */
  private ActivityEdictSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listEdictSubscriptions,
      @NonNull SwipeRefreshLayout swipeContainerEdictsCategories) {
    this.rootView = rootView;
    this.listEdictSubscriptions = listEdictSubscriptions;
    this.swipeContainerEdictsCategories = swipeContainerEdictsCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdictSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdictSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root and not the
    // parent. Attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edict_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdictSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // list_edict_subscriptions is checked before swipe_container_edicts_categories, so a layout
    // missing both reports the list.
    missingId: {
      id = R.id.list_edict_subscriptions;
      RecyclerView listEdictSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (listEdictSubscriptions == null) {
        break missingId;
      }

      id = R.id.swipe_container_edicts_categories;
      SwipeRefreshLayout swipeContainerEdictsCategories = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerEdictsCategories == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ActivityEdictSubscriptionsBinding((LinearLayout) rootView, listEdictSubscriptions,
          swipeContainerEdictsCategories);
    }
    // id still holds the lookup that failed, so the message names that view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
