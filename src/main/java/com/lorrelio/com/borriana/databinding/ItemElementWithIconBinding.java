/*
 * Binds the item_element_with_icon layout: a LinearLayout root with an icon image and a title
 * text. inflate builds the tree and calls bind, which finds both children once and keeps them in
 * final fields, along with the root under two names.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ItemElementWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView elementIcon;

  @NonNull
  public final TextView elementTitle;

  /**
   * Same object as rootView. bind casts the root once both children are found and passes it twice.
   */
  @NonNull
  public final LinearLayout itemLayout;

  private ItemElementWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView elementIcon, @NonNull TextView elementTitle,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.elementIcon = elementIcon;
    this.elementTitle = elementTitle;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElementWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElementWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. addView then attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_element_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElementWithIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // element_icon is checked before element_title, so if both are absent only element_icon is
    // named in the exception.
    missingId: {
      id = R.id.element_icon;
      ImageView elementIcon = ViewBindings.findChildViewById(rootView, id);
      if (elementIcon == null) {
        break missingId;
      }

      id = R.id.element_title;
      TextView elementTitle = ViewBindings.findChildViewById(rootView, id);
      if (elementTitle == null) {
        break missingId;
      }

      LinearLayout itemLayout = (LinearLayout) rootView;

      return new ItemElementWithIconBinding((LinearLayout) rootView, elementIcon, elementTitle,
          itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
