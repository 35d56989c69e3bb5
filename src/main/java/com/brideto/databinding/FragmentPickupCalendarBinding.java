/*
 * Wraps the fragment_pickup_calendar layout: a swipe-refresh list plus an empty-state group of
 * image, title and text. inflate creates the tree from that layout and hands it to bind. bind
 * looks up each child by id in a fixed order and builds the binding through the private
 * constructor. If any view is absent, no binding is returned and bind throws with the missing id's
 * name.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentPickupCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTextTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPickupCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emptyImageView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTextTextView, @NonNull TextView emptyTitleTextView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptyTextTextView = emptyTextTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout parameters
    // while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_pickup_calendar, parent, false);
    // If attachToParent is true, parent must be non-null; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a lookup failure in bind leaves it already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPickupCalendarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only the first missing view is
      // ever reported. With empty_image_view and empty_layout present and empty_text_text_view
      // missing, the title and list lookups are skipped.
      id = R.id.empty_image_view;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text_text_view;
      TextView emptyTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTextView == null) {
        break missingId;
      }

      id = R.id.empty_title_text_view;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      // Uses the snake_case ids recycler_view and swipe_refresh_layout, mapped to the camel-case
      // fields recyclerView and swipeRefreshLayout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root; a different root type raises ClassCastException here
      // instead of the missing-view exception.
      return new FragmentPickupCalendarBinding((FrameLayout) rootView, emptyImageView, emptyLayout,
          emptyTextTextView, emptyTitleTextView, recyclerView, swipeRefreshLayout);
    }
    // Only reachable by a break, when id names the lookup that returned null. getResourceName
    // turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
