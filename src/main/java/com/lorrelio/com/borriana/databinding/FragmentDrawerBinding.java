/*
 * Wraps the fragment_drawer layout, whose root is itself a ListView with no child views bound.
 * Because there are no child ids to check, bind only rejects a null root and casts the root to
 * ListView.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrelio.com.borriana.R;

public final class FragmentDrawerBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private FragmentDrawerBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. parent must be non-null when attachToParent is true,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation here, since no child lookups follow that would
    // fail on their own.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a ListView throws ClassCastException here.
    return new FragmentDrawerBinding((ListView) rootView);
  }
}
