/*
 * Extends the lot row for a user's own lots, adding a status line, a review button and a favorite
 * button whose visibility depends on the category. The parent's bindWithLot must run first:
 * bindWithCategory reads the stored lot, casts it to DashboardLot, and returns early when it is
 * null. It then picks a status text, icon and color from the category and the user's bid state,
 * and shows the price in euros. It hides the countdown for won and archived lots. The favorite
 * button is shown only for lots the user has not bid on.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brideto.R;
import com.brideto.defines.BVADefines;
import com.brideto.helpers.AuctionAndLotHelper;
import com.brideto.helpers.ImageServerHelper;
import com.brideto.helpers.PriceHelper;
import com.brideto.managers.RemoteConfigManagerImpl;
import com.brideto.model.Currency;
import com.brideto.model.interfaces.LotRepresentable;
import com.brideto.mylots.model.DashboardLot;
import com.brideto.mylots.model.MyLotsCategory;

public class MyLotsViewHolder extends LotsViewHolder {

    /**
     * Adds the review callback. The constructor requires this extended listener, and
     * onReviewButtonClick casts back to it.
     */
    public interface Listener extends LotsViewHolder.Listener {
        void onWriteReviewClicked(LotRepresentable lot);
    }

    @BindView(R.id.allocation_text_view)
    TextView allocationTextView;

    @BindView(R.id.review_button)
    TextView reviewButton;

    public MyLotsViewHolder(View layoutView, Listener listener, ImageServerHelper imageHelper,
                            boolean isListView) {
        super(layoutView, listener, imageHelper, isListView);
        // Hidden at construction and left untouched by the binding methods here.
        allocationTextView.setVisibility(View.GONE);
    }

    @OnClick(R.id.review_button)
    void onReviewButtonClick() {
        ((Listener) listener).onWriteReviewClicked(lot);
    }

    public void bindWithCategory(MyLotsCategory category) {
        if (lot == null) return;

        // Lots bound to this holder must be DashboardLot instances; any other type makes this cast
        // throw ClassCastException.
        DashboardLot lot = (DashboardLot) this.lot;

        int statusStringRes = 0;
        int statusDrawableRes = 0;
        // Orange is the default color; it stays for the minimum-not-reached and outbid states,
        // which set only the text and icon.
        int statusColorRes = R.color.figma_orange;
        boolean showClosingDataTextView = true;
        boolean showReviewButton = false;
        boolean showFavoriteButton = false;

        switch (category) {
            case ACTIVE:
            case FAVORITES:
            case OUTBID:
            case HIGHEST_BID:
                // Example: a bid that is currently highest and has reached the minimum shows the
                // green highest-bidder status. The same bid below the minimum shows orange
                // minimum-not-reached. A bid that is no longer highest shows orange outbid.
                if (lot.getBidded() && lot.getHighestBidder()) {
                    if (lot.getMinimumReached()) {
                        statusStringRes = R.string.my_lots_highest_bidder;
                        statusDrawableRes = R.drawable.ic_highest_bid;
                        statusColorRes = R.color.trueGreen;
                    } else {
                        statusStringRes = R.string.my_lots_minimum_not_reached;
                        statusDrawableRes = R.drawable.ic_minimum_bid;
                    }
                } else if (lot.getBidded()) {
                    statusStringRes = R.string.my_lots_outbid;
                    statusDrawableRes = R.drawable.ic_overbid;
                } else {
                    // When the user has not bid, the lot's time state chooses between opening soon
                    // and place bid, both in blue.
                    BVADefines.LotStatus lotStatus = AuctionAndLotHelper.getTimeState(lot);

                    if (lotStatus == BVADefines.LotStatus.TO_OPEN) {
                        statusStringRes = R.string.my_lots_opening_soon;
                        statusDrawableRes = R.drawable.ic_clock_blue;
                        statusColorRes = R.color.blue;
                    } else {
                        statusStringRes = R.string.my_lots_place_bid;
                        statusDrawableRes = R.drawable.ic_price_blue;
                        statusColorRes = R.color.blue;
                    }
                    // Only lots without a bid of the user can still be (un)favorited here
                    showFavoriteButton = true;
                }
                break;

            case WON:
                statusStringRes = R.string.my_lots_won;
                statusDrawableRes = R.drawable.ic_won;
                statusColorRes = R.color.trueGreen;
                showClosingDataTextView = false;
                // The review button is offered only while no review has been written, and
                // setupButtons also requires the remote flag.
                showReviewButton = !lot.getHasWrittenReview();
                if (lot.getAssignedExplicitly() && !lot.getRealEstate() && !lot.getAwaitingAllocation() && !lot.getAllocated()) {
                    lot.getNotAllocated();
                }
                break;

            case ARCHIVED:
                statusStringRes = R.string.my_lots_archived;
                statusDrawableRes = R.drawable.ic_archive;
                statusColorRes = R.color.figma_grey_dark;
                showClosingDataTextView = false;
                break;

            default:
                statusColorRes = 0;
                break;
        }

        if (statusTextView != null) {
            statusTextView.setText(statusStringRes);
            statusTextView.setTextColor(ContextCompat.getColor(statusTextView.getContext(), statusColorRes));
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(statusDrawableRes, 0, 0, 0);
            statusTextView.setVisibility(View.VISIBLE);
        }

        if (priceTextView != null) {
            // The price here is always formatted in EUR, whereas the parent uses the lot's own
            // currency code.
            String formattedPrice = PriceHelper.getFormattedIntegerCurrency(lot.getLatestBidAmount(), Currency.EUR);
            priceTextView.setText(formattedPrice);
        }

        showLotClosingTextView(showClosingDataTextView);
        setupButtons(showReviewButton, showFavoriteButton);
        // Reapplies the stored favorite icon after the button's visibility has changed.
        setFavorite(favorite);
    }

    private void showLotClosingTextView(boolean shouldShow) {
        countdownTextView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void setupButtons(boolean showReview, boolean showFavoriteButton) {
        // When the layout has no favorite button, the review button's visibility is left unchanged
        // as well.
        if (favoriteButton == null) {
            return;
        }

        // The enable_seller_review remote flag must be true; for example, a won lot without a
        // review still hides the button when the flag is off.
        boolean enabled = showReview && RemoteConfigManagerImpl.INSTANCE.getBoolean("enable_seller_review");
        reviewButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the button's space, so rows stay aligned whether or not favoriting is
        // offered.
        favoriteButton.setVisibility(showFavoriteButton ? View.VISIBLE : View.INVISIBLE);
    }
}
