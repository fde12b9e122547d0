/*
 * Wraps the root RelativeLayout of the activity_profile21 layout so callers can inflate or bind it
 * and then get that root back through getRoot. No child views are looked up, so binding succeeds
 * for any RelativeLayout root.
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

public final class ActivityProfile21Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityProfile21Binding(@NonNull final RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityProfile21Binding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return ActivityProfile21Binding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfile21Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_profile21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityProfile21Binding.bind(root);
  }

  @NonNull
  public static ActivityProfile21Binding bind(@NonNull final View rootView) {
    // Null is rejected with the parameter name as the message. A view that is not a RelativeLayout
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityProfile21Binding((RelativeLayout) rootView);
  }
}
