/*
 * Holds the two text views of the item_cost_breakdown layout under a RelativeLayout root. inflate
 * creates the layout and passes the root to bind. bind looks up textViewAdditionalCost and then
 * textViewAdditionalCostEntitlement, throwing a NullPointerException that names the first one
 * missing.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemCostBreakdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewAdditionalCost;

  @NonNull
  public final TextView textViewAdditionalCostEntitlement;

  private ItemCostBreakdownBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewAdditionalCost,
      @NonNull TextView textViewAdditionalCostEntitlement) {
    this.rootView = rootView;
    this.textViewAdditionalCost = textViewAdditionalCost;
    this.textViewAdditionalCostEntitlement = textViewAdditionalCostEntitlement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cost_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostBreakdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    missingId: {
      // If this view is absent, the second lookup never runs and this id is the one reported.
      id = R.id.textViewAdditionalCost;
      TextView textViewAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdditionalCost == null) {
        break missingId;
      }

      // Reached only when the first view exists, so a failure here names the entitlement view.
      id = R.id.textViewAdditionalCostEntitlement;
      TextView textViewAdditionalCostEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdditionalCostEntitlement == null) {
        break missingId;
      }

      // Both views were found; the root must be a RelativeLayout for this cast.
      return new ItemCostBreakdownBinding((RelativeLayout) rootView, textViewAdditionalCost,
          textViewAdditionalCostEntitlement);
    }
    // The message combines a fixed prefix with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
