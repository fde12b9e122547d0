/*
 * Binds the contacts list layout to its RecyclerView and its SwipeRefreshLayout. inflate builds
 * the tree from R.layout.activity_contacts_list and passes the root to bind. bind looks up both
 * views by id and throws NullPointerException naming the first id it cannot find. The root must be
 * a LinearLayout because bind casts it.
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

public final class ActivityContactsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listContacts;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private; only bind creates instances, after both lookups have returned non-null views.
   */
  private ActivityContactsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listContacts, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.listContacts = listContacts;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, not the parent.
    // Attaching is done separately when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsListBinding bind(@NonNull View rootView) {
    int id;
    // list_contacts is checked before swipe_container, so if both are absent the error names
    // list_contacts.
    missingId: {
      id = R.id.list_contacts;
      RecyclerView listContacts = ViewBindings.findChildViewById(rootView, id);
      if (listContacts == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityContactsListBinding((LinearLayout) rootView, listContacts, swipeContainer);
    }
    // id still holds the lookup that failed, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
