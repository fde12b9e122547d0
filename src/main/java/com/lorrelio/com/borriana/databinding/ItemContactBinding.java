/*
 * Wraps the item_contact layout, a RelativeLayout root with name and details text views and a
 * thumbnail image, and exposes them as final fields. The inflate overloads build the tree and
 * delegate to bind, which can also be used on an existing tree. bind looks up the three children
 * in the order details, name, thumbnail, and constructs the object only if all are found. This
 * means every field is non-null on an instance, and a missing view raises a NullPointerException
 * naming it.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactDetails;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView contactThumbnail;

  private ItemContactBinding(@NonNull RelativeLayout rootView, @NonNull TextView contactDetails,
      @NonNull TextView contactName, @NonNull ImageView contactThumbnail) {
    this.rootView = rootView;
    this.contactDetails = contactDetails;
    this.contactName = contactName;
    this.contactThumbnail = contactThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root. parent supplies layout parameters and must be non-null
    // whenever attachToParent is true, for the addView call below.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contact_details;
      TextView contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_thumbnail;
      // The result is cast to ImageView on assignment. A view of an incompatible type with this id
      // throws ClassCastException here.
      ImageView contactThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (contactThumbnail == null) {
        break missingId;
      }

      // All three children were found before this point. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ItemContactBinding((RelativeLayout) rootView, contactDetails, contactName,
          contactThumbnail);
    }
    // Example: a row whose layout lacks only the thumbnail passes the details and name lookups. id
    // stays at R.id.contact_thumbnail, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
