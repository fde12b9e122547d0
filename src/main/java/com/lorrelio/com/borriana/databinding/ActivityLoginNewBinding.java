/*
 * Gives typed access to the activity_login_new layout: a LinearLayout root holding a button, two
 * edit fields and a text view. inflate builds the tree and passes it to bind. bind looks up the
 * four children in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. It constructs the binding only when all four are found, and getRoot then
 * returns the same root it was given.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButtonLogin;

  @NonNull
  public final EditText loginEditPassword;

  @NonNull
  public final EditText loginEditUsername;

  @NonNull
  public final TextView loginTextReset;

  /**
   * Private and check-free; bind is the only caller and has already rejected null views.
   */
  private ActivityLoginNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginButtonLogin, @NonNull EditText loginEditPassword,
      @NonNull EditText loginEditUsername, @NonNull TextView loginTextReset) {
    this.rootView = rootView;
    this.loginButtonLogin = loginButtonLogin;
    this.loginEditPassword = loginEditPassword;
    this.loginEditUsername = loginEditUsername;
    this.loginTextReset = loginTextReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it, and that call needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for error reporting: if several views are missing, the first in this
      // sequence is the one named.
      id = R.id.login_button_login;
      Button loginButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLogin == null) {
        break missingId;
      }

      id = R.id.login_edit_password;
      EditText loginEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEditPassword == null) {
        break missingId;
      }

      id = R.id.login_edit_username;
      EditText loginEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginEditUsername == null) {
        break missingId;
      }

      id = R.id.login_text_reset;
      TextView loginTextReset = ViewBindings.findChildViewById(rootView, id);
      if (loginTextReset == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityLoginNewBinding((LinearLayout) rootView, loginButtonLogin,
          loginEditPassword, loginEditUsername, loginTextReset);
    }
    // For example, if the button and the password field are found but login_edit_username is not,
    // id holds R.id.login_edit_username. The message becomes "Missing required view with ID: "
    // followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
