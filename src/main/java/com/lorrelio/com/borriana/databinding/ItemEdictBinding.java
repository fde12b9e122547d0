/*
 * Binds the item_edict layout: a RelativeLayout root holding date, subtitle and title texts and a
 * thumbnail image. inflate builds the tree from XML and calls bind, which looks up the four
 * children once and stores them in final fields. There is no extra field for the root; callers
 * reach it through getRoot.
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

public final class ItemEdictBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView edictDate;

  @NonNull
  public final TextView edictSubtitle;

  @NonNull
  public final ImageView edictThumbnail;

  @NonNull
  public final TextView edictTitle;

  private ItemEdictBinding(@NonNull RelativeLayout rootView, @NonNull TextView edictDate,
      @NonNull TextView edictSubtitle, @NonNull ImageView edictThumbnail,
      @NonNull TextView edictTitle) {
    this.rootView = rootView;
    this.edictDate = edictDate;
    this.edictSubtitle = edictSubtitle;
    this.edictThumbnail = edictThumbnail;
    this.edictTitle = edictTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params. addView attaches
    // the root afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdictBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run date, subtitle, thumbnail, title and stop at the first null. If edict_subtitle
    // and edict_title are both missing, only edict_subtitle is reported.
    missingId: {
      id = R.id.edict_date;
      TextView edictDate = ViewBindings.findChildViewById(rootView, id);
      if (edictDate == null) {
        break missingId;
      }

      id = R.id.edict_subtitle;
      TextView edictSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (edictSubtitle == null) {
        break missingId;
      }

      id = R.id.edict_thumbnail;
      ImageView edictThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (edictThumbnail == null) {
        break missingId;
      }

      id = R.id.edict_title;
      TextView edictTitle = ViewBindings.findChildViewById(rootView, id);
      if (edictTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a missing child is reported before a root of
      // another type would throw ClassCastException.
      return new ItemEdictBinding((RelativeLayout) rootView, edictDate, edictSubtitle,
          edictThumbnail, edictTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
