/*
 * Collects typed references to every view of the layout_bid_breakdown layout: a LinearLayout root,
 * row containers, four animateLayout blocks, and pairs of TextViews where each value view has a
 * matching Entitlement view. inflate creates the layout and passes its root to bind, which
 * resolves each id in turn and returns the holder only when all of them exist. Callers that fill
 * or animate the breakdown reach the views through these final fields. The binding itself sets no
 * text and holds no state beyond the references.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class LayoutBidBreakdownBinding implements ViewBinding {
  /**
   * Root of the layout. layoutBidBreakdown refers to the same LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row containers differ in class: this one is a LinearLayout, while totalRow,
   * vatExcludedRow, vatOnAdditionalCostsRow and vehicleTaxRow are ConstraintLayouts, so any casts
   * or layout params applied to them must match.
   */
  @NonNull
  public final LinearLayout additionalCostsRow;

  /**
   * animateLayout1 to animateLayout4 use camelCase resource ids, unlike the snake_case row ids.
   * The field names come out in camelCase either way.
   */
  @NonNull
  public final ConstraintLayout animateLayout1;

  @NonNull
  public final ConstraintLayout animateLayout2;

  @NonNull
  public final ConstraintLayout animateLayout3;

  @NonNull
  public final ConstraintLayout animateLayout4;

  /**
   * Not a child: bind assigns the root itself here, because the lookup helper only searches below
   * the root.
   */
  @NonNull
  public final LinearLayout layoutBidBreakdown;

  /**
   * The TextViews pair up by name, each value view with an Entitlement view, as textViewTaxes with
   * textViewTaxesEntitlement. bind resolves each pair back to back.
   */
  @NonNull
  public final TextView textViewAuctionCost;

  @NonNull
  public final TextView textViewAuctionCostEntitlement;

  @NonNull
  public final TextView textViewTaxes;

  @NonNull
  public final TextView textViewTaxesEntitlement;

  @NonNull
  public final TextView textViewTotalAmount;

  @NonNull
  public final TextView textViewTotalEntitlement;

  /**
   * This field uses the singular Cost while its partner uses the plural Costs. Both spellings
   * match the resource ids used in bind, so renaming one side means changing the layout id as
   * well.
   */
  @NonNull
  public final TextView textViewVatOnAdditionalCostEntitlement;

  @NonNull
  public final TextView textViewVatOnAdditionalCosts;

  @NonNull
  public final TextView textViewVatOnAuctionCost;

  @NonNull
  public final TextView textViewVatOnAuctionCostEntitlement;

  @NonNull
  public final TextView textViewVehicleTax;

  @NonNull
  public final TextView textViewVehicleTaxEntitlement;

  @NonNull
  public final TextView textViewYourBid;

  @NonNull
  public final TextView textViewYourBidEntitlement;

  @NonNull
  public final ConstraintLayout totalRow;

  @NonNull
  public final ConstraintLayout vatExcludedRow;

  @NonNull
  public final ConstraintLayout vatOnAdditionalCostsRow;

  @NonNull
  public final ConstraintLayout vehicleTaxRow;

  /**
   * Receives views that bind has already resolved, in the same order bind lists them. All are
   * non-null, because bind breaks out before construction if any lookup fails.
   */
  private LayoutBidBreakdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalCostsRow, @NonNull ConstraintLayout animateLayout1,
      @NonNull ConstraintLayout animateLayout2, @NonNull ConstraintLayout animateLayout3,
      @NonNull ConstraintLayout animateLayout4, @NonNull LinearLayout layoutBidBreakdown,
      @NonNull TextView textViewAuctionCost, @NonNull TextView textViewAuctionCostEntitlement,
      @NonNull TextView textViewTaxes, @NonNull TextView textViewTaxesEntitlement,
      @NonNull TextView textViewTotalAmount, @NonNull TextView textViewTotalEntitlement,
      @NonNull TextView textViewVatOnAdditionalCostEntitlement,
      @NonNull TextView textViewVatOnAdditionalCosts, @NonNull TextView textViewVatOnAuctionCost,
      @NonNull TextView textViewVatOnAuctionCostEntitlement,
      @NonNull TextView textViewVehicleTax, @NonNull TextView textViewVehicleTaxEntitlement,
      @NonNull TextView textViewYourBid, @NonNull TextView textViewYourBidEntitlement,
      @NonNull ConstraintLayout totalRow, @NonNull ConstraintLayout vatExcludedRow,
      @NonNull ConstraintLayout vatOnAdditionalCostsRow,
      @NonNull ConstraintLayout vehicleTaxRow) {
    this.rootView = rootView;
    this.additionalCostsRow = additionalCostsRow;
    this.animateLayout1 = animateLayout1;
    this.animateLayout2 = animateLayout2;
    this.animateLayout3 = animateLayout3;
    this.animateLayout4 = animateLayout4;
    this.layoutBidBreakdown = layoutBidBreakdown;
    this.textViewAuctionCost = textViewAuctionCost;
    this.textViewAuctionCostEntitlement = textViewAuctionCostEntitlement;
    this.textViewTaxes = textViewTaxes;
    this.textViewTaxesEntitlement = textViewTaxesEntitlement;
    this.textViewTotalAmount = textViewTotalAmount;
    this.textViewTotalEntitlement = textViewTotalEntitlement;
    this.textViewVatOnAdditionalCostEntitlement = textViewVatOnAdditionalCostEntitlement;
    this.textViewVatOnAdditionalCosts = textViewVatOnAdditionalCosts;
    this.textViewVatOnAuctionCost = textViewVatOnAuctionCost;
    this.textViewVatOnAuctionCostEntitlement = textViewVatOnAuctionCostEntitlement;
    this.textViewVehicleTax = textViewVehicleTax;
    this.textViewVehicleTaxEntitlement = textViewVehicleTaxEntitlement;
    this.textViewYourBid = textViewYourBid;
    this.textViewYourBidEntitlement = textViewYourBidEntitlement;
    this.totalRow = totalRow;
    this.vatExcludedRow = vatExcludedRow;
    this.vatOnAdditionalCostsRow = vatOnAdditionalCostsRow;
    this.vehicleTaxRow = vehicleTaxRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBidBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBidBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the inflater returns the layout root rather
    // than the parent, which is what bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_bid_breakdown, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBidBreakdownBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check breaks out it still names the missing
    // view.
    int id;
    // Lookups run in alphabetical order of field name, so the error names the alphabetically first
    // absent view. For example, if both vat_excluded_row and vehicle_tax_row are absent,
    // vat_excluded_row is reported.
    missingId: {
      // The helper searches the subtrees under the root, so a view nested inside another container
      // is still found.
      id = R.id.additional_costs_row;
      LinearLayout additionalCostsRow = ViewBindings.findChildViewById(rootView, id);
      if (additionalCostsRow == null) {
        break missingId;
      }

      id = R.id.animateLayout1;
      ConstraintLayout animateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout1 == null) {
        break missingId;
      }

      id = R.id.animateLayout2;
      ConstraintLayout animateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout2 == null) {
        break missingId;
      }

      id = R.id.animateLayout3;
      ConstraintLayout animateLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout3 == null) {
        break missingId;
      }

      id = R.id.animateLayout4;
      ConstraintLayout animateLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout4 == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, after the row and animateLayout
      // lookups above have already succeeded.
      LinearLayout layoutBidBreakdown = (LinearLayout) rootView;

      // From here on, each of the fourteen TextViews is required in the same way. Dropping any one
      // of them from the layout makes every bind of this layout fail.
      id = R.id.textViewAuctionCost;
      TextView textViewAuctionCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuctionCost == null) {
        break missingId;
      }

      id = R.id.textViewAuctionCostEntitlement;
      TextView textViewAuctionCostEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuctionCostEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewTaxes;
      TextView textViewTaxes = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaxes == null) {
        break missingId;
      }

      id = R.id.textViewTaxesEntitlement;
      TextView textViewTaxesEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaxesEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.textViewTotalEntitlement;
      TextView textViewTotalEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewVatOnAdditionalCostEntitlement;
      TextView textViewVatOnAdditionalCostEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatOnAdditionalCostEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewVatOnAdditionalCosts;
      TextView textViewVatOnAdditionalCosts = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatOnAdditionalCosts == null) {
        break missingId;
      }

      id = R.id.textViewVatOnAuctionCost;
      TextView textViewVatOnAuctionCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatOnAuctionCost == null) {
        break missingId;
      }

      id = R.id.textViewVatOnAuctionCostEntitlement;
      TextView textViewVatOnAuctionCostEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatOnAuctionCostEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewVehicleTax;
      TextView textViewVehicleTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleTax == null) {
        break missingId;
      }

      id = R.id.textViewVehicleTaxEntitlement;
      TextView textViewVehicleTaxEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleTaxEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewYourBid;
      TextView textViewYourBid = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourBid == null) {
        break missingId;
      }

      id = R.id.textViewYourBidEntitlement;
      TextView textViewYourBidEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourBidEntitlement == null) {
        break missingId;
      }

      // Row containers come last, so a missing row is reported only after every TextView above was
      // found.
      id = R.id.total_row;
      ConstraintLayout totalRow = ViewBindings.findChildViewById(rootView, id);
      if (totalRow == null) {
        break missingId;
      }

      id = R.id.vat_excluded_row;
      ConstraintLayout vatExcludedRow = ViewBindings.findChildViewById(rootView, id);
      if (vatExcludedRow == null) {
        break missingId;
      }

      id = R.id.vat_on_additional_costs_row;
      ConstraintLayout vatOnAdditionalCostsRow = ViewBindings.findChildViewById(rootView, id);
      if (vatOnAdditionalCostsRow == null) {
        break missingId;
      }

      id = R.id.vehicle_tax_row;
      ConstraintLayout vehicleTaxRow = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTaxRow == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and layoutBidBreakdown are the same
      // instance.
      return new LayoutBidBreakdownBinding((LinearLayout) rootView, additionalCostsRow,
          animateLayout1, animateLayout2, animateLayout3, animateLayout4, layoutBidBreakdown,
          textViewAuctionCost, textViewAuctionCostEntitlement, textViewTaxes,
          textViewTaxesEntitlement, textViewTotalAmount, textViewTotalEntitlement,
          textViewVatOnAdditionalCostEntitlement, textViewVatOnAdditionalCosts,
          textViewVatOnAuctionCost, textViewVatOnAuctionCostEntitlement, textViewVehicleTax,
          textViewVehicleTaxEntitlement, textViewYourBid, textViewYourBidEntitlement, totalRow,
          vatExcludedRow, vatOnAdditionalCostsRow, vehicleTaxRow);
    }
    // getResourceName gives the full resource name of the missing id for the message. It throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
