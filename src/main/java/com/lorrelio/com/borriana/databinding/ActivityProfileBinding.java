/*
 * Binds the activity_profile layout. Its LinearLayout root holds an avatar image, fields for name,
 * surname, email and telephone, an old-password field and two new-password fields, a notifications
 * switch, save and remove-account buttons, and several text views. The inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind finds each required child by ID and, if
 * any is absent, stops at once and throws with the missing ID's resource name. Once built, the
 * binding holds only final references, so callers read the public fields instead of making
 * repeated findViewById calls.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final Button profileButtonRemoveAccount;

  @NonNull
  public final Button profileButtonSave;

  @NonNull
  public final EditText profileEditEmail;

  @NonNull
  public final EditText profileEditName;

  @NonNull
  public final EditText profileEditNewpassword1;

  @NonNull
  public final EditText profileEditNewpassword2;

  @NonNull
  public final EditText profileEditOldpassword;

  @NonNull
  public final EditText profileEditSurname;

  @NonNull
  public final EditText profileEditTelephone;

  @NonNull
  public final Switch profileSwitchNotifications;

  @NonNull
  public final TextView profileUserNamesurname;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView21;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityProfileBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView profileAvatar, @NonNull final Button profileButtonRemoveAccount,
      @NonNull final Button profileButtonSave, @NonNull final EditText profileEditEmail,
      @NonNull final EditText profileEditName, @NonNull final EditText profileEditNewpassword1,
      @NonNull final EditText profileEditNewpassword2,
      @NonNull final EditText profileEditOldpassword, @NonNull final EditText profileEditSurname,
      @NonNull final EditText profileEditTelephone,
      @NonNull final Switch profileSwitchNotifications,
      @NonNull final TextView profileUserNamesurname, @NonNull final TextView textView17,
      @NonNull final TextView textView21) {
    this.rootView = rootView;
    this.profileAvatar = profileAvatar;
    this.profileButtonRemoveAccount = profileButtonRemoveAccount;
    this.profileButtonSave = profileButtonSave;
    this.profileEditEmail = profileEditEmail;
    this.profileEditName = profileEditName;
    this.profileEditNewpassword1 = profileEditNewpassword1;
    this.profileEditNewpassword2 = profileEditNewpassword2;
    this.profileEditOldpassword = profileEditOldpassword;
    this.profileEditSurname = profileEditSurname;
    this.profileEditTelephone = profileEditTelephone;
    this.profileSwitchNotifications = profileSwitchNotifications;
    this.profileUserNamesurname = profileUserNamesurname;
    this.textView17 = textView17;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller must place getRoot() itself, for
    // example by handing it to setContentView.
    return ActivityProfileBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // which is the view bind expects.
    final View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityProfileBinding.bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull final View rootView) {
    // id is assigned before each lookup so that, when a break leaves the block, it still holds the
    // ID of the first view found missing.
    int id;
    // Every break leaves this labelled block and falls through to the exception below; only the
    // return at its end skips that. Views are checked in declaration order. If the avatar is
    // present but profile_button_remove_account is not, checking stops at the second lookup, the
    // message names that ID, and later views are never examined.
    missingId: {
      id = R.id.profile_avatar;
      final ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_button_remove_account;
      final Button profileButtonRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonRemoveAccount == null) {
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

      id = R.id.profile_edit_newpassword1;
      final EditText profileEditNewpassword1 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNewpassword1 == null) {
        break missingId;
      }

      id = R.id.profile_edit_newpassword2;
      final EditText profileEditNewpassword2 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNewpassword2 == null) {
        break missingId;
      }

      id = R.id.profile_edit_oldpassword;
      final EditText profileEditOldpassword = ViewBindings.findChildViewById(rootView, id);
      if (profileEditOldpassword == null) {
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

      id = R.id.profile_switch_notifications;
      final Switch profileSwitchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchNotifications == null) {
        break missingId;
      }

      id = R.id.profile_user_namesurname;
      final TextView profileUserNamesurname = ViewBindings.findChildViewById(rootView, id);
      if (profileUserNamesurname == null) {
        break missingId;
      }

      id = R.id.textView17;
      final TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView21;
      final TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityProfileBinding((LinearLayout) rootView, profileAvatar,
          profileButtonRemoveAccount, profileButtonSave, profileEditEmail, profileEditName,
          profileEditNewpassword1, profileEditNewpassword2, profileEditOldpassword,
          profileEditSurname, profileEditTelephone, profileSwitchNotifications,
          profileUserNamesurname, textView17, textView21);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message reads
    // like package:id/profile_edit_email rather than a bare integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
