/*
 * Attaches an AuctionItemCell's fields to views found under the given root. Required views must
 * exist and have the expected type. The lot-count and location views are looked up as optional and
 * stay null when the layout lacks them. unbind clears every field once and throws
 * IllegalStateException if called again. No click listeners are set here, because the cell
 * registers its own in its constructor.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;

public class AuctionItemCell_ViewBinding implements Unbinder {
  private AuctionItemCell target;

  public AuctionItemCell_ViewBinding(AuctionItemCell target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'contentView'", ConstraintLayout.class);
    target.auctionThumbnailImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'auctionThumbnailImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    // Optional lookups match the cell's @Nullable fields, which the cell checks before each use.
    target.lotCountTextView = Utils.findOptionalViewAsType(source, R.id.lots_text_view, "field 'lotCountTextView'", TextView.class);
    target.locationTextView = Utils.findOptionalViewAsType(source, R.id.location_text_view, "field 'locationTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.countdown_text_view, "field 'statusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionItemCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.contentView = null;
    target.auctionThumbnailImageView = null;
    target.titleTextView = null;
    target.lotCountTextView = null;
    target.locationTextView = null;
    target.statusTextView = null;
  }
}
