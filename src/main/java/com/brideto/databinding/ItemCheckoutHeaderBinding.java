/*
 * Holds the views of the item_checkout_header layout: a spinner, the frame around it and a title
 * under a LinearLayout root that also serves as parentLayout. bind finds the three children in
 * order inside a labeled block and throws, naming the first missing id, if any is absent.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemCheckoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final FrameLayout spinnerLayout;

  @NonNull
  public final TextView titleTextView;

  private ItemCheckoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull AppCompatSpinner spinner,
      @NonNull FrameLayout spinnerLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.spinner = spinner;
    this.spinnerLayout = spinnerLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    missingId: {
      // parentLayout is the root view itself, so it needs no lookup and can never be the missing
      // view; getRoot and parentLayout return the same object.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      // If spinner is absent, the later lookups never run.
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      FrameLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast to LinearLayout again for the root field.
      return new ItemCheckoutHeaderBinding((LinearLayout) rootView, parentLayout, spinner,
          spinnerLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name of the last id tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
