/*
 * Binds the activity_register layout. Its ScrollView root holds an avatar image, fields for name,
 * surname, email and telephone, two password fields, an agreement checkbox, privacy text views and
 * a save button. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child in a fixed order and throws with the resource name of the first one missing. The
 * root also serves as touchInterceptor, so the binding exposes the same ScrollView through two
 * references.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final Button profileButtonSave;

  @NonNull
  public final EditText profileEditEmail;

  @NonNull
  public final EditText profileEditName;

  @NonNull
  public final EditText profileEditPassword1;

  @NonNull
  public final EditText profileEditPassword2;

  @NonNull
  public final EditText profileEditSurname;

  @NonNull
  public final EditText profileEditTelephone;

  @NonNull
  public final TextView profileUserNamesurname;

  @NonNull
  public final CheckBox registerAgreement1;

  @NonNull
  public final TextView registerPrivacyText;

  @NonNull
  public final TextView registerReadPrivacyPolicy;

  /**
   * Same object as the root returned by getRoot. bind takes it from the root view itself rather
   * than searching the children for it.
   */
  @NonNull
  public final ScrollView touchInterceptor;

  /**
   * Reached only through bind, after all lookups have succeeded.
   */
  private ActivityRegisterBinding(@NonNull final ScrollView rootView,
      @NonNull final ImageView profileAvatar, @NonNull final Button profileButtonSave,
      @NonNull final EditText profileEditEmail, @NonNull final EditText profileEditName,
      @NonNull final EditText profileEditPassword1, @NonNull final EditText profileEditPassword2,
      @NonNull final EditText profileEditSurname, @NonNull final EditText profileEditTelephone,
      @NonNull final TextView profileUserNamesurname, @NonNull final CheckBox registerAgreement1,
      @NonNull final TextView registerPrivacyText,
      @NonNull final TextView registerReadPrivacyPolicy, @NonNull final ScrollView touchInterceptor) {
    this.rootView = rootView;
    this.profileAvatar = profileAvatar;
    this.profileButtonSave = profileButtonSave;
    this.profileEditEmail = profileEditEmail;
    this.profileEditName = profileEditName;
    this.profileEditPassword1 = profileEditPassword1;
    this.profileEditPassword2 = profileEditPassword2;
    this.profileEditSurname = profileEditSurname;
    this.profileEditTelephone = profileEditTelephone;
    this.profileUserNamesurname = profileUserNamesurname;
    this.registerAgreement1 = registerAgreement1;
    this.registerPrivacyText = registerPrivacyText;
    this.registerReadPrivacyPolicy = registerReadPrivacyPolicy;
    this.touchInterceptor = touchInterceptor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params; the caller decides where it is
    // placed.
    return ActivityRegisterBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, not the parent.
    // Attaching, when requested, happens through addView on the next lines and needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityRegisterBinding.bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull final View rootView) {
    // Holds the ID currently being checked, so the exception after the block can name exactly the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this block, and the return inside is the only way past the
    // exception. Suppose the avatar and save button are present but profile_edit_email is missing:
    // id holds R.id.profile_edit_email when the break runs, the message names it, and later views
    // are not checked.
    missingId: {
      id = R.id.profile_avatar;
      final ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_button_save;
      final Button profileButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonSave == null) {
        break missingId;
      }

      id = R.id.profile_edit_email;
      final EditText profileEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEmail == null) {
        break missingId;
      }

      id = R.id.profile_edit_name;
      final EditText profileEditName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditName == null) {
        break missingId;
      }

      id = R.id.profile_edit_password1;
      final EditText profileEditPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassword1 == null) {
        break missingId;
      }

      id = R.id.profile_edit_password2;
      final EditText profileEditPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassword2 == null) {
        break missingId;
      }

      id = R.id.profile_edit_surname;
      final EditText profileEditSurname = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSurname == null) {
        break missingId;
      }

      id = R.id.profile_edit_telephone;
      final EditText profileEditTelephone = ViewBindings.findChildViewById(rootView, id);
      if (profileEditTelephone == null) {
        break missingId;
      }

      id = R.id.profile_user_namesurname;
      final TextView profileUserNamesurname = ViewBindings.findChildViewById(rootView, id);
      if (profileUserNamesurname == null) {
        break missingId;
      }

      id = R.id.register_agreement1;
      final CheckBox registerAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreement1 == null) {
        break missingId;
      }

      id = R.id.register_privacy_text;
      final TextView registerPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (registerPrivacyText == null) {
        break missingId;
      }

      id = R.id.register_read_privacy_policy;
      final TextView registerReadPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (registerReadPrivacyPolicy == null) {
        break missingId;
      }

      // No lookup is needed because the touch interceptor is the root view itself. A root that is
      // not a ScrollView fails this cast with ClassCastException.
      final ScrollView touchInterceptor = (ScrollView) rootView;

      return new ActivityRegisterBinding((ScrollView) rootView, profileAvatar, profileButtonSave,
          profileEditEmail, profileEditName, profileEditPassword1, profileEditPassword2,
          profileEditSurname, profileEditTelephone, profileUserNamesurname, registerAgreement1,
          registerPrivacyText, registerReadPrivacyPolicy, touchInterceptor);
    }
    // Resolves the numeric ID to its full resource name before building the message, so the
    // failure points at a layout entry rather than a raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
