/*
 * Extends the AuctionItemCell binding for AuctionItemPromoCell. The superclass constructor binds
 * the shared cell fields first, then three lot preview images and an open-lots text view are bound
 * as required views. unbind clears the promo fields and then delegates to the superclass, which
 * clears the shared ones.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brideto.R;

public final class AuctionItemPromoCell_ViewBinding extends AuctionItemCell_ViewBinding {
  /**
   * A separate reference typed as the promo cell, because the superclass keeps its own private
   * target typed as AuctionItemCell.
   */
  private AuctionItemPromoCell target;

  public AuctionItemPromoCell_ViewBinding(AuctionItemPromoCell target, View source) {
    super(target, source);

    this.target = target;

    target.lotPreviewAImage = Utils.findRequiredViewAsType(source, R.id.lotAPreview, "field 'lotPreviewAImage'", ImageView.class);
    target.lotPreviewBImage = Utils.findRequiredViewAsType(source, R.id.lotBPreview, "field 'lotPreviewBImage'", ImageView.class);
    target.lotPreviewCImage = Utils.findRequiredViewAsType(source, R.id.lotCPreview, "field 'lotPreviewCImage'", ImageView.class);
    target.openLotsTextView = Utils.findRequiredViewAsType(source, R.id.openLotsTextView, "field 'openLotsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionItemPromoCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotPreviewAImage = null;
    target.lotPreviewBImage = null;
    target.lotPreviewCImage = null;
    target.openLotsTextView = null;

    // The superclass keeps its own target and runs its own already-cleared check.
    super.unbind();
  }
}
