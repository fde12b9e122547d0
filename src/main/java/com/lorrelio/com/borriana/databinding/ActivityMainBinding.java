/*
 * Gives typed access to the activity_main layout: a DrawerLayout root, a toolbar, and eight
 * RelativeLayout entries, each paired with an ImageView icon. inflate builds the tree and hands it
 * to bind. bind runs 19 id lookups in a fixed order and jumps to the error path at the first one
 * that returns null. There it throws a NullPointerException naming that id's resource. When every
 * lookup succeeds, bind casts the root to DrawerLayout and passes all the views to the private
 * constructor. getRoot and navigationDrawerLayout then refer to that same root object.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with its DrawerLayout type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout mainAppointments;

  @NonNull
  public final ImageView mainAppointmentsIcon;

  @NonNull
  public final RelativeLayout mainBim;

  @NonNull
  public final ImageView mainBimIcon;

  @NonNull
  public final RelativeLayout mainEvents;

  @NonNull
  public final ImageView mainEventsIcon;

  @NonNull
  public final RelativeLayout mainIncidences;

  @NonNull
  public final ImageView mainIncidencesIcon;

  @NonNull
  public final RelativeLayout mainInformation;

  @NonNull
  public final ImageView mainInformationIcon;

  @NonNull
  public final RelativeLayout mainNews;

  @NonNull
  public final ImageView mainNewsIcon;

  @NonNull
  public final RelativeLayout mainPickup;

  @NonNull
  public final ImageView mainPickupIcon;

  @NonNull
  public final RelativeLayout mainTourism;

  @NonNull
  public final ImageView mainTourismIcon;

  @NonNull
  public final ImageView mainTransparecencyIcon;

  @NonNull
  public final RelativeLayout mainTransparency;

  /**
   * Not a separate child: bind stores the root view here, so this field and getRoot return the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout navigationDrawerLayout;

  /**
   * Typed as the androidx Toolbar, so the view with this id must be that class, not the platform
   * Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes 21 arguments in the order bind supplies them. Many neighbouring parameters share a type,
   * such as the RelativeLayout and ImageView pairs, so a reordering here or in bind would still
   * compile but would bind views to the wrong fields.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout mainAppointments, @NonNull ImageView mainAppointmentsIcon,
      @NonNull RelativeLayout mainBim, @NonNull ImageView mainBimIcon,
      @NonNull RelativeLayout mainEvents, @NonNull ImageView mainEventsIcon,
      @NonNull RelativeLayout mainIncidences, @NonNull ImageView mainIncidencesIcon,
      @NonNull RelativeLayout mainInformation, @NonNull ImageView mainInformationIcon,
      @NonNull RelativeLayout mainNews, @NonNull ImageView mainNewsIcon,
      @NonNull RelativeLayout mainPickup, @NonNull ImageView mainPickupIcon,
      @NonNull RelativeLayout mainTourism, @NonNull ImageView mainTourismIcon,
      @NonNull ImageView mainTransparecencyIcon, @NonNull RelativeLayout mainTransparency,
      @NonNull DrawerLayout navigationDrawerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainAppointments = mainAppointments;
    this.mainAppointmentsIcon = mainAppointmentsIcon;
    this.mainBim = mainBim;
    this.mainBimIcon = mainBimIcon;
    this.mainEvents = mainEvents;
    this.mainEventsIcon = mainEventsIcon;
    this.mainIncidences = mainIncidences;
    this.mainIncidencesIcon = mainIncidencesIcon;
    this.mainInformation = mainInformation;
    this.mainInformationIcon = mainInformationIcon;
    this.mainNews = mainNews;
    this.mainNewsIcon = mainNewsIcon;
    this.mainPickup = mainPickup;
    this.mainPickupIcon = mainPickupIcon;
    this.mainTourism = mainTourism;
    this.mainTourismIcon = mainTourismIcon;
    this.mainTransparecencyIcon = mainTransparecencyIcon;
    this.mainTransparency = mainTransparency;
    this.navigationDrawerLayout = navigationDrawerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below attaches instead. That means parent
    // must be non-null whenever attachToParent is true, and the root can still use the parent's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every break in this block exits to the error path below, with id holding the id of the
    // lookup that just failed; normal completion always returns from inside the block.
    missingId: {
      // Lookups go container first, then icon, for each entry. If several views are missing, only
      // the first in this order is reported.
      id = R.id.main_appointments;
      RelativeLayout mainAppointments = ViewBindings.findChildViewById(rootView, id);
      if (mainAppointments == null) {
        break missingId;
      }

      id = R.id.main_appointments_icon;
      ImageView mainAppointmentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainAppointmentsIcon == null) {
        break missingId;
      }

      id = R.id.main_bim;
      RelativeLayout mainBim = ViewBindings.findChildViewById(rootView, id);
      if (mainBim == null) {
        break missingId;
      }

      id = R.id.main_bim_icon;
      ImageView mainBimIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainBimIcon == null) {
        break missingId;
      }

      id = R.id.main_events;
      RelativeLayout mainEvents = ViewBindings.findChildViewById(rootView, id);
      if (mainEvents == null) {
        break missingId;
      }

      id = R.id.main_events_icon;
      ImageView mainEventsIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainEventsIcon == null) {
        break missingId;
      }

      id = R.id.main_incidences;
      RelativeLayout mainIncidences = ViewBindings.findChildViewById(rootView, id);
      if (mainIncidences == null) {
        break missingId;
      }

      id = R.id.main_incidences_icon;
      ImageView mainIncidencesIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIncidencesIcon == null) {
        break missingId;
      }

      id = R.id.main_information;
      RelativeLayout mainInformation = ViewBindings.findChildViewById(rootView, id);
      if (mainInformation == null) {
        break missingId;
      }

      id = R.id.main_information_icon;
      ImageView mainInformationIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainInformationIcon == null) {
        break missingId;
      }

      id = R.id.main_news;
      RelativeLayout mainNews = ViewBindings.findChildViewById(rootView, id);
      if (mainNews == null) {
        break missingId;
      }

      id = R.id.main_news_icon;
      ImageView mainNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainNewsIcon == null) {
        break missingId;
      }

      id = R.id.main_pickup;
      RelativeLayout mainPickup = ViewBindings.findChildViewById(rootView, id);
      if (mainPickup == null) {
        break missingId;
      }

      id = R.id.main_pickup_icon;
      ImageView mainPickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainPickupIcon == null) {
        break missingId;
      }

      id = R.id.main_tourism;
      RelativeLayout mainTourism = ViewBindings.findChildViewById(rootView, id);
      if (mainTourism == null) {
        break missingId;
      }

      id = R.id.main_tourism_icon;
      ImageView mainTourismIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainTourismIcon == null) {
        break missingId;
      }

      // Here the icon is looked up before its container, unlike the other pairs. If both are
      // absent, the icon's id is the one reported.
      id = R.id.main_transparecency_icon;
      ImageView mainTransparecencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainTransparecencyIcon == null) {
        break missingId;
      }

      id = R.id.main_transparency;
      RelativeLayout mainTransparency = ViewBindings.findChildViewById(rootView, id);
      if (mainTransparency == null) {
        break missingId;
      }

      // No lookup is made, so this step can never reach the error path. It reuses the root, and id
      // still holds R.id.main_transparency until the next assignment.
      DrawerLayout navigationDrawerLayout = (DrawerLayout) rootView;

      id = R.id.toolbar;
      // A view with this id of another class fails with ClassCastException on assignment rather
      // than reaching the missing-view path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 19 lookups return non-null. A root that is not a DrawerLayout fails
      // this cast with ClassCastException, although the earlier cast to navigationDrawerLayout
      // would already have thrown.
      return new ActivityMainBinding((DrawerLayout) rootView, mainAppointments,
          mainAppointmentsIcon, mainBim, mainBimIcon, mainEvents, mainEventsIcon, mainIncidences,
          mainIncidencesIcon, mainInformation, mainInformationIcon, mainNews, mainNewsIcon,
          mainPickup, mainPickupIcon, mainTourism, mainTourismIcon, mainTransparecencyIcon,
          mainTransparency, navigationDrawerLayout, toolbar);
    }
    // For example, if everything up to main_news_icon is found but main_pickup is not, id holds
    // R.id.main_pickup. The message reads "Missing required view with ID: " plus that resource
    // name, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
