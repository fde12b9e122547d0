/*
 * Gives typed access to the activity_information layout: a LinearLayout root, a LinearLayout
 * header and a ListView. inflate builds the tree and hands it to bind. bind looks up both children
 * in turn, leaves the labeled block at the first one it cannot find, and only constructs the
 * binding when both are present.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout farmaciaHeaderLayout;

  @NonNull
  public final ListView llistaInformacio;

  /**
   * Stores references only; the non-null guarantee comes from the checks in bind.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout farmaciaHeaderLayout, @NonNull ListView llistaInformacio) {
    this.rootView = rootView;
    this.farmaciaHeaderLayout = farmaciaHeaderLayout;
    this.llistaInformacio = llistaInformacio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are missing the exception names
      // farmacia_header_layout, the first one checked.
      id = R.id.farmacia_header_layout;
      LinearLayout farmaciaHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (farmaciaHeaderLayout == null) {
        break missingId;
      }

      id = R.id.llistaInformacio;
      ListView llistaInformacio = ViewBindings.findChildViewById(rootView, id);
      if (llistaInformacio == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new ActivityInformationBinding((LinearLayout) rootView, farmaciaHeaderLayout,
          llistaInformacio);
    }
    // For example, if the header is found but the list is not, id was last set to
    // R.id.llistaInformacio, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
