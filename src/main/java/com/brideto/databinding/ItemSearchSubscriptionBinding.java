/*
 * Holds typed references to the views of the item_search_subscription layout so callers can reach
 * them without repeated lookups. inflate creates the layout from a LayoutInflater and hands the
 * new root to bind, which finds each required child by id and builds the immutable holder. bind
 * can also be called directly on a view inflated elsewhere. The first child that cannot be found
 * stops binding with a NullPointerException naming that id, so a layout edit that drops or renames
 * one of these ids fails at bind time rather than later.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemSearchSubscriptionBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. parentLayout refers to this same object, because bind
   * casts the root instead of looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final TextView resultsTextView;

  @NonNull
  public final TextView resultsTextView2;

  @NonNull
  public final TextView titleTextView;

  private ItemSearchSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceTextView, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageButton removeButton, @NonNull TextView resultsTextView,
      @NonNull TextView resultsTextView2, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.distanceTextView = distanceTextView;
    this.parentLayout = parentLayout;
    this.removeButton = removeButton;
    this.resultsTextView = resultsTextView;
    this.resultsTextView2 = resultsTextView2;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params while
    // the returned view stays the layout root, which bind needs. Attaching is done below, and with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_search_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSubscriptionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.distance_text_view;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      // The root itself serves as parentLayout. A root that is not a ConstraintLayout throws
      // ClassCastException here, after distance_text_view has already been found.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.remove_button;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.results_text_view;
      TextView resultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsTextView == null) {
        break missingId;
      }

      id = R.id.results_text_view_2;
      TextView resultsTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (resultsTextView2 == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemSearchSubscriptionBinding((ConstraintLayout) rootView, distanceTextView,
          parentLayout, removeButton, resultsTextView, resultsTextView2, titleTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
