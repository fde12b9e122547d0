/*
 * Wraps the activity_store_list_activiy layout, whose LinearLayout root contains a RecyclerView.
 * Inflate inflates the layout, optionally attaches it, and hands the root to bind. Bind looks up
 * list_stores and either builds the binding or throws an exception naming the missing id.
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

public final class ActivityStoreListActiviyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listStores;

  private ActivityStoreListActiviyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listStores) {
    this.rootView = rootView;
    this.listStores = listStores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreListActiviyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreListActiviyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately so that bind
    // receives the layout's root, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_list_activiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreListActiviyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_stores;
      // Searches the root's children and their descendants, not the root itself. A null result
      // leaves the block with id still holding list_stores for the error message.
      RecyclerView listStores = ViewBindings.findChildViewById(rootView, id);
      if (listStores == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityStoreListActiviyBinding((LinearLayout) rootView, listStores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
