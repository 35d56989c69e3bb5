/*
 * Binds an auction card whose root is a CardView, exposing its image, title, location, lot-count
 * and countdown texts, a VideoTourView, a FrameLayout, a guideline and an inner ConstraintLayout.
 * Inflation goes through the item_auction layout and then bind. bind alone also serves trees
 * inflated elsewhere, including the card nested in ItemAuctionInappBlockBinding, which calls it on
 * its card child. The nine lookups run in alphabetical id order and stop at the first absent view,
 * so all public fields are non-null in any instance that exists.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.VideoTourView;

public final class ItemAuctionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout buffer;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView lotsTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final VideoTourView threeDTour;

  @NonNull
  public final TextView titleTextView;

  private ItemAuctionBinding(@NonNull CardView rootView, @NonNull FrameLayout buffer,
      @NonNull Guideline centerGuideline, @NonNull TextView countdownTextView,
      @NonNull ImageView imageView, @NonNull TextView locationTextView,
      @NonNull TextView lotsTextView, @NonNull ConstraintLayout parentLayout,
      @NonNull VideoTourView threeDTour, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buffer = buffer;
    this.centerGuideline = centerGuideline;
    this.countdownTextView = countdownTextView;
    this.imageView = imageView;
    this.locationTextView = locationTextView;
    this.lotsTextView = lotsTextView;
    this.parentLayout = parentLayout;
    this.threeDTour = threeDTour;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not turn the root's layout attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the card right away with addView; the one-argument overload
    // passes false because its parent is null, and addView on null would throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id still naming that view.
    int id;
    missingId: {
      id = R.id.buffer;
      // Each found view is typed by the variable it is assigned to. If the layout puts a different
      // view class under this id, the assignment throws ClassCastException instead of reaching the
      // missing-view path.
      FrameLayout buffer = ViewBindings.findChildViewById(rootView, id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.countdown_text_view;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.lots_text_view;
      TextView lotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotsTextView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.three_d_tour;
      // The custom VideoTourView is checked the same way, so the layout must declare that class,
      // or a subclass, under three_d_tour.
      VideoTourView threeDTour = ViewBindings.findChildViewById(rootView, id);
      if (threeDTour == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookups. Swapping two TextView
      // arguments would still compile but would store each view in the wrong field.
      return new ItemAuctionBinding((CardView) rootView, buffer, centerGuideline, countdownTextView,
          imageView, locationTextView, lotsTextView, parentLayout, threeDTour, titleTextView);
    }
    // Example: a layout lacking the countdown text gives "Missing required view with ID:
    // com.brideto:id/countdown_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
