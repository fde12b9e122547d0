/*
 * Binds the item_event layout: a RelativeLayout root and sixteen children found by id. The
 * children are nine texts, five images and two LinearLayouts, and the start and end date, month
 * and time each have their own text. inflate builds the tree from XML and calls bind, which
 * resolves every child once and stores it in a final field; the root is kept both as rootView and
 * as itemLayout. Callers then fill a row by writing to fields instead of searching the tree.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView campana;

  @NonNull
  public final TextView eventEndDate;

  @NonNull
  public final TextView eventEndMonth;

  @NonNull
  public final TextView eventEndTime;

  @NonNull
  public final LinearLayout eventLayoutEnd;

  @NonNull
  public final LinearLayout eventLayoutStart;

  @NonNull
  public final TextView eventStartDate;

  @NonNull
  public final TextView eventStartMonth;

  @NonNull
  public final TextView eventStartTime;

  @NonNull
  public final ImageView eventThumbnail;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView eventType;

  /**
   * Typed as a TextView, so the view under R.id.imageView14 must be one. Otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Arguments must follow the exact order bind passes them. Several share a type, so a swap
   * between, say, eventStartDate and eventEndDate would still compile but bind the wrong view.
   */
  private ItemEventBinding(@NonNull RelativeLayout rootView, @NonNull ImageView campana,
      @NonNull TextView eventEndDate, @NonNull TextView eventEndMonth,
      @NonNull TextView eventEndTime, @NonNull LinearLayout eventLayoutEnd,
      @NonNull LinearLayout eventLayoutStart, @NonNull TextView eventStartDate,
      @NonNull TextView eventStartMonth, @NonNull TextView eventStartTime,
      @NonNull ImageView eventThumbnail, @NonNull TextView eventTitle, @NonNull TextView eventType,
      @NonNull TextView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.campana = campana;
    this.eventEndDate = eventEndDate;
    this.eventEndMonth = eventEndMonth;
    this.eventEndTime = eventEndTime;
    this.eventLayoutEnd = eventLayoutEnd;
    this.eventLayoutStart = eventLayoutStart;
    this.eventStartDate = eventStartDate;
    this.eventStartMonth = eventStartMonth;
    this.eventStartTime = eventStartTime;
    this.eventThumbnail = eventThumbnail;
    this.eventTitle = eventTitle;
    this.eventType = eventType;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params. addView attaches
    // the root afterwards and is called on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Sixteen lookups run in field declaration order, with imageView14 and imageView15 before
    // imageView6 and imageView7, and the first null ends the block. If imageView15 and imageView6
    // were both missing, only imageView15 would be named.
    missingId: {
      id = R.id.campana;
      ImageView campana = ViewBindings.findChildViewById(rootView, id);
      if (campana == null) {
        break missingId;
      }

      id = R.id.event_end_date;
      TextView eventEndDate = ViewBindings.findChildViewById(rootView, id);
      if (eventEndDate == null) {
        break missingId;
      }

      id = R.id.event_end_month;
      TextView eventEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (eventEndMonth == null) {
        break missingId;
      }

      id = R.id.event_end_time;
      TextView eventEndTime = ViewBindings.findChildViewById(rootView, id);
      if (eventEndTime == null) {
        break missingId;
      }

      // event_layout_end and event_layout_start are read as LinearLayout. A different view type
      // there throws ClassCastException at the assignment instead of reaching the missing-id
      // message.
      id = R.id.event_layout_end;
      LinearLayout eventLayoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutEnd == null) {
        break missingId;
      }

      id = R.id.event_layout_start;
      LinearLayout eventLayoutStart = ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutStart == null) {
        break missingId;
      }

      id = R.id.event_start_date;
      TextView eventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (eventStartDate == null) {
        break missingId;
      }

      id = R.id.event_start_month;
      TextView eventStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (eventStartMonth == null) {
        break missingId;
      }

      id = R.id.event_start_time;
      TextView eventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (eventStartTime == null) {
        break missingId;
      }

      id = R.id.event_thumbnail;
      ImageView eventThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (eventThumbnail == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.imageView14;
      TextView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // This cast is reached only after all sixteen children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      // Passes the cast root twice, as rootView and as itemLayout, then the children in
      // constructor order.
      return new ItemEventBinding((RelativeLayout) rootView, campana, eventEndDate, eventEndMonth,
          eventEndTime, eventLayoutEnd, eventLayoutStart, eventStartDate, eventStartMonth,
          eventStartTime, eventThumbnail, eventTitle, eventType, imageView14, imageView15, imageView6,
          imageView7, itemLayout);
    }
    // getResourceName gives the full resource name in package:type/entry form rather than the raw
    // integer, so the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
