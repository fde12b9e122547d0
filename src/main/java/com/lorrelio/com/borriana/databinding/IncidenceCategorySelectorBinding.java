/*
 * Wraps the incidence_category_selector layout, whose root is a LinearLayout with no child views
 * bound. The inflate overloads build the tree and pass it to bind. bind only checks for a null
 * root and casts it to LinearLayout.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrelio.com.borriana.R;

public final class IncidenceCategorySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncidenceCategorySelectorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidenceCategorySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidenceCategorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent used only for layout parameters. If
    // attachToParent is true, parent must be non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.incidence_category_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidenceCategorySelectorBinding bind(@NonNull View rootView) {
    // No child lookups follow, so a null root would otherwise only show up at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    return new IncidenceCategorySelectorBinding((LinearLayout) rootView);
  }
}
