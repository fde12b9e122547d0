/*
 * Holds direct references to the views of the item_content layout: a RelativeLayout root, a date
 * text, a thumbnail image and a title text. inflate builds the layout and hands the tree to bind,
 * and bind can also take a tree built elsewhere. Each child is found once and kept in a final
 * field, so callers read fields instead of searching by id.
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

public final class ItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentDate;

  @NonNull
  public final ImageView contentThumbnail;

  @NonNull
  public final TextView contentTitle;

  /**
   * Same object as rootView. bind casts the root only once it has all three children, and the cast
   * throws ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  private ItemContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentDate,
      @NonNull ImageView contentThumbnail, @NonNull TextView contentTitle,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.contentDate = contentDate;
    this.contentThumbnail = contentThumbnail;
    this.contentTitle = contentTitle;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups go in field order and stop at the first null, so if content_date and content_title
    // are both absent, only content_date is named.
    missingId: {
      id = R.id.content_date;
      TextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_thumbnail;
      ImageView contentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (contentThumbnail == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      RelativeLayout itemLayout = (RelativeLayout) rootView;

      return new ItemContentBinding((RelativeLayout) rootView, contentDate, contentThumbnail,
          contentTitle, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
