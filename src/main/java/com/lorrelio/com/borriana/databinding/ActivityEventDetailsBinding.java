/*
 * Binds the activity_event_details layout: the root LinearLayout and twenty-four required
 * descendants, among them a Button, three CheckBoxes, a WebView, eight TextViews, five
 * LinearLayouts and six ImageViews. inflate builds the view tree and hands it to bind; bind looks
 * every id up in a fixed order and calls the private constructor only once all are found, so every
 * public field is non-null for the life of the object. A layout change that drops or renames any
 * of these ids makes bind throw at runtime instead of producing a partly filled binding.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAvisa;

  /**
   * The three CheckBoxes are resolved independently; if check1day is missing, bind throws before
   * it ever looks at check1h or check2h.
   */
  @NonNull
  public final CheckBox check1day;

  @NonNull
  public final CheckBox check1h;

  @NonNull
  public final CheckBox check2h;

  @NonNull
  public final WebView eventBody;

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
  public final TextView eventPlace;

  @NonNull
  public final ImageView eventPlaceIcon;

  @NonNull
  public final LinearLayout eventPlaceWrapper;

  @NonNull
  public final TextView eventStartDate;

  @NonNull
  public final TextView eventStartMonth;

  @NonNull
  public final TextView eventStartTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final LinearLayout eventWrapperNotification;

  @NonNull
  public final ImageView header;

  /**
   * imageView14, imageView15, imageView6 and imageView7 are required like every other field, so
   * removing one from the layout makes bind throw even if nothing reads that field.
   */
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * item_layout is a descendant found by id, not the root; the root is reached only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Private, so bind is the only way to build an instance; many parameters share a type (eight
   * TextViews, six ImageViews), so a swapped argument in bind would still compile and silently
   * bind the wrong view.
   */
  private ActivityEventDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAvisa,
      @NonNull CheckBox check1day, @NonNull CheckBox check1h, @NonNull CheckBox check2h,
      @NonNull WebView eventBody, @NonNull TextView eventEndDate, @NonNull TextView eventEndMonth,
      @NonNull TextView eventEndTime, @NonNull LinearLayout eventLayoutEnd,
      @NonNull LinearLayout eventLayoutStart, @NonNull TextView eventPlace,
      @NonNull ImageView eventPlaceIcon, @NonNull LinearLayout eventPlaceWrapper,
      @NonNull TextView eventStartDate, @NonNull TextView eventStartMonth,
      @NonNull TextView eventStartTime, @NonNull TextView eventTitle,
      @NonNull LinearLayout eventWrapperNotification, @NonNull ImageView header,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.btnAvisa = btnAvisa;
    this.check1day = check1day;
    this.check1h = check1h;
    this.check2h = check2h;
    this.eventBody = eventBody;
    this.eventEndDate = eventEndDate;
    this.eventEndMonth = eventEndMonth;
    this.eventEndTime = eventEndTime;
    this.eventLayoutEnd = eventLayoutEnd;
    this.eventLayoutStart = eventLayoutStart;
    this.eventPlace = eventPlace;
    this.eventPlaceIcon = eventPlaceIcon;
    this.eventPlaceWrapper = eventPlaceWrapper;
    this.eventStartDate = eventStartDate;
    this.eventStartMonth = eventStartMonth;
    this.eventStartTime = eventStartTime;
    this.eventTitle = eventTitle;
    this.eventWrapperNotification = eventWrapperNotification;
    this.header = header;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container; it is not attached
    // anywhere until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false here keeps inflate returning the
    // layout's own root rather than the parent, which bind needs to find the children.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    // Attaching is a separate step after inflation, so parent must be non-null whenever
    // attachToParent is true or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with btnAvisa and event_title both missing, the
      // message names btnAvisa because it is checked first.
      id = R.id.btnAvisa;
      Button btnAvisa = ViewBindings.findChildViewById(rootView, id);
      if (btnAvisa == null) {
        break missingId;
      }

      id = R.id.check1day;
      CheckBox check1day = ViewBindings.findChildViewById(rootView, id);
      if (check1day == null) {
        break missingId;
      }

      id = R.id.check1h;
      CheckBox check1h = ViewBindings.findChildViewById(rootView, id);
      if (check1h == null) {
        break missingId;
      }

      id = R.id.check2h;
      CheckBox check2h = ViewBindings.findChildViewById(rootView, id);
      if (check2h == null) {
        break missingId;
      }

      id = R.id.event_body;
      WebView eventBody = ViewBindings.findChildViewById(rootView, id);
      if (eventBody == null) {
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

      id = R.id.event_place;
      TextView eventPlace = ViewBindings.findChildViewById(rootView, id);
      if (eventPlace == null) {
        break missingId;
      }

      id = R.id.event_place_icon;
      ImageView eventPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventPlaceIcon == null) {
        break missingId;
      }

      id = R.id.event_place_wrapper;
      LinearLayout eventPlaceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventPlaceWrapper == null) {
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

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.event_wrapper_notification;
      LinearLayout eventWrapperNotification = ViewBindings.findChildViewById(rootView, id);
      if (eventWrapperNotification == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if bind is given a view that is not a LinearLayout.
      return new ActivityEventDetailsBinding((LinearLayout) rootView, btnAvisa, check1day, check1h,
          check2h, eventBody, eventEndDate, eventEndMonth, eventEndTime, eventLayoutEnd,
          eventLayoutStart, eventPlace, eventPlaceIcon, eventPlaceWrapper, eventStartDate,
          eventStartMonth, eventStartTime, eventTitle, eventWrapperNotification, header, imageView14,
          imageView15, imageView6, imageView7, itemLayout);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into the full resource name, for example one ending in id/event_title, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
