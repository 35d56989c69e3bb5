/*
 * Holds direct references to the views of the order row layout, with no data binding behind them.
 * inflate creates the layout and hands its root to bind, which looks up each required child by id
 * and throws on the first one that is absent; the constructor only stores the views found. Callers
 * then fill the views themselves through the public fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView expectedDateTextView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView lotNameTextView;

  @NonNull
  public final TextView lotNumberTextView;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView providerImageView;

  @NonNull
  public final TextView remarkTextView;

  @NonNull
  public final AppCompatButton returnsButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton trackAndTraceButton;

  @NonNull
  public final MaterialButton viewInvoiceButton;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonsLayout,
      @NonNull TextView codeTextView, @NonNull TextView expectedDateTextView,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView locationTextView,
      @NonNull TextView lotNameTextView, @NonNull TextView lotNumberTextView,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView providerImageView,
      @NonNull TextView remarkTextView, @NonNull AppCompatButton returnsButton,
      @NonNull TextView titleTextView, @NonNull MaterialButton trackAndTraceButton,
      @NonNull MaterialButton viewInvoiceButton) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.codeTextView = codeTextView;
    this.expectedDateTextView = expectedDateTextView;
    this.infoLayout = infoLayout;
    this.locationTextView = locationTextView;
    this.lotNameTextView = lotNameTextView;
    this.lotNumberTextView = lotNumberTextView;
    this.parentLayout = parentLayout;
    this.providerImageView = providerImageView;
    this.remarkTextView = remarkTextView;
    this.returnsButton = returnsButton;
    this.titleTextView = titleTextView;
    this.trackAndTraceButton = trackAndTraceButton;
    this.viewInvoiceButton = viewInvoiceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned view is the layout root and not the
    // parent, while the parent still supplies layout params; it is then added by hand only when
    // asked.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, and control then falls to the throw
    // below. Lookups run in field order, so with two views missing the message names the earlier
    // one, for example code_text_view before remark_text_view.
    missingId: {
      id = R.id.buttonsLayout;
      // ViewBindings.findChildViewById searches only below rootView, so a view with this id
      // elsewhere in the window is not found.
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.code_text_view;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.expected_date_text_view;
      TextView expectedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expectedDateTextView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.lot_name_text_view;
      TextView lotNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotNameTextView == null) {
        break missingId;
      }

      id = R.id.lot_number_text_view;
      TextView lotNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberTextView == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as parentLayout, and the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.provider_image_view;
      ImageView providerImageView = ViewBindings.findChildViewById(rootView, id);
      if (providerImageView == null) {
        break missingId;
      }

      id = R.id.remark_text_view;
      TextView remarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTextView == null) {
        break missingId;
      }

      id = R.id.returns_button;
      AppCompatButton returnsButton = ViewBindings.findChildViewById(rootView, id);
      if (returnsButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.track_and_trace_button;
      MaterialButton trackAndTraceButton = ViewBindings.findChildViewById(rootView, id);
      if (trackAndTraceButton == null) {
        break missingId;
      }

      id = R.id.view_invoice_button;
      MaterialButton viewInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null as the
      // constructor's @NonNull parameters require.
      return new ItemOrderBinding((ConstraintLayout) rootView, buttonsLayout, codeTextView,
          expectedDateTextView, infoLayout, locationTextView, lotNameTextView, lotNumberTextView,
          parentLayout, providerImageView, remarkTextView, returnsButton, titleTextView,
          trackAndTraceButton, viewInvoiceButton);
    }
    // Turns the id into its resource name so the message is readable, e.g.
    // "com.brideto:id/returns_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding never holds a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
