/*
 * Binds LotsViewHolder's view fields to the row layout and attaches the favorite click handler;
 * unbind clears them again. The title, image and countdown views are required, so a layout without
 * them fails at bind time. The favorite button, bid count, status, price and list-mode views are
 * optional and stay null when absent, which is why the holder null-checks them.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;

public class LotsViewHolder_ViewBinding implements Unbinder {
    private LotsViewHolder target;

    /**
     * Keeps the favorite button only so that unbind can remove its click listener; it is null when
     * the layout has no such button.
     */
    private View view7f0a0231;

    public LotsViewHolder_ViewBinding(LotsViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        // findViewById may return null; castView then leaves favoriteButton null, and no click
        // listener is attached.
        View view = source.findViewById(R.id.favorite_button);
        target.favoriteButton = Utils.castView(view, R.id.favorite_button, "field 'favoriteButton'", ImageButton.class);
        if (view != null) {
            view7f0a0231 = view;
            // DebouncingOnClickListener ignores rapid repeated clicks before calling
            // onFavoriteButtonClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onFavoriteButtonClick();
                }
            });
        }
        target.bidCountTextView = Utils.findOptionalViewAsType(source, R.id.bid_count_text_view, "field 'bidCountTextView'", TextView.class);
        target.statusTextView = Utils.findOptionalViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
        target.priceTextView = Utils.findOptionalViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
        target.countdownTextView = Utils.findRequiredViewAsType(source, R.id.countdown_text_view, "field 'countdownTextView'", TextView.class);
        target.listModeDetector = Utils.findOptionalViewAsType(source, R.id.list_mode_detector, "field 'listModeDetector'", FrameLayout.class);
    }

    /**
     * The MyLotsViewHolder binding clears its own fields first and then calls this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        LotsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.imageView = null;
        target.favoriteButton = null;
        target.bidCountTextView = null;
        target.statusTextView = null;
        target.priceTextView = null;
        target.countdownTextView = null;
        target.listModeDetector = null;

        // Removing the listener stops the button from calling back into the holder after unbind.
        if (view7f0a0231 != null) {
            view7f0a0231.setOnClickListener(null);
            view7f0a0231 = null;
        }
    }
}
