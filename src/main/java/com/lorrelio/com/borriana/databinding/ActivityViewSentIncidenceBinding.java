/*
 * Gives typed, null-checked access to the views of the activity_view_sent_incidence layout, whose
 * root must be a RelativeLayout. Both inflate overloads end in bind, and bind can also be called
 * on a root that is already inflated. bind looks up fourteen child views by id in a fixed order
 * and builds an instance only when every one is found; otherwise it throws, naming the first
 * absent id. The instance keeps the root and each child view in final fields, so its references
 * never change after construction.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityViewSentIncidenceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor. Its declared type must match the view class
   * in the layout, because bind assigns the generic lookup result to that type and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView actionAddIncidenceImage;

  @NonNull
  public final ImageView actionAddIncidenceMessage;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final LinearLayout incidenceBottomActions;

  @NonNull
  public final ImageView incidenceImage;

  @NonNull
  public final LinearLayout incidenceInformationWrapper;

  @NonNull
  public final ImageView incidenceMap;

  @NonNull
  public final ImageView incidenceStatusImage;

  @NonNull
  public final TextView incidenceTextAddress;

  @NonNull
  public final TextView incidenceTextCategory;

  @NonNull
  public final TextView incidenceTextCod;

  @NonNull
  public final TextView incidenceTextDate;

  @NonNull
  public final TextView incidenceTextStatus;

  @NonNull
  public final ListView listIncidenceStatus;

  /**
   * Private, so instances come only from bind after every view has been checked for null;
   * arguments are stored unchanged.
   */
  private ActivityViewSentIncidenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionAddIncidenceImage, @NonNull ImageView actionAddIncidenceMessage,
      @NonNull ImageView imageView18, @NonNull LinearLayout incidenceBottomActions,
      @NonNull ImageView incidenceImage, @NonNull LinearLayout incidenceInformationWrapper,
      @NonNull ImageView incidenceMap, @NonNull ImageView incidenceStatusImage,
      @NonNull TextView incidenceTextAddress, @NonNull TextView incidenceTextCategory,
      @NonNull TextView incidenceTextCod, @NonNull TextView incidenceTextDate,
      @NonNull TextView incidenceTextStatus, @NonNull ListView listIncidenceStatus) {
    this.rootView = rootView;
    this.actionAddIncidenceImage = actionAddIncidenceImage;
    this.actionAddIncidenceMessage = actionAddIncidenceMessage;
    this.imageView18 = imageView18;
    this.incidenceBottomActions = incidenceBottomActions;
    this.incidenceImage = incidenceImage;
    this.incidenceInformationWrapper = incidenceInformationWrapper;
    this.incidenceMap = incidenceMap;
    this.incidenceStatusImage = incidenceStatusImage;
    this.incidenceTextAddress = incidenceTextAddress;
    this.incidenceTextCategory = incidenceTextCategory;
    this.incidenceTextCod = incidenceTextCod;
    this.incidenceTextDate = incidenceTextDate;
    this.incidenceTextStatus = incidenceTextStatus;
    this.listIncidenceStatus = listIncidenceStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewSentIncidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSentIncidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the returned View is the layout root itself
    // rather than parent; a non-null parent still supplies the layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_view_sent_incidence, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSentIncidenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below with id still
    // holding the failing constant. The label and the String declared after it share the name
    // missingId, which Java allows because labels have their own namespace.
    missingId: {
      // The first null in this order ends the search: if both incidence_map and
      // list_incidence_status were absent, the message would name incidence_map.
      id = R.id.action_add_incidence_image;
      ImageView actionAddIncidenceImage = ViewBindings.findChildViewById(rootView, id);
      if (actionAddIncidenceImage == null) {
        break missingId;
      }

      id = R.id.action_add_incidence_message;
      ImageView actionAddIncidenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionAddIncidenceMessage == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.incidence_bottom_actions;
      LinearLayout incidenceBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (incidenceBottomActions == null) {
        break missingId;
      }

      id = R.id.incidence_image;
      ImageView incidenceImage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceImage == null) {
        break missingId;
      }

      id = R.id.incidence_information_wrapper;
      LinearLayout incidenceInformationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (incidenceInformationWrapper == null) {
        break missingId;
      }

      id = R.id.incidence_map;
      ImageView incidenceMap = ViewBindings.findChildViewById(rootView, id);
      if (incidenceMap == null) {
        break missingId;
      }

      id = R.id.incidence_status_image;
      ImageView incidenceStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (incidenceStatusImage == null) {
        break missingId;
      }

      id = R.id.incidence_text_address;
      TextView incidenceTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextAddress == null) {
        break missingId;
      }

      id = R.id.incidence_text_category;
      TextView incidenceTextCategory = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextCategory == null) {
        break missingId;
      }

      id = R.id.incidence_text_cod;
      TextView incidenceTextCod = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextCod == null) {
        break missingId;
      }

      id = R.id.incidence_text_date;
      TextView incidenceTextDate = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextDate == null) {
        break missingId;
      }

      id = R.id.incidence_text_status;
      TextView incidenceTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextStatus == null) {
        break missingId;
      }

      id = R.id.list_incidence_status;
      ListView listIncidenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (listIncidenceStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout, even when every child view is present.
      return new ActivityViewSentIncidenceBinding((RelativeLayout) rootView, actionAddIncidenceImage,
          actionAddIncidenceMessage, imageView18, incidenceBottomActions, incidenceImage,
          incidenceInformationWrapper, incidenceMap, incidenceStatusImage, incidenceTextAddress,
          incidenceTextCategory, incidenceTextCod, incidenceTextDate, incidenceTextStatus,
          listIncidenceStatus);
    }
    // id still holds the constant of the failed lookup, and getResourceName expands it to the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
