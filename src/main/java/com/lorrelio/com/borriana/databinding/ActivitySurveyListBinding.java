/*
 * Wraps the activity_survey_list layout, whose LinearLayout root contains thirteen required views:
 * three Buttons, two WebViews, six TextViews, a ScrollView and an inner LinearLayout. Both inflate
 * methods end in bind, which resolves those ids in a fixed order. Bind constructs the binding only
 * once every view is found; otherwise it throws, naming the first id that was absent. The instance
 * keeps only final references fixed at construction.
 */
package com.lorrelio.com.borriana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrelio.com.borriana.R;

public final class ActivitySurveyListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the given view to LinearLayout, so a layout with another top
   * element type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null, because the private constructor is reached only from
   * bind after its null checks.
   */
  @NonNull
  public final Button pollButtonStart;

  @NonNull
  public final Button pollButtonSuggestions;

  @NonNull
  public final Button pollButtonSuggestionsNodata;

  @NonNull
  public final WebView pollDescription;

  @NonNull
  public final TextView pollEndDate;

  @NonNull
  public final LinearLayout pollInformationEmpty;

  @NonNull
  public final ScrollView pollInformationWrapper;

  @NonNull
  public final TextView pollStartDate;

  @NonNull
  public final TextView pollTitle;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final WebView webView;

  /**
   * Same-typed parameters sit side by side: three Buttons at the start, then TextViews before
   * webView. A reordered argument list would therefore still compile but would put views in the
   * wrong fields.
   */
  private ActivitySurveyListBinding(@NonNull LinearLayout rootView,
      @NonNull Button pollButtonStart, @NonNull Button pollButtonSuggestions,
      @NonNull Button pollButtonSuggestionsNodata, @NonNull WebView pollDescription,
      @NonNull TextView pollEndDate, @NonNull LinearLayout pollInformationEmpty,
      @NonNull ScrollView pollInformationWrapper, @NonNull TextView pollStartDate,
      @NonNull TextView pollTitle, @NonNull TextView textView11, @NonNull TextView textView111,
      @NonNull TextView textView12, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pollButtonStart = pollButtonStart;
    this.pollButtonSuggestions = pollButtonSuggestions;
    this.pollButtonSuggestionsNodata = pollButtonSuggestionsNodata;
    this.pollDescription = pollDescription;
    this.pollEndDate = pollEndDate;
    this.pollInformationEmpty = pollInformationEmpty;
    this.pollInformationWrapper = pollInformationWrapper;
    this.pollStartDate = pollStartDate;
    this.pollTitle = pollTitle;
    this.textView11 = textView11;
    this.textView111 = textView111;
    this.textView12 = textView12;
    this.webView = webView;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built from it. Attaching is
    // done below so that bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_survey_list, parent, false);
    // A true attachToParent requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Id is set before every lookup, so when a check breaks out of this labelled block, id still
    // holds the id that failed, and the error path below reports it.
    missingId: {
      id = R.id.poll_button_start;
      // findChildViewById searches the root's children in order and returns the first match. A
      // root that is not a ViewGroup makes every lookup null, so poll_button_start would be the id
      // reported.
      Button pollButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (pollButtonStart == null) {
        break missingId;
      }

      id = R.id.poll_button_suggestions;
      Button pollButtonSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (pollButtonSuggestions == null) {
        break missingId;
      }

      id = R.id.poll_button_suggestions_nodata;
      Button pollButtonSuggestionsNodata = ViewBindings.findChildViewById(rootView, id);
      if (pollButtonSuggestionsNodata == null) {
        break missingId;
      }

      id = R.id.poll_description;
      WebView pollDescription = ViewBindings.findChildViewById(rootView, id);
      if (pollDescription == null) {
        break missingId;
      }

      id = R.id.poll_end_date;
      TextView pollEndDate = ViewBindings.findChildViewById(rootView, id);
      if (pollEndDate == null) {
        break missingId;
      }

      id = R.id.poll_information_empty;
      LinearLayout pollInformationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (pollInformationEmpty == null) {
        break missingId;
      }

      id = R.id.poll_information_wrapper;
      // A view with this id that is not a ScrollView makes the assignment throw ClassCastException
      // rather than give null.
      ScrollView pollInformationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pollInformationWrapper == null) {
        break missingId;
      }

      id = R.id.poll_start_date;
      TextView pollStartDate = ViewBindings.findChildViewById(rootView, id);
      if (pollStartDate == null) {
        break missingId;
      }

      id = R.id.poll_title;
      TextView pollTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollTitle == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView111;
      // With textView111 and webView both absent, the break here leaves id at textView111. The
      // message names only that id, and webView's absence surfaces only once it is the first
      // missing view.
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The cast assumes the layout's top element is
      // a LinearLayout.
      return new ActivitySurveyListBinding((LinearLayout) rootView, pollButtonStart,
          pollButtonSuggestions, pollButtonSuggestionsNodata, pollDescription, pollEndDate,
          pollInformationEmpty, pollInformationWrapper, pollStartDate, pollTitle, textView11,
          textView111, textView12, webView);
    }
    // getResourceName converts the failing int id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
