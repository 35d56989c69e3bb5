/*
 * Binds a header layout's eight child views, including a SwitchCompat and a ConstraintLayout
 * Guideline, to typed fields. inflate puts the content straight into a parent that the caller
 * supplies and binds that parent, so the root is the caller's own container. bind checks every
 * view in a fixed order and throws at the first one missing; only a complete set produces an
 * instance.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemMyLotsHeaderBinding implements ViewBinding {
  /**
   * Typed as View because it is the caller's parent, not a view inflated by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView dismissButton;

  /**
   * A Guideline is a View, so it is looked up and required like the visible children; a layout
   * without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView instantBidHowButton;

  @NonNull
  public final SwitchCompat instantBidSwitch;

  @NonNull
  public final LinearLayout instantBidding;

  @NonNull
  public final TextView lotCountTextView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  private ItemMyLotsHeaderBinding(@NonNull View rootView, @NonNull ImageView dismissButton,
      @NonNull Guideline guideline, @NonNull TextView instantBidHowButton,
      @NonNull SwitchCompat instantBidSwitch, @NonNull LinearLayout instantBidding,
      @NonNull TextView lotCountTextView, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.guideline = guideline;
    this.instantBidHowButton = instantBidHowButton;
    this.instantBidSwitch = instantBidSwitch;
    this.instantBidding = instantBidding;
    this.lotCountTextView = lotCountTextView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLotsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate attaches the new content to parent; the inflated view it
    // returns is not kept because lookups go through parent.
    inflater.inflate(R.layout.item_my_lots_header, parent);
    // Binding parent means lookups search all of its descendants, including any children it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static ItemMyLotsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order; if both dismiss_button and status_text_view are absent, the
      // exception names dismiss_button.
      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.instant_bid_how_button;
      TextView instantBidHowButton = ViewBindings.findChildViewById(rootView, id);
      if (instantBidHowButton == null) {
        break missingId;
      }

      id = R.id.instant_bid_switch;
      // findChildViewById is generic, so a view with this ID that is not a SwitchCompat throws
      // ClassCastException on assignment instead of reaching the missing-view message.
      SwitchCompat instantBidSwitch = ViewBindings.findChildViewById(rootView, id);
      if (instantBidSwitch == null) {
        break missingId;
      }

      id = R.id.instant_bidding;
      LinearLayout instantBidding = ViewBindings.findChildViewById(rootView, id);
      if (instantBidding == null) {
        break missingId;
      }

      id = R.id.lot_count_text_view;
      TextView lotCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotCountTextView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; five of them are TextViews or
      // LinearLayouts of the same type, so reordering them would compile but mix up fields.
      return new ItemMyLotsHeaderBinding(rootView, dismissButton, guideline, instantBidHowButton,
          instantBidSwitch, instantBidding, lotCountTextView, statusLayout, statusTextView);
    }
    // id still holds the failed lookup's ID when the block is left, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
