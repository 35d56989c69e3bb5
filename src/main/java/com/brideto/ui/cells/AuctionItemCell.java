/*
 * Renders one auction summary as a list or carousel cell. bindWithAuction stores the summary,
 * switches the placeholder state, and fills the title, the optional location and lot-count views,
 * the status badge through setupTime, and the thumbnail. setupTime can be called again later on
 * the stored summary to refresh the badge, whose text, colour, icon and background depend on the
 * auction's time state. A tap anywhere on the item reports the stored summary to the Listener.
 */
package com.brideto.ui.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brideto.R;
import com.brideto.auctions.model.AuctionSummary;
import com.brideto.enums.AuctionStatus;
import com.brideto.helpers.AuctionAndLotHelper;
import com.brideto.helpers.DateTimeHelper;
import com.brideto.helpers.ImageServerHelper;
import com.brideto.helpers.ImageViewExtensionsKt;
import com.brideto.model.Location;

import java.time.LocalDateTime;
import java.time.ZoneId;

public class AuctionItemCell extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.parent_layout)
    ConstraintLayout contentView;

    @BindView(R.id.image_view)
    ImageView auctionThumbnailImageView;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    /**
     * This view and the location view are optional in the layout and stay null when absent, so
     * every use checks them for null first.
     */
    @BindView(R.id.lots_text_view)
    @Nullable TextView lotCountTextView;

    @BindView(R.id.location_text_view)
    @Nullable TextView locationTextView;

    @BindView(R.id.countdown_text_view)
    TextView statusTextView;

    private final Listener listener;
    /**
     * Summary from the last bindWithAuction call. It is null while the cell shows a placeholder,
     * and setupTime then does nothing.
     */
    private AuctionSummary auctionSummary;
    protected final ImageServerHelper imageHelper;

    public AuctionItemCell(View itemView, Listener listener, ImageServerHelper imageServerHelper, boolean widthWrapped) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.imageHelper = imageServerHelper;

        itemView.setOnClickListener(this);

        // Wrapped width is for horizontal rows: the cell takes its content's width and the
        // parent's height. Otherwise it fills the width and wraps its height. These params replace
        // any that inflation set.
        ViewGroup.LayoutParams defaultLayout = widthWrapped ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                :  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(defaultLayout);
    }

    public void bindWithAuction(AuctionSummary auction) {
        this.auctionSummary = auction;
        // Runs before the null check, so a null auction hides every view with INVISIBLE and keeps
        // the cell's size. A real auction makes the views visible again after a recycled
        // placeholder.
        showAsPlaceholder(auction == null);

        if (auction == null) {
            return;
        }

        // Title
        String title = auction.getName().getValue();
        titleTextView.setText(title);

        // Location
        if (locationTextView != null) {

            // Starts empty so that a missing location clears text left from a recycled binding.
            // The default pin icon changes to the delivery icon only for online locations.
            String locationString = "";

            Location location = auction.getLocation();
            @DrawableRes int locationIcon = R.drawable.ic_lot_detail_location;
            if (location != null) {
                locationString = location.getFormattedCityCountry(locationTextView.getResources());
                if (location.isOnline()) {
                    locationIcon = R.drawable.ic_delivery;
                }
            }

            locationTextView.setText(locationString);
            locationTextView.setCompoundDrawablesWithIntrinsicBounds(locationIcon, 0, 0, 0);
        }

        // Approved Lot count
        if (lotCountTextView != null) {
            int count = auction.getApprovedLotCount();
            // The count both selects the plural form and fills the format argument. For example, 1
            // gives the singular string and 12 gives the plural string with 12 inserted.
            String labelPlural = lotCountTextView.getContext().getResources().getQuantityString(R.plurals.lots, count, count);
            lotCountTextView.setText(labelPlural);
        }

        setupTime();

        // Load image
        ImageViewExtensionsKt.loadOptimizedImage(auctionThumbnailImageView, auction.getImageUrl(), imageHelper, true);
    }

    private void showAsPlaceholder(boolean loading) {
        int visibility = loading ? View.INVISIBLE : View.VISIBLE;

        titleTextView.setVisibility(visibility);
        auctionThumbnailImageView.setVisibility(visibility);

        if (lotCountTextView != null) { lotCountTextView.setVisibility(visibility); }
        if (locationTextView != null) { locationTextView.setVisibility(visibility); }

        statusTextView.setVisibility(visibility);
    }

    public void setupTime() {
        this.setupTime(false);
    }

    /**
     * The minified form shows the bare date or countdown without the surrounding label. When
     * OPENED, both forms count down to the first lot closing.
     */
    public void setupTime(boolean minifiedVersion) {
        // Nothing can be shown before a summary is bound or while the cell is a placeholder.
        if (auctionSummary == null) {
            return;
        }

        Context context = statusTextView.getContext();

        AuctionStatus status = AuctionAndLotHelper.getTimeState(auctionSummary);
        switch (status) {
            case TO_OPEN:
                // The Joda start date is converted to a java.time LocalDateTime in the device's
                // default zone before formatting.
                String auctionOpenDateString = DateTimeHelper.INSTANCE.getDateAndTimeString(
                        LocalDateTime.ofInstant(auctionSummary.getStartDate().toDate().toInstant(), ZoneId.systemDefault()));
                // The full form wraps the date in the not-opened string resource. The minified
                // form shows the bare date.
                String label = !minifiedVersion ? context.getString(R.string.auction_cell_auction_not_opened, auctionOpenDateString) : auctionOpenDateString;
                this.statusTextView.setText(label);
                this.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.figma_primary));
                this.statusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_blue, 0, 0, 0);
                this.statusTextView.setBackgroundResource(R.drawable.shape_light_blue_square_rounded_corners);
                break;
            case OPENED:
                // The countdown targets the first lot's closing time, converted the same way as
                // the start date.
                String dateOfClosing = DateTimeHelper.INSTANCE.getCountdownString(
                        LocalDateTime.ofInstant(auctionSummary.getDateOfFirstLotClosing().toDate().toInstant(), ZoneId.systemDefault()));
                String formattedLabel = !minifiedVersion ? context.getString(R.string.auction_cell_auction_opened, dateOfClosing) : dateOfClosing;
                this.statusTextView.setText(formattedLabel);
                this.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.figma_orange));
                this.statusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_orange, 0, 0, 0);
                this.statusTextView.setBackgroundResource(R.drawable.shape_light_orange_square_rounded_corners);
                break;
            case CLOSING:
                // CLOSING and CLOSED show fixed strings with no time, so minifiedVersion has no
                // effect on them.
                this.statusTextView.setText(R.string.auction_cell_auction_closing);
                this.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.figma_orange));
                this.statusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_orange, 0, 0, 0);
                this.statusTextView.setBackgroundResource(R.drawable.shape_light_orange_square_rounded_corners);
                break;
            case CLOSED:
                this.statusTextView.setText(R.string.auction_cell_auction_closed);
                this.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.figma_grey_dark));
                this.statusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_black, 0, 0, 0);
                this.statusTextView.setBackgroundResource(R.drawable.shape_gray_square_rounded_corners);
                break;
            // Any other state leaves the badge unchanged, including text and styling from a
            // previous binding.
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Ignores taps while the holder has no adapter position, such as during removal, or has no
        // listener. A tapped placeholder still passes a null summary.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION || this.listener == null) {
            return;
        }
        this.listener.onSelected(auctionSummary);
    }

    public interface Listener {
        void onSelected(AuctionSummary auction);
    }

}
