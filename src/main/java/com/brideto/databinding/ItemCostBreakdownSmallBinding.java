/*
 * Wraps one inflated item_cost_breakdown_small layout and exposes its two text views as typed
 * fields. The inflate overloads create the layout and then call bind, and bind can also be used on
 * a root that is already inflated. bind looks up each required child by id and builds an instance
 * only when every lookup succeeds, so it never returns a partly filled holder. Instances keep no
 * state beyond these view references.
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
 * Holds the views of item_cost_breakdown_small that the code uses.
 */
public final class ItemCostBreakdownSmallBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAdditionalCost;

  @NonNull
  public final TextView textViewAdditionalCostEntitlement;

  private ItemCostBreakdownSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAdditionalCost,
      @NonNull TextView textViewAdditionalCostEntitlement) {
    this.rootView = rootView;
    this.textViewAdditionalCost = textViewAdditionalCost;
    this.textViewAdditionalCostEntitlement = textViewAdditionalCostEntitlement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostBreakdownSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostBreakdownSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, and attaching is done by hand below. Passing
    // true would make inflate return the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_cost_breakdown_small, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostBreakdownSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // lines after the block turn that id into its name for the error.
    missingId: {
      id = R.id.text_view_additional_cost;
      TextView textViewAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdditionalCost == null) {
        break missingId;
      }

      id = R.id.text_view_additional_cost_entitlement;
      TextView textViewAdditionalCostEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdditionalCostEntitlement == null) {
        break missingId;
      }

      return new ItemCostBreakdownSmallBinding((LinearLayout) rootView, textViewAdditionalCost,
          textViewAdditionalCostEntitlement);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
