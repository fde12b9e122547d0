/*
 * Binds the delete-account layout to its privacy policy TextView and its Button. inflate builds
 * the tree from R.layout.activity_delete_account and passes the root to bind. bind finds both by
 * id and throws NullPointerException naming the first id absent. The root is cast to LinearLayout.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final Button profileButtonSave;

  /**
   * Private; only bind creates instances, after both lookups have returned non-null views.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyPolicyText, @NonNull Button profileButtonSave) {
    this.rootView = rootView;
    this.privacyPolicyText = privacyPolicyText;
    this.profileButtonSave = profileButtonSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind gets the layout root, not the parent. Attaching is
    // done separately when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // privacy_policy_text is checked first; a null from either lookup breaks out with id naming
    // that view.
    missingId: {
      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.profile_button_save;
      Button profileButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonSave == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, privacyPolicyText,
          profileButtonSave);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
