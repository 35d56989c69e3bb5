/*
 * Finds the interest group name text view inside an item_interest_group root and keeps both
 * references. inflate creates the layout and hands the root to bind. bind either returns the
 * binding or throws when the child is missing.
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

/**
 * Holds the views of item_interest_group that the code uses.
 */
public final class ItemInterestGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interestGroupName;

  private ItemInterestGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interestGroupName) {
    this.rootView = rootView;
    this.interestGroupName = interestGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params, and the view is
    // added separately afterwards. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interest_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.interest_group_name;
      TextView interestGroupName = ViewBindings.findChildViewById(rootView, id);
      if (interestGroupName == null) {
        // The labeled block is left by break only when the view is absent, which reaches the throw
        // with id still set.
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ItemInterestGroupBinding((LinearLayout) rootView, interestGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
