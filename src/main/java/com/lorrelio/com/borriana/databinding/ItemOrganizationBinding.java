/*
 * Holds direct references to the item_organization layout's root, image and name text, for one
 * organization row. inflate creates the RelativeLayout from the resource and calls bind; bind can
 * also wrap a view that already exists. bind casts the root, then looks up the two children in
 * order, and the private constructor receives them only when both are found. itemLayout and
 * getRoot are the same view.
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

public final class ItemOrganizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root RelativeLayout, cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView organizationImage;

  @NonNull
  public final TextView organizationName;

  /**
   * Only bind calls this, after both child lookups have succeeded.
   */
  private ItemOrganizationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView organizationImage,
      @NonNull TextView organizationName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.organizationImage = organizationImage;
    this.organizationName = organizationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned binding tied to the row rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_organization, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // If organization_image is missing the break leaves id at that value; if only
    // organization_name is missing, id has moved on to R.id.organization_name, and the error names
    // it.
    missingId: {
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.organization_image;
      ImageView organizationImage = ViewBindings.findChildViewById(rootView, id);
      if (organizationImage == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      return new ItemOrganizationBinding((RelativeLayout) rootView, itemLayout, organizationImage,
          organizationName);
    }
    // The resource name of the failing id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
