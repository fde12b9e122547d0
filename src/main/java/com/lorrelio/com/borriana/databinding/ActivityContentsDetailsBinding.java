/*
 * Binds the content details layout to six views: a WebView body, date and title text, a header
 * image, an inner LinearLayout and a plain View. inflate builds the tree from
 * R.layout.activity_contents_details and passes the root to bind. bind looks up each id in turn
 * and throws NullPointerException naming the first one not found. The root is cast to
 * LinearLayout.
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

public final class ActivityContentsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView contentBody;

  @NonNull
  public final TextView contentDate;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, after all six lookups have returned non-null views.
   */
  private ActivityContentsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView contentBody, @NonNull TextView contentDate, @NonNull TextView contentTitle,
      @NonNull ImageView header, @NonNull LinearLayout itemLayout, @NonNull View view) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.contentDate = contentDate;
    this.contentTitle = contentTitle;
    this.header = header;
    this.itemLayout = itemLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout root and not the parent.
    // Attaching happens afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contents_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still set to that view's id.
    missingId: {
      id = R.id.content_body;
      WebView contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.content_date;
      TextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // R.id.header, R.id.item_layout and R.id.view are also looked up by
      // ActivityEditDetailsBinding; each lookup searches only the given rootView's tree, so the
      // shared ids do not clash.
      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityContentsDetailsBinding((LinearLayout) rootView, contentBody, contentDate,
          contentTitle, header, itemLayout, view);
    }
    // Example: if the header image is absent, id equals R.id.header and the message ends with the
    // full resource name of header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
