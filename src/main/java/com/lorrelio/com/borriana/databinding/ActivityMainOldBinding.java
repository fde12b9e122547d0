/*
 * Gives typed access to the activity_main_old layout: a DrawerLayout root, a toolbar, and nine
 * LinearLayout entries. inflate builds the tree and passes it to bind. bind runs ten id lookups in
 * order and leaves the labeled block at the first null, throwing with that id's resource name.
 * When all are found, it casts the root, stores it both as rootView and as navigationDrawerLayout,
 * and constructs the binding.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivityMainOldBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a DrawerLayout, the same object held in navigationDrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Several of these ids also appear in activity_main; in this layout each must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout mainAppointments;

  @NonNull
  public final LinearLayout mainBim;

  @NonNull
  public final LinearLayout mainEvents;

  @NonNull
  public final LinearLayout mainIncidences;

  @NonNull
  public final LinearLayout mainInformation;

  @NonNull
  public final LinearLayout mainNews;

  @NonNull
  public final LinearLayout mainPharmacies;

  @NonNull
  public final LinearLayout mainPickup;

  @NonNull
  public final LinearLayout mainTourism;

  /**
   * Holds the root itself, not a looked-up child, so it is always the same object getRoot returns.
   */
  @NonNull
  public final DrawerLayout navigationDrawerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bind supplies these in exactly this order. Nine neighbouring parameters are all LinearLayout,
   * so a swapped argument would compile and quietly bind the wrong view.
   */
  private ActivityMainOldBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout mainAppointments, @NonNull LinearLayout mainBim,
      @NonNull LinearLayout mainEvents, @NonNull LinearLayout mainIncidences,
      @NonNull LinearLayout mainInformation, @NonNull LinearLayout mainNews,
      @NonNull LinearLayout mainPharmacies, @NonNull LinearLayout mainPickup,
      @NonNull LinearLayout mainTourism, @NonNull DrawerLayout navigationDrawerLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainAppointments = mainAppointments;
    this.mainBim = mainBim;
    this.mainEvents = mainEvents;
    this.mainIncidences = mainIncidences;
    this.mainInformation = mainInformation;
    this.mainNews = mainNews;
    this.mainPharmacies = mainPharmacies;
    this.mainPickup = mainPickup;
    this.mainTourism = mainTourism;
    this.navigationDrawerLayout = navigationDrawerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below, not by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainOldBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any break leaves id pointing at the view that was not found; successful completion returns
    // from inside the block and never reaches the throw.
    missingId: {
      id = R.id.main_appointments;
      LinearLayout mainAppointments = ViewBindings.findChildViewById(rootView, id);
      if (mainAppointments == null) {
        break missingId;
      }

      id = R.id.main_bim;
      LinearLayout mainBim = ViewBindings.findChildViewById(rootView, id);
      if (mainBim == null) {
        break missingId;
      }

      id = R.id.main_events;
      LinearLayout mainEvents = ViewBindings.findChildViewById(rootView, id);
      if (mainEvents == null) {
        break missingId;
      }

      id = R.id.main_incidences;
      LinearLayout mainIncidences = ViewBindings.findChildViewById(rootView, id);
      if (mainIncidences == null) {
        break missingId;
      }

      id = R.id.main_information;
      LinearLayout mainInformation = ViewBindings.findChildViewById(rootView, id);
      if (mainInformation == null) {
        break missingId;
      }

      id = R.id.main_news;
      LinearLayout mainNews = ViewBindings.findChildViewById(rootView, id);
      if (mainNews == null) {
        break missingId;
      }

      // The main_pharmacies lookup sits between news and pickup, so on multiple misses its
      // position in this order decides whether it is the one reported.
      id = R.id.main_pharmacies;
      LinearLayout mainPharmacies = ViewBindings.findChildViewById(rootView, id);
      if (mainPharmacies == null) {
        break missingId;
      }

      id = R.id.main_pickup;
      LinearLayout mainPickup = ViewBindings.findChildViewById(rootView, id);
      if (mainPickup == null) {
        break missingId;
      }

      id = R.id.main_tourism;
      LinearLayout mainTourism = ViewBindings.findChildViewById(rootView, id);
      if (mainTourism == null) {
        break missingId;
      }

      // No lookup here, so this line cannot send control to the error path; it throws
      // ClassCastException instead if the root is not a DrawerLayout.
      DrawerLayout navigationDrawerLayout = (DrawerLayout) rootView;

      id = R.id.toolbar;
      // A view with this id that is not an androidx Toolbar fails on assignment with
      // ClassCastException rather than through the missing-view path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all ten lookups return non-null, so every field of the new binding is
      // non-null.
      return new ActivityMainOldBinding((DrawerLayout) rootView, mainAppointments, mainBim,
          mainEvents, mainIncidences, mainInformation, mainNews, mainPharmacies, mainPickup,
          mainTourism, navigationDrawerLayout, toolbar);
    }
    // For example, if main_appointments through main_news are found but main_pharmacies is not, id
    // holds R.id.main_pharmacies. The thrown message names that resource, and pickup, tourism and
    // toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
