/*
 * Gives typed, non-null access to the views of the item_news layout, a RelativeLayout row with a
 * title, a date and a thumbnail. inflate produces the view tree and calls bind on it, and bind can
 * also be called on an existing root. Each child lookup must succeed before the private
 * constructor runs; otherwise a NullPointerException names the missing view. itemLayout is the
 * root itself, the same object getRoot returns.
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

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsThumbnail;

  @NonNull
  public final TextView newsTitle;

  /**
   * Assigns each reference unchanged; itemLayout and rootView end up pointing to one view.
   */
  private ItemNewsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemLayout,
      @NonNull TextView newsDate, @NonNull ImageView newsThumbnail, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.newsDate = newsDate;
    this.newsThumbnail = newsThumbnail;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is not attached anywhere and its XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that the value passed to bind is the row's own root.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The cast comes first, so a root that is not a RelativeLayout fails with ClassCastException
    // before any child lookup; after that, a break leaves id at the first child not found, for
    // example R.id.news_thumbnail when only the date is present.
    missingId: {
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_thumbnail;
      ImageView newsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (newsThumbnail == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      return new ItemNewsBinding((RelativeLayout) rootView, itemLayout, newsDate, newsThumbnail,
          newsTitle);
    }
    // The id is turned into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
