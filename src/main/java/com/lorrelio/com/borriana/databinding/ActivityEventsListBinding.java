/*
 * Wraps the activity_events_list layout: a root LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout, all required. Either inflate overload produces the view tree and passes it
 * to bind, which finds both children by id before the private constructor runs, so a built
 * instance never holds a null view and a layout missing either id makes bind throw.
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

public final class ActivityEventsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final SwipeRefreshLayout swipeContainerEvents;

  private ActivityEventsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listEvents, @NonNull SwipeRefreshLayout swipeContainerEvents) {
    this.rootView = rootView;
    this.listEvents = listEvents;
    this.swipeContainerEvents = swipeContainerEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent; the parent,
    // if any, only shapes layout params here.
    View root = inflater.inflate(R.layout.activity_events_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.list_events;
      RecyclerView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = R.id.swipe_container_events;
      SwipeRefreshLayout swipeContainerEvents = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerEvents == null) {
        break missingId;
      }

      // Casting here means a root of any other type fails with ClassCastException even when both
      // children were found.
      return new ActivityEventsListBinding((LinearLayout) rootView, listEvents,
          swipeContainerEvents);
    }
    // If list_events and swipe_container_events are both absent, the message names only
    // list_events, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
