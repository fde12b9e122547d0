/*
 * Wraps the activity_government layout, exposing its root LinearLayout and one required
 * RecyclerView. inflate builds the tree and calls bind, which looks up that RecyclerView and
 * throws if it is absent, so listElements is never null on a built instance.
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

public final class ActivityGovernmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listElements;

  private ActivityGovernmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listElements) {
    this.rootView = rootView;
    this.listElements = listElements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGovernmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGovernmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root; a non-null parent here only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_government, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGovernmentBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.list_elements;
      RecyclerView listElements = ViewBindings.findChildViewById(rootView, id);
      if (listElements == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityGovernmentBinding((LinearLayout) rootView, listElements);
    }
    // id still holds R.id.list_elements here, so the message carries that id's full resource name,
    // ending in id/list_elements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
