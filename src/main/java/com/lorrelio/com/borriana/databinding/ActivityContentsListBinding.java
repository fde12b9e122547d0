/*
 * Binds the news list layout to its RecyclerView and its SwipeRefreshLayout. inflate builds the
 * tree from R.layout.activity_contents_list and passes the root to bind. bind looks up both ids
 * and throws NullPointerException naming the first one missing. bind casts the root, so the layout
 * must have a LinearLayout on top.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityContentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listNews;

  @NonNull
  public final SwipeRefreshLayout swipeContainerNews;

  /**
   * Private; instances exist only after bind has found both views.
   */
  private ActivityContentsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listNews, @NonNull SwipeRefreshLayout swipeContainerNews) {
    this.rootView = rootView;
    this.listNews = listNews;
    this.swipeContainerNews = swipeContainerNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root. The addView below
    // runs only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsListBinding bind(@NonNull View rootView) {
    int id;
    // list_news is looked up before swipe_container_news, so a layout missing both reports
    // list_news.
    missingId: {
      id = R.id.list_news;
      RecyclerView listNews = ViewBindings.findChildViewById(rootView, id);
      if (listNews == null) {
        break missingId;
      }

      id = R.id.swipe_container_news;
      SwipeRefreshLayout swipeContainerNews = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerNews == null) {
        break missingId;
      }

      return new ActivityContentsListBinding((LinearLayout) rootView, listNews,
          swipeContainerNews);
    }
    // id still holds the failed lookup, so its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
