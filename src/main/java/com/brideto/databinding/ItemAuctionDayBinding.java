/*
 * Binds an auction-day block rooted in a LinearLayout: a booking MaterialButton, a RecyclerView of
 * dates, an extra-info LinearLayout with its TextView, and two location texts. Both inflate
 * overloads build the tree from item_auction_day and route it through bind. bind resolves the six
 * views in a fixed order and throws on the first missing one, so a returned binding has every
 * field populated. The RecyclerView is exposed as found; this class sets no adapter or layout
 * manager on it.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public final class ItemAuctionDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bookAppointmentButton;

  @NonNull
  public final RecyclerView datesRecyclerView;

  /**
   * A child layout distinct from the root even though both are LinearLayouts; it is found by id,
   * while the root comes from the cast in bind.
   */
  @NonNull
  public final LinearLayout extraInfoLayout;

  @NonNull
  public final TextView extraInfoTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView locationTypeTextView;

  private ItemAuctionDayBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bookAppointmentButton, @NonNull RecyclerView datesRecyclerView,
      @NonNull LinearLayout extraInfoLayout, @NonNull TextView extraInfoTextView,
      @NonNull TextView locationTextView, @NonNull TextView locationTypeTextView) {
    this.rootView = rootView;
    this.bookAppointmentButton = bookAppointmentButton;
    this.datesRecyclerView = datesRecyclerView;
    this.extraInfoLayout = extraInfoLayout;
    this.extraInfoTextView = extraInfoTextView;
    this.locationTextView = locationTextView;
    this.locationTypeTextView = locationTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent, so the caller later adds getRoot() to whatever container shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params that match that parent.
    View root = inflater.inflate(R.layout.item_auction_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static ItemAuctionDayBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id still naming that view.
    int id;
    missingId: {
      id = R.id.book_appointment_button;
      MaterialButton bookAppointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (bookAppointmentButton == null) {
        break missingId;
      }

      id = R.id.dates_recycler_view;
      // MaterialButton and RecyclerView come from libraries rather than the framework, but the
      // lookup treats them the same: only the id and the assigned class must match the layout.
      RecyclerView datesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (datesRecyclerView == null) {
        break missingId;
      }

      id = R.id.extra_info_layout;
      LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      id = R.id.extra_info_text_view;
      TextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.location_type_text_view;
      TextView locationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTypeTextView == null) {
        break missingId;
      }

      // The cast assumes item_auction_day's root element is a LinearLayout; any other root raises
      // ClassCastException after all lookups have passed.
      return new ItemAuctionDayBinding((LinearLayout) rootView, bookAppointmentButton,
          datesRecyclerView, extraInfoLayout, extraInfoTextView, locationTextView,
          locationTypeTextView);
    }
    // Example: without the booking button the message is "Missing required view with ID:
    // com.brideto:id/book_appointment_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
