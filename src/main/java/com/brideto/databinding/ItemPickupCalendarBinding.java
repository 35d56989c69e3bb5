/*
 * Gives typed access to the views of the pickup calendar row, including the RecyclerView for
 * collection days. inflate produces the layout and passes its root to bind, which finds each
 * required child by id and throws if one is absent; no data is bound here, so callers fill the
 * views themselves.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemPickupCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView collectionDaysRecyclerView;

  @NonNull
  public final TextView homeDeliveryText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lotNumberTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemPickupCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collectionDaysRecyclerView, @NonNull TextView homeDeliveryText,
      @NonNull ImageView imageView, @NonNull TextView lotNumberTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.collectionDaysRecyclerView = collectionDaysRecyclerView;
    this.homeDeliveryText = homeDeliveryText;
    this.imageView = imageView;
    this.lotNumberTextView = lotNumberTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what comes back, with the parent, if any, still
    // supplying layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_pickup_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, with id still naming the view that was
    // not found; views are checked in field order.
    missingId: {
      id = R.id.collectionDaysRecyclerView;
      RecyclerView collectionDaysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionDaysRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeDeliveryText;
      TextView homeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (homeDeliveryText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lot_number_text_view;
      TextView lotNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemPickupCalendarBinding((LinearLayout) rootView, collectionDaysRecyclerView,
          homeDeliveryText, imageView, lotNumberTextView, titleTextView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
