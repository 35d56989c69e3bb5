/*
 * Wraps the root LinearLayout of the item_faq_customer_service layout, which exposes no child
 * views. inflate creates the layout and passes it to bind. bind only checks for null and casts the
 * root.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideto.R;

public final class ItemFaqCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFaqCustomerServiceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_faq_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqCustomerServiceBinding bind(@NonNull View rootView) {
    // Fails fast with NullPointerException, because there are no child lookups that would surface
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a LinearLayout.
    return new ItemFaqCustomerServiceBinding((LinearLayout) rootView);
  }
}
