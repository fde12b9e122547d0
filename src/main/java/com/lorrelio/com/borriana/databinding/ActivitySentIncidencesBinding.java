/*
 * Binds the activity_sent_incidences layout, a LinearLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the view tree and bind resolves both children by ID. If
 * either is absent, bind throws with the missing ID's resource name, so every binding it returns
 * holds both views.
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

public final class ActivitySentIncidencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listIncidences;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivitySentIncidencesBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView listIncidences,
      @NonNull final SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.listIncidences = listIncidences;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivitySentIncidencesBinding inflate(@NonNull final LayoutInflater inflater) {
    return ActivitySentIncidencesBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentIncidencesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot false keeps the returned view as the
    // layout root, so bind receives the LinearLayout. Passing attachToParent as true requires a
    // non-null parent.
    final View root = inflater.inflate(R.layout.activity_sent_incidences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySentIncidencesBinding.bind(root);
  }

  @NonNull
  public static ActivitySentIncidencesBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so after a break it names the failing view. For example, if
    // list_incidences is found but swipe_container is not, the message reports swipe_container.
    int id;
    missingId: {
      id = R.id.list_incidences;
      final RecyclerView listIncidences = ViewBindings.findChildViewById(rootView, id);
      if (listIncidences == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      final SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySentIncidencesBinding((LinearLayout) rootView, listIncidences,
          swipeContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
