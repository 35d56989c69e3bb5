/*
 * Holds the views of the item_checkout_order layout under a ConstraintLayout root that also serves
 * as parentLayout. These are a checkout button, date and price texts, a status text in two status
 * containers, and a title. inflate creates the layout and passes its root to bind, which looks up
 * seven children one after another in a labeled block. The first absent child ends the search with
 * a NullPointerException naming its id, and the holder is built only if all seven are found.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public final class ItemCheckoutOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView titleTextView;

  private ItemCheckoutOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkoutButton, @NonNull TextView dateTextView,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView priceTextView,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTextView,
      @NonNull LinearLayout statusView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.dateTextView = dateTextView;
    this.parentLayout = parentLayout;
    this.priceTextView = priceTextView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.statusView = statusView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that adding to parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: checkout_button
      // comes first and title_text_view last.
      id = R.id.checkout_button;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The root itself is used as parentLayout, so there is no lookup and no id to fail on.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // status_layout and status_view are separate LinearLayouts with distinct ids, and each must
      // exist on its own.
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All seven children were found; the root is cast to ConstraintLayout for the root field and
      // passed again as parentLayout.
      return new ItemCheckoutOrderBinding((ConstraintLayout) rootView, checkoutButton, dateTextView,
          parentLayout, priceTextView, statusLayout, statusTextView, statusView, titleTextView);
    }
    // For example, if only status_text_view is missing, id holds it at the break, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
