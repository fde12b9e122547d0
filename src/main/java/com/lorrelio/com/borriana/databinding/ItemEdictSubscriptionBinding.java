/*
 * Binds the item_edict_subscription layout, a LinearLayout root holding a single checkbox. inflate
 * creates the tree and passes it to bind, which finds the checkbox once and stores it with the
 * root in final fields.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ItemEdictSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox edictCategoryCheckbox;

  private ItemEdictSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox edictCategoryCheckbox) {
    this.rootView = rootView;
    this.edictCategoryCheckbox = edictCategoryCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdictSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdictSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. addView
    // attaches the root and needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_edict_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdictSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // edict_category_checkbox is the only lookup, so it is the only id the exception can name. The
    // view under it must be a CheckBox, or the assignment throws ClassCastException.
    missingId: {
      id = R.id.edict_category_checkbox;
      CheckBox edictCategoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (edictCategoryCheckbox == null) {
        break missingId;
      }

      return new ItemEdictSubscriptionBinding((LinearLayout) rootView, edictCategoryCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
