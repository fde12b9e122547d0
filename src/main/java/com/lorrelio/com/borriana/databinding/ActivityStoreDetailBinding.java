/*
 * Wraps the activity_store_detail layout so that its views can be reached as typed fields instead
 * of through repeated id lookups. Callers either inflate the layout with one of the two inflate
 * methods or pass an existing view tree to bind. Both paths end in bind, which finds each required
 * view, stops at the first one that is absent, and only then calls the private constructor. The
 * object keeps no state beyond final references fixed at construction, so each instance stays tied
 * to the one view tree it was bound to.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * Root of the view tree, exposed only through getRoot. Bind casts the given view to
   * LinearLayout, so a layout whose top element has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, because the private constructor is reached only
   * from bind after each lookup has returned a view.
   */
  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView storeAddress;

  /**
   * Unlike the neighbouring text fields, this is a WebView, so content reaches it through WebView
   * loading methods rather than setText.
   */
  @NonNull
  public final WebView storeDescription;

  @NonNull
  public final TextView storeEmail;

  @NonNull
  public final LinearLayout storeEmailWrapper;

  @NonNull
  public final TextView storeFacebook;

  @NonNull
  public final LinearLayout storeFacebookWrapper;

  @NonNull
  public final TextView storeHeadline;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final LinearLayout storeSocialWrapper;

  @NonNull
  public final TextView storeTelephone;

  @NonNull
  public final TextView storeTwitter;

  @NonNull
  public final LinearLayout storeTwitterWrapper;

  @NonNull
  public final TextView storeWebsite;

  @NonNull
  public final LinearLayout storeWebsiteWrapper;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Takes the views in the same order bind finds them. Several parameters of the same type sit
   * next to each other, so swapping two in the call would still compile but would put views in the
   * wrong fields.
   */
  private ActivityStoreDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView2,
      @NonNull ImageView imageView5, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull LinearLayout itemLayout, @NonNull TextView storeAddress,
      @NonNull WebView storeDescription, @NonNull TextView storeEmail,
      @NonNull LinearLayout storeEmailWrapper, @NonNull TextView storeFacebook,
      @NonNull LinearLayout storeFacebookWrapper, @NonNull TextView storeHeadline,
      @NonNull TextView storeName, @NonNull LinearLayout storeSocialWrapper,
      @NonNull TextView storeTelephone, @NonNull TextView storeTwitter,
      @NonNull LinearLayout storeTwitterWrapper, @NonNull TextView storeWebsite,
      @NonNull LinearLayout storeWebsiteWrapper, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.header = header;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.itemLayout = itemLayout;
    this.storeAddress = storeAddress;
    this.storeDescription = storeDescription;
    this.storeEmail = storeEmail;
    this.storeEmailWrapper = storeEmailWrapper;
    this.storeFacebook = storeFacebook;
    this.storeFacebookWrapper = storeFacebookWrapper;
    this.storeHeadline = storeHeadline;
    this.storeName = storeName;
    this.storeSocialWrapper = storeSocialWrapper;
    this.storeTelephone = storeTelephone;
    this.storeTwitter = storeTwitter;
    this.storeTwitterWrapper = storeTwitterWrapper;
    this.storeWebsite = storeWebsite;
    this.storeWebsiteWrapper = storeWebsiteWrapper;
    this.wrapper = wrapper;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can build the root's layout parameters from it,
    // but attaching is always false here. If LayoutInflater attached the view itself, it would
    // return the parent rather than the layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child by id, casts the root to LinearLayout and builds the binding. The
   * rootView must be a ViewGroup whose descendants include all 23 ids; otherwise the first missing
   * one raises NullPointerException.
   */
  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Id is assigned before each lookup so that, on break, it still holds the id that failed. The
    // labelled block lets every failed check jump to the one error path below it.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the root's children in order and returns the first match, so a
      // duplicated id binds the earliest one. A non-ViewGroup root makes this first lookup return
      // null, so header gets reported. If the view with this id has a different class, assigning
      // it to the typed local throws ClassCastException.
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the listed order, so when several views are absent only the first is
      // reported. For example, with both imageView10 and store_name missing, the message names
      // imageView10.
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_description;
      WebView storeDescription = ViewBindings.findChildViewById(rootView, id);
      if (storeDescription == null) {
        break missingId;
      }

      id = R.id.store_email;
      TextView storeEmail = ViewBindings.findChildViewById(rootView, id);
      if (storeEmail == null) {
        break missingId;
      }

      id = R.id.store_email_wrapper;
      LinearLayout storeEmailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storeEmailWrapper == null) {
        break missingId;
      }

      id = R.id.store_facebook;
      TextView storeFacebook = ViewBindings.findChildViewById(rootView, id);
      if (storeFacebook == null) {
        break missingId;
      }

      id = R.id.store_facebook_wrapper;
      LinearLayout storeFacebookWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storeFacebookWrapper == null) {
        break missingId;
      }

      id = R.id.store_headline;
      TextView storeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (storeHeadline == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_social_wrapper;
      LinearLayout storeSocialWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storeSocialWrapper == null) {
        break missingId;
      }

      id = R.id.store_telephone;
      TextView storeTelephone = ViewBindings.findChildViewById(rootView, id);
      if (storeTelephone == null) {
        break missingId;
      }

      id = R.id.store_twitter;
      TextView storeTwitter = ViewBindings.findChildViewById(rootView, id);
      if (storeTwitter == null) {
        break missingId;
      }

      id = R.id.store_twitter_wrapper;
      LinearLayout storeTwitterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storeTwitterWrapper == null) {
        break missingId;
      }

      id = R.id.store_website;
      TextView storeWebsite = ViewBindings.findChildViewById(rootView, id);
      if (storeWebsite == null) {
        break missingId;
      }

      id = R.id.store_website_wrapper;
      LinearLayout storeWebsiteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storeWebsiteWrapper == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityStoreDetailBinding((LinearLayout) rootView, header, imageView10,
          imageView11, imageView2, imageView5, imageView8, imageView9, itemLayout, storeAddress,
          storeDescription, storeEmail, storeEmailWrapper, storeFacebook, storeFacebookWrapper,
          storeHeadline, storeName, storeSocialWrapper, storeTelephone, storeTwitter,
          storeTwitterWrapper, storeWebsite, storeWebsiteWrapper, wrapper);
    }
    // getResourceName turns the failing int id back into its package:type/entry name, so for a
    // missing email field the message ends in :id/store_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding is what keeps every field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
