/*
 * Gives typed, null-checked access to the fifteen child views of the
 * activity_view_sent_incidence_old layout, whose root must be a LinearLayout. Both inflate
 * overloads funnel into bind, which can also be called on an already inflated root. bind resolves
 * every id in a fixed order, stops at the first one it cannot find and throws with that resource
 * name. Otherwise it passes all views to the private constructor, which stores them in final
 * public fields alongside the root.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityViewSentIncidenceOldBinding implements ViewBinding {
  /**
   * The root given to bind, exposed through getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are fixed at construction and typed to match the layout; bind assigns each generic
   * lookup result to this type, so a view of another class under the same id throws
   * ClassCastException.
   */
  @NonNull
  public final TextView incidenceLineTextStatus;

  @NonNull
  public final TextView incidenceTextCategory;

  @NonNull
  public final ListView listIncidenceStatus;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textviewIncidenceContents;

  @NonNull
  public final TextView textviewIncidenceDate;

  @NonNull
  public final TextView textviewIncidenceLocation;

  @NonNull
  public final TextView textviewIncidenceNumber;

  @NonNull
  public final TextView textviewIncidenceSubcategory;

  /**
   * Only bind calls this, after checking that each argument is non-null; it stores the arguments
   * in the same order as the fields.
   */
  private ActivityViewSentIncidenceOldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView incidenceLineTextStatus, @NonNull TextView incidenceTextCategory,
      @NonNull ListView listIncidenceStatus, @NonNull TextView textView16,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textviewIncidenceContents, @NonNull TextView textviewIncidenceDate,
      @NonNull TextView textviewIncidenceLocation, @NonNull TextView textviewIncidenceNumber,
      @NonNull TextView textviewIncidenceSubcategory) {
    this.rootView = rootView;
    this.incidenceLineTextStatus = incidenceLineTextStatus;
    this.incidenceTextCategory = incidenceTextCategory;
    this.listIncidenceStatus = listIncidenceStatus;
    this.textView16 = textView16;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textviewIncidenceContents = textviewIncidenceContents;
    this.textviewIncidenceDate = textviewIncidenceDate;
    this.textviewIncidenceLocation = textviewIncidenceLocation;
    this.textviewIncidenceNumber = textviewIncidenceNumber;
    this.textviewIncidenceSubcategory = textviewIncidenceSubcategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewSentIncidenceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the caller to add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSentIncidenceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the layout root, not parent; attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_view_sent_incidence_old, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSentIncidenceOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // A missing view breaks out of this block to the throw below, with id left at the constant
    // that failed.
    missingId: {
      // Lookup order decides which id the exception reports: if textView8 and
      // textview_incidence_date were both absent, the message would name textView8, because its
      // lookup runs first.
      id = R.id.incidence_line_text_status;
      TextView incidenceLineTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (incidenceLineTextStatus == null) {
        break missingId;
      }

      id = R.id.incidence_text_category;
      TextView incidenceTextCategory = ViewBindings.findChildViewById(rootView, id);
      if (incidenceTextCategory == null) {
        break missingId;
      }

      id = R.id.list_incidence_status;
      ListView listIncidenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (listIncidenceStatus == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textview_incidence_contents;
      TextView textviewIncidenceContents = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceContents == null) {
        break missingId;
      }

      id = R.id.textview_incidence_date;
      TextView textviewIncidenceDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceDate == null) {
        break missingId;
      }

      id = R.id.textview_incidence_location;
      TextView textviewIncidenceLocation = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceLocation == null) {
        break missingId;
      }

      id = R.id.textview_incidence_number;
      TextView textviewIncidenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceNumber == null) {
        break missingId;
      }

      id = R.id.textview_incidence_subcategory;
      TextView textviewIncidenceSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncidenceSubcategory == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityViewSentIncidenceOldBinding((LinearLayout) rootView,
          incidenceLineTextStatus, incidenceTextCategory, listIncidenceStatus, textView16,
          textView4, textView5, textView6, textView7, textView8, textView9,
          textviewIncidenceContents, textviewIncidenceDate, textviewIncidenceLocation,
          textviewIncidenceNumber, textviewIncidenceSubcategory);
    }
    // Turns the failing constant into its full resource name so that the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is absent, so callers never see a field that is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
