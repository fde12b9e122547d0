/*
 * Binds the contact form layout to typed view references. Both inflate overloads build the tree
 * from R.layout.activity_contact_form and hand its root to bind, so an inflated tree and one
 * supplied by a caller pass the same checks. bind looks up seventeen child views by id and stores
 * them in final fields. If any id is absent, bind throws NullPointerException naming that id, so
 * no instance ever holds a null view. The root is cast to LinearLayout, so the layout must keep
 * one as its top element.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityContactFormBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It stays private and is exposed only through getRoot, typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor from a lookup that bind has already
   * checked for null, so it stays non-null for the life of the binding.
   */
  @NonNull
  public final Button contactButtonSend;

  @NonNull
  public final TextView contactDetails;

  @NonNull
  public final RelativeLayout contactFormHeader;

  @NonNull
  public final ImageView contactImageEmail;

  @NonNull
  public final ImageView contactImageFacebook;

  @NonNull
  public final ImageView contactImageTelephone;

  @NonNull
  public final ImageView contactImageTwitter;

  @NonNull
  public final ImageView contactImageWeb;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final LinearLayout contactSocialWrapper;

  @NonNull
  public final EditText contactTextBody;

  @NonNull
  public final EditText contactTextEmail;

  @NonNull
  public final EditText contactTextName;

  @NonNull
  public final EditText contactTextSubject;

  @NonNull
  public final EditText contactTextTelephone;

  @NonNull
  public final ImageView contactThumbnail;

  @NonNull
  public final ScrollView touchInterceptor;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityContactFormBinding(@NonNull LinearLayout rootView,
      @NonNull Button contactButtonSend, @NonNull TextView contactDetails,
      @NonNull RelativeLayout contactFormHeader, @NonNull ImageView contactImageEmail,
      @NonNull ImageView contactImageFacebook, @NonNull ImageView contactImageTelephone,
      @NonNull ImageView contactImageTwitter, @NonNull ImageView contactImageWeb,
      @NonNull TextView contactName, @NonNull LinearLayout contactSocialWrapper,
      @NonNull EditText contactTextBody, @NonNull EditText contactTextEmail,
      @NonNull EditText contactTextName, @NonNull EditText contactTextSubject,
      @NonNull EditText contactTextTelephone, @NonNull ImageView contactThumbnail,
      @NonNull ScrollView touchInterceptor) {
    this.rootView = rootView;
    this.contactButtonSend = contactButtonSend;
    this.contactDetails = contactDetails;
    this.contactFormHeader = contactFormHeader;
    this.contactImageEmail = contactImageEmail;
    this.contactImageFacebook = contactImageFacebook;
    this.contactImageTelephone = contactImageTelephone;
    this.contactImageTwitter = contactImageTwitter;
    this.contactImageWeb = contactImageWeb;
    this.contactName = contactName;
    this.contactSocialWrapper = contactSocialWrapper;
    this.contactTextBody = contactTextBody;
    this.contactTextEmail = contactTextEmail;
    this.contactTextName = contactTextName;
    this.contactTextSubject = contactTextSubject;
    this.contactTextTelephone = contactTextTelephone;
    this.contactThumbnail = contactThumbnail;
    this.touchInterceptor = touchInterceptor;
  }

  /**
   * Returns the view to pass to setContentView or add to a container; every public field is a
   * descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container until the caller attaches the view.
   */
  @NonNull
  public static ActivityContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   * With false, parent only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first one missing, so only that one is
   * reported.
   */
  @NonNull
  public static ActivityContactFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message uses it.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error code below it,
    // while the success path returns from inside the block.
    missingId: {
      id = R.id.contact_button_send;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The declared variable type sets the cast, so a view of another type would throw
      // ClassCastException.
      Button contactButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonSend == null) {
        break missingId;
      }

      id = R.id.contact_details;
      TextView contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }

      id = R.id.contact_form_header;
      RelativeLayout contactFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactFormHeader == null) {
        break missingId;
      }

      id = R.id.contact_image_email;
      ImageView contactImageEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactImageEmail == null) {
        break missingId;
      }

      id = R.id.contact_image_facebook;
      ImageView contactImageFacebook = ViewBindings.findChildViewById(rootView, id);
      if (contactImageFacebook == null) {
        break missingId;
      }

      id = R.id.contact_image_telephone;
      ImageView contactImageTelephone = ViewBindings.findChildViewById(rootView, id);
      if (contactImageTelephone == null) {
        break missingId;
      }

      id = R.id.contact_image_twitter;
      ImageView contactImageTwitter = ViewBindings.findChildViewById(rootView, id);
      if (contactImageTwitter == null) {
        break missingId;
      }

      id = R.id.contact_image_web;
      ImageView contactImageWeb = ViewBindings.findChildViewById(rootView, id);
      if (contactImageWeb == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_social_wrapper;
      LinearLayout contactSocialWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactSocialWrapper == null) {
        break missingId;
      }

      id = R.id.contact_text_body;
      EditText contactTextBody = ViewBindings.findChildViewById(rootView, id);
      if (contactTextBody == null) {
        break missingId;
      }

      id = R.id.contact_text_email;
      EditText contactTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactTextEmail == null) {
        break missingId;
      }

      id = R.id.contact_text_name;
      EditText contactTextName = ViewBindings.findChildViewById(rootView, id);
      if (contactTextName == null) {
        break missingId;
      }

      id = R.id.contact_text_subject;
      EditText contactTextSubject = ViewBindings.findChildViewById(rootView, id);
      if (contactTextSubject == null) {
        break missingId;
      }

      id = R.id.contact_text_telephone;
      EditText contactTextTelephone = ViewBindings.findChildViewById(rootView, id);
      if (contactTextTelephone == null) {
        break missingId;
      }

      id = R.id.contact_thumbnail;
      ImageView contactThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (contactThumbnail == null) {
        break missingId;
      }

      id = R.id.touchInterceptor;
      ScrollView touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new ActivityContactFormBinding((LinearLayout) rootView, contactButtonSend,
          contactDetails, contactFormHeader, contactImageEmail, contactImageFacebook,
          contactImageTelephone, contactImageTwitter, contactImageWeb, contactName,
          contactSocialWrapper, contactTextBody, contactTextEmail, contactTextName, contactTextSubject,
          contactTextTelephone, contactThumbnail, touchInterceptor);
    }
    // Example: if contact_details is absent, id still equals R.id.contact_details. getResourceName
    // then returns its full package:id/contact_details name, and the message becomes "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
