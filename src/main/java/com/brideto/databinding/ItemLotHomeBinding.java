/*
 * Holds typed references to the views of the item_lot_home layout, whose root is a CardView. The
 * inflate overloads create the layout and pass its root to bind. bind looks up each of seven
 * children by id in a fixed order and builds the binding only when every one is found. If any
 * lookup returns null, bind throws with the resource name of the first missing id, so a view
 * removed from the layout fails at bind time rather than as a later null.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemLotHomeBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind casts the passed view to CardView, so
     * binding a view of another type fails with ClassCastException.
     */
    @NonNull private final CardView rootView;

    @NonNull public final TextView bidCountTextView;

    @NonNull public final TextView countdownTextView;

    @NonNull public final ImageButton favoriteButton;

    @NonNull public final ImageView imageView;

    @NonNull public final ConstraintLayout parentLayout;

    @NonNull public final TextView priceTextView;

    @NonNull public final TextView titleTextView;

    private ItemLotHomeBinding(@NonNull CardView rootView, @NonNull TextView bidCountTextView,
            @NonNull TextView countdownTextView, @NonNull ImageButton favoriteButton,
            @NonNull ImageView imageView, @NonNull ConstraintLayout parentLayout,
            @NonNull TextView priceTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.bidCountTextView = bidCountTextView;
        this.countdownTextView = countdownTextView;
        this.favoriteButton = favoriteButton;
        this.imageView = imageView;
        this.parentLayout = parentLayout;
        this.priceTextView = priceTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLotHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params for the root,
     * then adds the root by hand when asked; attachToParent true with a null parent makes addView
     * throw a NullPointerException.
     */
    @NonNull
    public static ItemLotHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lot_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLotHomeBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so after a break out of the labeled block it still holds
        // the id whose lookup returned null, which the exception message then reports.
        int id;
        missingId: {
            id = R.id.bid_count_text_view;
            TextView bidCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (bidCountTextView == null) {
                break missingId;
            }

            id = R.id.countdown_text_view;
            TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
            if (countdownTextView == null) {
                break missingId;
            }

            id = R.id.favorite_button;
            ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.price_text_view;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view, so every field of the binding is
            // non-null.
            return new ItemLotHomeBinding((CardView) rootView, bidCountTextView, countdownTextView,
                    favoriteButton, imageView, parentLayout, priceTextView, titleTextView);
        }
        // getResourceName turns the numeric id into its readable name; for example, a layout
        // without the price text reports the name of price_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
