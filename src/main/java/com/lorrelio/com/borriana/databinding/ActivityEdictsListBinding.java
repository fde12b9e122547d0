/*
 * Wraps the activity_edicts_list layout so callers get its root LinearLayout plus typed references
 * to a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind, which resolves
 * each child by id and only then calls the private constructor, so every instance holds non-null
 * views or is never created.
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

public final class ActivityEdictsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listEdicts;

  @NonNull
  public final SwipeRefreshLayout swipeContainerEdicts;

  private ActivityEdictsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listEdicts, @NonNull SwipeRefreshLayout swipeContainerEdicts) {
    this.rootView = rootView;
    this.listEdicts = listEdicts;
    this.swipeContainerEdicts = swipeContainerEdicts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdictsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdictsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done separately below, so
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edicts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdictsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.list_edicts;
      RecyclerView listEdicts = ViewBindings.findChildViewById(rootView, id);
      if (listEdicts == null) {
        break missingId;
      }

      id = R.id.swipe_container_edicts;
      SwipeRefreshLayout swipeContainerEdicts = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerEdicts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityEdictsListBinding((LinearLayout) rootView, listEdicts,
          swipeContainerEdicts);
    }
    // Only the first missing id is reported: with list_edicts and swipe_container_edicts both
    // absent, the message names list_edicts because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
