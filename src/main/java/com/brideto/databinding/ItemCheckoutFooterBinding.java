/*
 * Holds the views of the item_checkout_footer layout: a checkout button, a count text, an inner
 * parent layout and a title under a LinearLayout root. bind looks each child up in a fixed order
 * inside a labeled block. The first missing one breaks out to a NullPointerException that names
 * it, and the holder is built only when all four are found.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public final class ItemCheckoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView titleTextView;

  private ItemCheckoutFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton checkoutButton, @NonNull TextView countTextView,
      @NonNull LinearLayout parentLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.countTextView = countTextView;
    this.parentLayout = parentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below, and only when asked.
    View root = inflater.inflate(R.layout.item_checkout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    // For example, if count_text_view is absent, the break happens with id still set to it, so
    // checkout_button, which was already found, is not the one reported.
    missingId: {
      id = R.id.checkout_button;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.count_text_view;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      // Here parent_layout is a child looked up by id, not the root itself.
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ItemCheckoutFooterBinding((LinearLayout) rootView, checkoutButton, countTextView,
          parentLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
