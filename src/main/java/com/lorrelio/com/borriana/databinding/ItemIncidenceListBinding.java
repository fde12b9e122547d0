/*
 * Wraps the item_incidence_list layout, a RelativeLayout row with an image and three text views,
 * in an object whose fields point straight at those views. Callers either inflate a new row, where
 * inflate calls bind on the fresh root, or call bind on an existing view such as a recycled row.
 * bind checks each required child in turn, and a missing one ends the call with a
 * NullPointerException naming its resource, so a returned binding always has every field set.
 * itemLayout is the root itself and equals what getRoot returns.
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

public final class ItemIncidenceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView incidenceLineImage;

  @NonNull
  public final TextView incidenceLineTextDate;

  @NonNull
  public final TextView incidenceLineTextStatus;

  @NonNull
  public final TextView incidenceLineTextUser;

  /**
   * Refers to the root RelativeLayout, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * The constructor only assigns fields; it is reachable only through bind after all lookups
   * succeed.
   */
  private ItemIncidenceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView incidenceLineImage, @NonNull TextView incidenceLineTextDate,
      @NonNull TextView incidenceLineTextStatus, @NonNull TextView incidenceLineTextUser,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.incidenceLineImage = incidenceLineImage;
    this.incidenceLineTextDate = incidenceLineTextDate;
    this.incidenceLineTextStatus = incidenceLineTextStatus;
    this.incidenceLineTextUser = incidenceLineTextUser;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards makes this method return the row's root
    // in both cases, rather than the parent.
    View root = inflater.inflate(R.layout.item_incidence_list, parent, false);
    // addView is called on parent without a null check, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidenceListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Every failed lookup breaks out with id still set to that lookup's id, which the code after
    // the block reports; if only incidence_line_text_user is missing, the first three lookups pass
    // and the message names that id.
    missingId: {
      id = R.id.incidence_line_image;
      ImageView incidenceLineImage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceLineImage == null) {
        break missingId;
      }

      id = R.id.incidence_line_text_date;
      TextView incidenceLineTextDate = ViewBindings.findChildViewById(rootView, id);
      if (incidenceLineTextDate == null) {
        break missingId;
      }

      id = R.id.incidence_line_text_status;
      TextView incidenceLineTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (incidenceLineTextStatus == null) {
        break missingId;
      }

      id = R.id.incidence_line_text_user;
      TextView incidenceLineTextUser = ViewBindings.findChildViewById(rootView, id);
      if (incidenceLineTextUser == null) {
        break missingId;
      }

      // Cast of the root view; this throws ClassCastException rather than the missing-view error
      // if the root is not a RelativeLayout.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      return new ItemIncidenceListBinding((RelativeLayout) rootView, incidenceLineImage,
          incidenceLineTextDate, incidenceLineTextStatus, incidenceLineTextUser, itemLayout);
    }
    // The resource name makes the missing view identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
