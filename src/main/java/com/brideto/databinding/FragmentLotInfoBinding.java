/*
 * Maps the views of the fragment_lot_info layout onto typed, final fields, so callers reach each
 * view without their own ID lookups. A binding comes either from inflate, which inflates the
 * layout and passes the new root to bind, or from calling bind directly on a root that is already
 * inflated. bind looks up each required child by ID in a fixed order and builds the instance only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first missing
 * ID. Every field is final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from.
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
 * Exposes 16 public view references: seven LinearLayouts and nine TextViews, one of which is the
 * root itself.
 */
public final class FragmentLotInfoBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as LinearLayout; bind casts the root to that
   * type, so a layout whose root is another view class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout auctionLinkLayout;

  @NonNull
  public final LinearLayout deliveryTimeLayout;

  /**
   * Not found by ID: bind stores the root view here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout linearLayoutQuickInfo;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout pickupDaysLayout;

  @NonNull
  public final LinearLayout sellerLayout;

  /**
   * Found under R.id.supervision_layout, whose spelling differs from the field name; renaming that
   * ID in the layout needs the matching change in bind.
   */
  @NonNull
  public final LinearLayout supervisionLayout;

  @NonNull
  public final TextView supervisionTextView;

  @NonNull
  public final TextView textViewAuction;

  @NonNull
  public final TextView textViewDeliveryOptions;

  @NonNull
  public final TextView textViewDeliveryTime;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewLocationEntitlement;

  @NonNull
  public final TextView textViewLotCode;

  @NonNull
  public final TextView textViewPickupDate;

  @NonNull
  public final TextView textViewSeller;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private FragmentLotInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auctionLinkLayout, @NonNull LinearLayout deliveryTimeLayout,
      @NonNull LinearLayout linearLayoutQuickInfo, @NonNull LinearLayout locationLayout,
      @NonNull LinearLayout pickupDaysLayout, @NonNull LinearLayout sellerLayout,
      @NonNull LinearLayout supervisionLayout, @NonNull TextView supervisionTextView,
      @NonNull TextView textViewAuction, @NonNull TextView textViewDeliveryOptions,
      @NonNull TextView textViewDeliveryTime, @NonNull TextView textViewLocation,
      @NonNull TextView textViewLocationEntitlement, @NonNull TextView textViewLotCode,
      @NonNull TextView textViewPickupDate, @NonNull TextView textViewSeller) {
    this.rootView = rootView;
    this.auctionLinkLayout = auctionLinkLayout;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.linearLayoutQuickInfo = linearLayoutQuickInfo;
    this.locationLayout = locationLayout;
    this.pickupDaysLayout = pickupDaysLayout;
    this.sellerLayout = sellerLayout;
    this.supervisionLayout = supervisionLayout;
    this.supervisionTextView = supervisionTextView;
    this.textViewAuction = textViewAuction;
    this.textViewDeliveryOptions = textViewDeliveryOptions;
    this.textViewDeliveryTime = textViewDeliveryTime;
    this.textViewLocation = textViewLocation;
    this.textViewLocationEntitlement = textViewLocationEntitlement;
    this.textViewLotCode = textViewLotCode;
    this.textViewPickupDate = textViewPickupDate;
    this.textViewSeller = textViewSeller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached; the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so that this call returns the inflated view rather than the parent, and so that
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_lot_info, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and breaks out of this block on null.
    // After the block, id therefore names exactly the view that was missing. The success path
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.auctionLinkLayout;
      // A null result means no view with this ID exists under the root; control jumps to the throw
      // with id still holding R.id.auctionLinkLayout.
      LinearLayout auctionLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionLinkLayout == null) {
        break missingId;
      }

      id = R.id.deliveryTimeLayout;
      LinearLayout deliveryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLayout == null) {
        break missingId;
      }

      // The root itself fills this role, so it is cast rather than searched for, and needs no null
      // check because rootView is non-null.
      LinearLayout linearLayoutQuickInfo = (LinearLayout) rootView;

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.pickupDaysLayout;
      LinearLayout pickupDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupDaysLayout == null) {
        break missingId;
      }

      id = R.id.sellerLayout;
      LinearLayout sellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerLayout == null) {
        break missingId;
      }

      id = R.id.supervision_layout;
      LinearLayout supervisionLayout = ViewBindings.findChildViewById(rootView, id);
      if (supervisionLayout == null) {
        break missingId;
      }

      id = R.id.supervisionTextView;
      TextView supervisionTextView = ViewBindings.findChildViewById(rootView, id);
      if (supervisionTextView == null) {
        break missingId;
      }

      id = R.id.textViewAuction;
      TextView textViewAuction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuction == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryOptions;
      TextView textViewDeliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryOptions == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTime;
      TextView textViewDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTime == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewLocationEntitlement;
      TextView textViewLocationEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewLotCode;
      TextView textViewLotCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotCode == null) {
        break missingId;
      }

      id = R.id.textViewPickupDate;
      TextView textViewPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupDate == null) {
        break missingId;
      }

      id = R.id.textViewSeller;
      TextView textViewSeller = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeller == null) {
        break missingId;
      }

      // Reached only when all 15 ID lookups found a view. The root is cast again here and reaches
      // the constructor twice: as rootView and as linearLayoutQuickInfo.
      return new FragmentLotInfoBinding((LinearLayout) rootView, auctionLinkLayout,
          deliveryTimeLayout, linearLayoutQuickInfo, locationLayout, pickupDaysLayout, sellerLayout,
          supervisionLayout, supervisionTextView, textViewAuction, textViewDeliveryOptions,
          textViewDeliveryTime, textViewLocation, textViewLocationEntitlement, textViewLotCode,
          textViewPickupDate, textViewSeller);
    }
    // Reached only through a break. When several views are missing, only the first in lookup order
    // is reported: if textViewLotCode and textViewSeller are both absent, the message names
    // textViewLotCode. getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
