/*
 * Holds the views of the item_checkout_hint layout: one hint text view plus the LinearLayout root,
 * which is exposed both by getRoot and as parentLayout. inflate creates the layout, and bind looks
 * up the hint view, failing with its resource name if it is absent.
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

public final class ItemCheckoutHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final LinearLayout parentLayout;

  private ItemCheckoutHintBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTextView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.hintTextView = hintTextView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so that it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    missingId: {
      // hint_text_view is the only lookup, so it is the only id this method can report as missing.
      id = R.id.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      // The root is reused as parentLayout rather than searched for.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new ItemCheckoutHintBinding((LinearLayout) rootView, hintTextView, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
