/*
 * Wraps the fragment_login layout, a FrameLayout root holding a single SignInButton from Google
 * Play services, and exposes that button as a final field. The inflate overloads create the tree
 * and hand it to bind, or bind can be called directly on an existing tree. bind looks up the
 * button by id and builds the object only if it is found, so signInButton is never null on an
 * instance.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.lorrelio.com.borriana.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SignInButton signInButton;

  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull SignInButton signInButton) {
    this.rootView = rootView;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root, so the parent only supplies layout parameters. A true
    // attachToParent with a null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sign_in_button;
      // The result is cast to SignInButton on assignment. A view of another class with this id
      // throws ClassCastException rather than the missing-view error below.
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the button is found, and it throws ClassCastException if
      // the layout root is another type.
      return new FragmentLoginBinding((FrameLayout) rootView, signInButton);
    }
    // With only one lookup, the only id that can reach this point is R.id.sign_in_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
