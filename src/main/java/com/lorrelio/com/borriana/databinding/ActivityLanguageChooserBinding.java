/*
 * Wraps the activity_language_chooser layout and exposes only its RelativeLayout root, because no
 * child views are bound. inflate builds the tree and bind wraps it directly, with no id lookups.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrelio.com.borriana.R;

public final class ActivityLanguageChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityLanguageChooserBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_language_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageChooserBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so a null root is the only case
    // reported, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    return new ActivityLanguageChooserBinding((RelativeLayout) rootView);
  }
}
