/*
 * Wraps the activity_suggestions layout, binding seven views found by id below the root and one
 * more taken straight from the root. Both inflate methods hand the inflated root to bind. Bind
 * checks the seven ids in a fixed order and throws on the first one missing. Only after all seven
 * are found does it cast the root and call the private constructor, so no instance can have a null
 * field.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

/**
 * Holds the suggestion form's text fields, its two agreement checkboxes and the send button.
 * The root is a ScrollView, and touchInterceptor refers to that same root.
 */
public final class ActivitySuggestionsBinding implements ViewBinding {
  /**
   * getRoot returns this already typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox suggestionsAgreement1;

  @NonNull
  public final CheckBox suggestionsAgreement2;

  @NonNull
  public final EditText suggestionsBody;

  @NonNull
  public final Button suggestionsButtonSend;

  @NonNull
  public final EditText suggestionsEmail;

  @NonNull
  public final EditText suggestionsName;

  @NonNull
  public final EditText suggestionsSubject;

  /**
   * Never looked up by id, so this field can never be the cause of the missing-view exception.
   */
  @NonNull
  public final ScrollView touchInterceptor;

  /**
   * Parameter order follows the lookup order in bind. At the call site the root is passed twice,
   * once as the root and once as touchInterceptor.
   */
  private ActivitySuggestionsBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox suggestionsAgreement1, @NonNull CheckBox suggestionsAgreement2,
      @NonNull EditText suggestionsBody, @NonNull Button suggestionsButtonSend,
      @NonNull EditText suggestionsEmail, @NonNull EditText suggestionsName,
      @NonNull EditText suggestionsSubject, @NonNull ScrollView touchInterceptor) {
    this.rootView = rootView;
    this.suggestionsAgreement1 = suggestionsAgreement1;
    this.suggestionsAgreement2 = suggestionsAgreement2;
    this.suggestionsBody = suggestionsBody;
    this.suggestionsButtonSend = suggestionsButtonSend;
    this.suggestionsEmail = suggestionsEmail;
    this.suggestionsName = suggestionsName;
    this.suggestionsSubject = suggestionsSubject;
    this.touchInterceptor = touchInterceptor;
  }

  /**
   * Narrowed to ScrollView, so callers can use its scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout parameters. Attaching is done by hand so that
    // bind sees the ScrollView root instead of the parent.
    View root = inflater.inflate(R.layout.activity_suggestions, parent, false);
    // A true attachToParent with a null parent fails here, since parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.suggestions_agreement_1;
      // Only the root's children and their descendants are searched. Checks run in the listed
      // order, so if suggestions_body and suggestions_email are both missing, the message names
      // suggestions_body.
      CheckBox suggestionsAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsAgreement1 == null) {
        break missingId;
      }

      id = R.id.suggestions_agreement_2;
      CheckBox suggestionsAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsAgreement2 == null) {
        break missingId;
      }

      id = R.id.suggestions_body;
      EditText suggestionsBody = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsBody == null) {
        break missingId;
      }

      id = R.id.suggestions_button_send;
      // If the view with this id is not a Button, this assignment throws ClassCastException
      // instead of producing null.
      Button suggestionsButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsButtonSend == null) {
        break missingId;
      }

      id = R.id.suggestions_email;
      EditText suggestionsEmail = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsEmail == null) {
        break missingId;
      }

      id = R.id.suggestions_name;
      EditText suggestionsName = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsName == null) {
        break missingId;
      }

      id = R.id.suggestions_subject;
      EditText suggestionsSubject = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsSubject == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the touchInterceptor role is filled by
      // a direct cast. The cast throws ClassCastException if the layout's root is not a
      // ScrollView, before the constructor runs.
      ScrollView touchInterceptor = (ScrollView) rootView;

      return new ActivitySuggestionsBinding((ScrollView) rootView, suggestionsAgreement1,
          suggestionsAgreement2, suggestionsBody, suggestionsButtonSend, suggestionsEmail,
          suggestionsName, suggestionsSubject, touchInterceptor);
    }
    // getResourceName turns the int id that failed into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
