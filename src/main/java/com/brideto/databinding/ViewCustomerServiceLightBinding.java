/*
 * Binds the view_customer_service_light layout, which has the same child ids and types as the
 * customer service binding: two TextViews and the sendMessage and viewFAQ MaterialButtons under a
 * LinearLayout root. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind locates the children one by one and exits the labeled block at the
 * first absent id, turning that id into a resource name for a NullPointerException. Only a full
 * set reaches the private constructor.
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

public final class ViewCustomerServiceLightBinding implements ViewBinding {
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

  private ViewCustomerServiceLightBinding(@NonNull final LinearLayout rootView,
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
  public static ViewCustomerServiceLightBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerServiceLightBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // This inflate path differs from the non-light one only in its layout resource. With
    // attachToParent false, parent may be null.
    final View root = inflater.inflate(R.layout.view_customer_service_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerServiceLightBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If customerServiceTitle exists but sendMessage does not, id is R.id.sendMessage at the break
    // and the message names sendMessage. In that case viewFAQ is never looked up.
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

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ViewCustomerServiceLightBinding((LinearLayout) rootView,
          customerServiceDescription, customerServiceTitle, sendMessage, viewFAQ);
    }
    // The exception type is NullPointerException even though the cause is a missing child, so
    // callers catching layout errors must catch that type.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
