/*
 * Binds the edict details layout to seven views: a WebView body, date, subtitle and title text, a
 * header image, an inner LinearLayout and a plain View. inflate builds the tree from
 * R.layout.activity_edict_details and hands the root to bind. bind resolves each id in order and
 * throws NullPointerException naming the first one absent. The top element must be a LinearLayout
 * because bind casts it.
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

public final class ActivityEdictDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView edictBody;

  @NonNull
  public final TextView edictDate;

  @NonNull
  public final TextView edictSubtitle;

  @NonNull
  public final TextView edictTitle;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Declared as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, once all seven views have been found.
   */
  private ActivityEdictDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView edictBody, @NonNull TextView edictDate, @NonNull TextView edictSubtitle,
      @NonNull TextView edictTitle, @NonNull ImageView header, @NonNull LinearLayout itemLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.edictBody = edictBody;
    this.edictDate = edictDate;
    this.edictSubtitle = edictSubtitle;
    this.edictTitle = edictTitle;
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
  public static ActivityEdictDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdictDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the result is the layout root that bind needs. The
    // optional addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edict_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdictDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left at the view that was not found.
    missingId: {
      id = R.id.edict_body;
      WebView edictBody = ViewBindings.findChildViewById(rootView, id);
      if (edictBody == null) {
        break missingId;
      }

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

      id = R.id.edict_title;
      TextView edictTitle = ViewBindings.findChildViewById(rootView, id);
      if (edictTitle == null) {
        break missingId;
      }

      // header, item_layout and view share their ids with the content details layout; the search
      // covers only this rootView's descendants, so the shared ids cannot resolve to views from
      // the other layout.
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

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ActivityEdictDetailsBinding((LinearLayout) rootView, edictBody, edictDate,
          edictSubtitle, edictTitle, header, itemLayout, view);
    }
    // Example: with edict_subtitle missing, id equals R.id.edict_subtitle, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
