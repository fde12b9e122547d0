/*
 * Binds the item_drawer_header layout, a LinearLayout root with one title text. inflate builds the
 * tree and passes it to bind, which finds the title once and keeps it with the root in final
 * fields.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ItemDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drawerItemTitle;

  private ItemDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawerItemTitle) {
    this.rootView = rootView;
    this.drawerItemTitle = drawerItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, which is called
    // on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // drawer_item_title is the only lookup, so it is the only id the exception can name. The
    // LinearLayout cast happens only after that view is found.
    missingId: {
      id = R.id.drawer_item_title;
      TextView drawerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemTitle == null) {
        break missingId;
      }

      return new ItemDrawerHeaderBinding((LinearLayout) rootView, drawerItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
