/*
 * Binds the layout_lot_detail_bid_system layout to typed fields for its buttons, text views and
 * the loggedOutViews container. inflate creates the layout and hands its root to bind. bind
 * resolves eleven children by id in field order, stops at the first one not found and throws with
 * its resource name. The root ConstraintLayout is stored twice, as rootView for getRoot and as
 * linearLayoutBidSystem, which is the root itself rather than a looked-up child.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutLotDetailBidSystemBinding implements ViewBinding {

    /**
     * Root returned by getRoot; bind casts its argument to ConstraintLayout, so binding a view of
     * another type fails with ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final MaterialButton buttonBid;

    @NonNull public final ImageButton buttonFavorite;

    @NonNull public final MaterialButton buttonRequestPermission;

    @NonNull public final MaterialButton buttonSaveForLater;

    /**
     * Same object as rootView, taken from the cast in bind without a lookup, so it can never be
     * the reason bind fails.
     */
    @NonNull public final ConstraintLayout linearLayoutBidSystem;

    @NonNull public final MaterialButton logInButton;

    @NonNull public final LinearLayout loggedOutViews;

    @NonNull public final MaterialButton registerButton;

    @NonNull public final TextView textViewExtraCosts;

    @NonNull public final TextView textViewLotPriceToBidInteger;

    @NonNull public final TextView textViewNotOpen;

    @NonNull public final TextView textViewStatus;

    private LayoutLotDetailBidSystemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonBid, @NonNull ImageButton buttonFavorite,
            @NonNull MaterialButton buttonRequestPermission,
            @NonNull MaterialButton buttonSaveForLater,
            @NonNull ConstraintLayout linearLayoutBidSystem, @NonNull MaterialButton logInButton,
            @NonNull LinearLayout loggedOutViews, @NonNull MaterialButton registerButton,
            @NonNull TextView textViewExtraCosts, @NonNull TextView textViewLotPriceToBidInteger,
            @NonNull TextView textViewNotOpen, @NonNull TextView textViewStatus) {
        this.rootView = rootView;
        this.buttonBid = buttonBid;
        this.buttonFavorite = buttonFavorite;
        this.buttonRequestPermission = buttonRequestPermission;
        this.buttonSaveForLater = buttonSaveForLater;
        this.linearLayoutBidSystem = linearLayoutBidSystem;
        this.logInButton = logInButton;
        this.loggedOutViews = loggedOutViews;
        this.registerButton = registerButton;
        this.textViewExtraCosts = textViewExtraCosts;
        this.textViewLotPriceToBidInteger = textViewLotPriceToBidInteger;
        this.textViewNotOpen = textViewNotOpen;
        this.textViewStatus = textViewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLotDetailBidSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only provides layout params, then adds the root by
     * hand when asked; attachToParent true with a null parent makes addView throw a
     * NullPointerException.
     */
    @NonNull
    public static LayoutLotDetailBidSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lot_detail_bid_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLotDetailBidSystemBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup, so when a break leaves the labeled block it still names
        // the view that was not found, and getResourceName turns it into the readable name for the
        // message.
        int id;
        missingId: {
            id = R.id.buttonBid;
            MaterialButton buttonBid = ViewBindings.findChildViewById(rootView, id);
            if (buttonBid == null) {
                break missingId;
            }

            id = R.id.buttonFavorite;
            ImageButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
            if (buttonFavorite == null) {
                break missingId;
            }

            id = R.id.buttonRequestPermission;
            MaterialButton buttonRequestPermission = ViewBindings.findChildViewById(rootView, id);
            if (buttonRequestPermission == null) {
                break missingId;
            }

            id = R.id.buttonSaveForLater;
            MaterialButton buttonSaveForLater = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveForLater == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself is used, so this step never breaks out
            // of the block and leaves id unchanged.
            ConstraintLayout linearLayoutBidSystem = (ConstraintLayout) rootView;

            id = R.id.logInButton;
            MaterialButton logInButton = ViewBindings.findChildViewById(rootView, id);
            if (logInButton == null) {
                break missingId;
            }

            id = R.id.loggedOutViews;
            LinearLayout loggedOutViews = ViewBindings.findChildViewById(rootView, id);
            if (loggedOutViews == null) {
                break missingId;
            }

            id = R.id.registerButton;
            MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.textViewExtraCosts;
            TextView textViewExtraCosts = ViewBindings.findChildViewById(rootView, id);
            if (textViewExtraCosts == null) {
                break missingId;
            }

            id = R.id.textViewLotPriceToBidInteger;
            TextView textViewLotPriceToBidInteger = ViewBindings.findChildViewById(rootView, id);
            if (textViewLotPriceToBidInteger == null) {
                break missingId;
            }

            id = R.id.textViewNotOpen;
            TextView textViewNotOpen = ViewBindings.findChildViewById(rootView, id);
            if (textViewNotOpen == null) {
                break missingId;
            }

            id = R.id.textViewStatus;
            TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewStatus == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned views, so the constructor receives no
            // nulls.
            return new LayoutLotDetailBidSystemBinding((ConstraintLayout) rootView, buttonBid,
                    buttonFavorite, buttonRequestPermission, buttonSaveForLater,
                    linearLayoutBidSystem, logInButton, loggedOutViews, registerButton,
                    textViewExtraCosts, textViewLotPriceToBidInteger, textViewNotOpen,
                    textViewStatus);
        }
        // Example: a layout lacking textViewStatus passes the first ten lookups, breaks at the
        // last one, and the message names textViewStatus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
