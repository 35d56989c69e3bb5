/*
 * Binds a LinearLayout holding an auction card and an InAppBlockWrapper. bind finds the card's
 * root view by id and hands it to ItemAuctionBinding.bind, so the nested card's nine children are
 * validated before the wrapper is looked up. The card field is therefore a full ItemAuctionBinding
 * rather than a bare view.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.InAppBlockWrapper;

public final class ItemAuctionInappBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemAuctionBinding card;

  @NonNull
  public final InAppBlockWrapper inAppBlock;

  private ItemAuctionInappBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAuctionBinding card, @NonNull InAppBlockWrapper inAppBlock) {
    this.rootView = rootView;
    this.card = card;
    this.inAppBlock = inAppBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionInappBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionInappBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auction_inapp_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionInappBlockBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id still naming that view.
    int id;
    missingId: {
      id = R.id.card;
      // Kept as a plain View; ItemAuctionBinding.bind does the CardView cast and its own lookups,
      // and throws its own error naming a missing inner id such as com.brideto:id/three_d_tour.
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // This call can throw before inAppBlock is checked, so a tree missing both an inner card
      // view and the wrapper reports the inner view.
      ItemAuctionBinding binding_card = ItemAuctionBinding.bind(card);

      id = R.id.inAppBlock;
      InAppBlockWrapper inAppBlock = ViewBindings.findChildViewById(rootView, id);
      if (inAppBlock == null) {
        break missingId;
      }

      // Only the outer root is cast here; the card binding already holds its CardView through its
      // own getRoot().
      return new ItemAuctionInappBlockBinding((LinearLayout) rootView, binding_card, inAppBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
