/*
 * Binds the view_customer_service layout: a LinearLayout root holding a description and a title
 * TextView plus sendMessage and viewFAQ MaterialButtons. Inflation goes through the three-argument
 * inflate, which calls bind on the fresh root; bind can also wrap a root created elsewhere. bind
 * fetches the four children by id in a fixed order and stops at the first absent one, throwing
 * with its name. Otherwise it hands all of them to the private constructor, so every public field
 * is non-null once construction succeeds.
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

public final class ViewCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerServiceDescription;

  @NonNull
  public final TextView customerServiceTitle;

  @NonNull
  public final MaterialButton sendMessage;

  @NonNull
  public final MaterialButton viewFAQ;

  private ViewCustomerServiceBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView customerServiceDescription,
      @NonNull final TextView customerServiceTitle, @NonNull final MaterialButton sendMessage,
      @NonNull final MaterialButton viewFAQ) {
    this.rootView = rootView;
    this.customerServiceDescription = customerServiceDescription;
    this.customerServiceTitle = customerServiceTitle;
    this.sendMessage = sendMessage;
    this.viewFAQ = viewFAQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerServiceBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerServiceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards gives the same tree as
    // letting the inflater attach. It also ensures bind receives the layout's root rather than the
    // parent.
    final View root = inflater.inflate(R.layout.view_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerServiceBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The checks run customerServiceDescription, customerServiceTitle, sendMessage, viewFAQ, and
    // only the first missing one is reported.
    missingId: {
      id = R.id.customerServiceDescription;
      final TextView customerServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceDescription == null) {
        break missingId;
      }

      id = R.id.customerServiceTitle;
      final TextView customerServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTitle == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      final MaterialButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.viewFAQ;
      final MaterialButton viewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (viewFAQ == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ViewCustomerServiceBinding((LinearLayout) rootView, customerServiceDescription,
          customerServiceTitle, sendMessage, viewFAQ);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
