/*
 * Gives typed access to the activity_login_old layout: a ScrollView root holding two edit fields,
 * two buttons and a text view. Either inflate overload builds the tree and delegates to bind. bind
 * looks up the five children in sequence, abandons the block at the first miss and throws naming
 * it. Only when all five exist does it cast the root and build the binding.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityLoginOldBinding implements ViewBinding {
  /**
   * Kept private but returned by getRoot with its ScrollView type, so callers get the scroll
   * container without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText loginEmail;

  @NonNull
  public final Button loginEnviar;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final Button loginRegistrar;

  @NonNull
  public final TextView lostPassword;

  /**
   * Bind passes the views in this same order; the two EditText and two Button parameters share
   * types, so swapping them would still compile but would bind the wrong views.
   */
  private ActivityLoginOldBinding(@NonNull ScrollView rootView, @NonNull EditText loginEmail,
      @NonNull Button loginEnviar, @NonNull EditText loginPassword,
      @NonNull Button loginRegistrar, @NonNull TextView lostPassword) {
    this.rootView = rootView;
    this.loginEmail = loginEmail;
    this.loginEnviar = loginEnviar;
    this.loginPassword = loginPassword;
    this.loginRegistrar = loginRegistrar;
    this.lostPassword = lostPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOldBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The five lookups share one id variable; each reassignment before a lookup is what lets the
      // error path name the view that failed.
      id = R.id.login_email;
      EditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_enviar;
      Button loginEnviar = ViewBindings.findChildViewById(rootView, id);
      if (loginEnviar == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_registrar;
      Button loginRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (loginRegistrar == null) {
        break missingId;
      }

      id = R.id.lostPassword;
      TextView lostPassword = ViewBindings.findChildViewById(rootView, id);
      if (lostPassword == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; a root that is not a ScrollView fails
      // the cast with ClassCastException.
      return new ActivityLoginOldBinding((ScrollView) rootView, loginEmail, loginEnviar,
          loginPassword, loginRegistrar, lostPassword);
    }
    // For example, with login_email, login_enviar and login_password present but login_registrar
    // absent, id holds R.id.login_registrar. The message names that resource, and lostPassword is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
