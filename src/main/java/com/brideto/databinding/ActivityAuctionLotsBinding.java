/*
 * Binds the auction lots screen layout to typed fields. inflate creates the view tree from
 * R.layout.activity_auction_lots. bind then tries twelve required ids in turn, turns the included
 * toolbar into a ToolbarBinding and reuses the root as mainContent. The private constructor only
 * stores what bind found, so a binding exists only when every lookup succeeds. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAuctionLotsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appBarContent;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This field holds only the container view; the fragment shown inside it is managed by the
   * fragment manager, not by this binding.
   */
  @NonNull
  public final FragmentContainerView auctionLotsFragment;

  @NonNull
  public final TextView deliveryTextView;

  @NonNull
  public final RelativeLayout detailsButton;

  /**
   * This is the same object as the root, assigned in bind without a lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * This is the binding of the included toolbar layout; its views are reached through that object.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final MaterialCardView tourCard;

  @NonNull
  public final TextView tourText;

  @NonNull
  public final ImageView tourThumbnail;

  /**
   * The constructor is private, so only bind creates instances, after it has checked that every
   * view exists.
   */
  private ActivityAuctionLotsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appBarContent, @NonNull AppBarLayout appbar,
      @NonNull FragmentContainerView auctionLotsFragment, @NonNull TextView deliveryTextView,
      @NonNull RelativeLayout detailsButton, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView statusTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull ToolbarBinding toolbarBinding,
      @NonNull MaterialCardView tourCard, @NonNull TextView tourText,
      @NonNull ImageView tourThumbnail) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.appbar = appbar;
    this.auctionLotsFragment = auctionLotsFragment;
    this.deliveryTextView = deliveryTextView;
    this.detailsButton = detailsButton;
    this.mainContent = mainContent;
    this.statusTextView = statusTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbarBinding = toolbarBinding;
    this.tourCard = tourCard;
    this.tourText = tourText;
    this.tourThumbnail = tourThumbnail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root already typed as CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAuctionLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below, so that inflate returns
    // the new root and not the parent.
    View root = inflater.inflate(R.layout.activity_auction_lots, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in field-name order, for example appBarContent before appbar, and the first one
   * not found decides the message.
   */
  @NonNull
  public static ActivityAuctionLotsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarContent;
      LinearLayout appBarContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarContent == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.auction_lots_fragment;
      FragmentContainerView auctionLotsFragment = ViewBindings.findChildViewById(rootView, id);
      if (auctionLotsFragment == null) {
        break missingId;
      }

      id = R.id.deliveryTextView;
      TextView deliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextView == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      RelativeLayout detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds the previous id. The cast fails with
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the toolbar's own children and can throw before tourCard is
      // tried.
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      id = R.id.tourCard;
      MaterialCardView tourCard = ViewBindings.findChildViewById(rootView, id);
      if (tourCard == null) {
        break missingId;
      }

      id = R.id.tour_text;
      TextView tourText = ViewBindings.findChildViewById(rootView, id);
      if (tourText == null) {
        break missingId;
      }

      id = R.id.tourThumbnail;
      ImageView tourThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tourThumbnail == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups returned a view.
      return new ActivityAuctionLotsBinding((CoordinatorLayout) rootView, appBarContent, appbar,
          auctionLotsFragment, deliveryTextView, detailsButton, mainContent, statusTextView,
          subtitleTextView, titleTextView, binding_toolbarBinding, tourCard, tourText,
          tourThumbnail);
    }
    // Yields a name such as "com.brideto:id/tourCard" for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
