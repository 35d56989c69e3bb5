/*
 * Shows one auction lot in a RecyclerView row, in a list or grid layout, and forwards row taps,
 * favorite taps and reverse-bid data requests to a Listener. bindWithLot stores the lot and hides
 * the views while it is null. It then fills in the title, image, bid count, price and favorite
 * icon, and draws the closing countdown. For reverse-bid lots it hands a one-shot observer to the
 * listener; while that observer is live, refreshLotClosing draws nothing. On success the observer
 * writes the end date into the lot and disposes itself. Several views are optional, so each use
 * checks for null.
 */
package com.brideto.ui.cells;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.brideto.R;
import com.brideto.helpers.DateTimeHelper;
import com.brideto.helpers.ImageServerHelper;
import com.brideto.helpers.ImageViewExtensionsKt;
import com.brideto.helpers.PriceHelper;
import com.brideto.lotdetail.model.Lot;
import com.brideto.lotdetail.model.ReverseBidInfo;
import com.brideto.model.interfaces.LotRepresentable;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import org.joda.time.DateTime;

import java.time.LocalDateTime;
import java.time.ZoneId;

public class LotsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, LotRefreshable {

    /**
     * The lot last bound; null means the row is a placeholder. Subclasses read it after
     * bindWithLot has run.
     */
    protected LotRepresentable lot;
    /**
     * The favorite state as last set; onFavoriteButtonClick asks the listener for the opposite
     * value.
     */
    protected boolean favorite = false;
    protected final Listener listener;

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.favorite_button)
    @Nullable
    ImageButton favoriteButton;
    @BindView(R.id.bid_count_text_view)
    @Nullable
    TextView bidCountTextView;
    @BindView(R.id.status_text_view)
    @Nullable
    TextView statusTextView;
    @BindView(R.id.price_text_view)
    @Nullable
    TextView priceTextView;
    @BindView(R.id.countdown_text_view)
    TextView countdownTextView;
    @BindView(R.id.list_mode_detector)
    @Nullable
    FrameLayout listModeDetector;

    private final ImageServerHelper imageHelper;
    /**
     * The pending reverse-bid request. getObserver exposes it so the owner can dispose it, and
     * refreshLotClosing checks it so that nothing is drawn until it is disposed.
     */
    private DisposableSingleObserver<ReverseBidInfo> reverseBidEndDateObserver;

    public LotsViewHolder(View layoutView, Listener listener, ImageServerHelper imageHelper, boolean isListView) {
        super(layoutView);
        ButterKnife.bind(this, layoutView);

        this.listener = listener;
        this.imageHelper = imageHelper;

        layoutView.setOnClickListener(this);
        // List rows wrap their width and fill the parent's height; grid cells fill the width and
        // wrap their height.
        if (isListView) {
            layoutView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            layoutView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

    }

    public void bindWithLot(LotRepresentable lot, boolean isFavorite) {
        this.lot = lot;

        // Placeholder mode uses INVISIBLE, not GONE, so the row keeps its size while the lot is
        // missing.
        showAsPlaceholder(lot == null);

        if (lot == null)
            return;

        lot.getTitle();
        titleTextView.setText(lot.getTitle().trim());

        ImageViewExtensionsKt.loadOptimizedImage(imageView, lot.getImageUrl(), imageHelper, isListMode());

        if (bidCountTextView != null) {
            Context context = bidCountTextView.getContext();
            // getQuantityString picks the plural form from the bid count and also formats that
            // count into it; for example, 1 picks the singular entry and 3 the plural one.
            String quantityStringBids = context.getResources().
                    getQuantityString(R.plurals.bids, lot.getBidCount(), lot.getBidCount());

            bidCountTextView.setText(quantityStringBids);
        }

        if (priceTextView != null) {
            String formattedPrice = PriceHelper.getFormattedIntegerCurrency(lot.getLatestBidAmount(), lot.getCurrencyCode());
            priceTextView.setText(formattedPrice);
        }

        // Reset on every bind, because a reused holder still shows the previous lot's icon.
        setFavorite(isFavorite);

        // Runs before the reverse-bid observer is created, so every lot first shows a countdown
        // from its own dates. Once the observer exists, refreshes are skipped until it is
        // disposed.
        refreshLotClosing();

        if (lot.isReverseBidLot()) {
            reverseBidEndDateObserver = new DisposableSingleObserver<ReverseBidInfo>() {
                @Override
                public void onSuccess(@NonNull ReverseBidInfo info) {
                    // Only Lot instances can store the fetched end date. For other
                    // LotRepresentable types the observer just disposes itself and the countdown
                    // keeps its earlier text.
                    if ((Object) lot instanceof Lot) {
                        ((Lot) (Object) lot).setReverseBidEndDate(info.getEndDate());
                        refreshLotClosing();
                    }
                    // Disposing lets refreshLotClosing draw again, because it skips its work only
                    // while this observer is live.
                    reverseBidEndDateObserver.dispose();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    reverseBidEndDateObserver.dispose();
                }
            };

            // The listener performs the request and delivers the result to this observer; the
            // holder does not subscribe it itself.
            listener.onReverseBidInfoRequest(lot, reverseBidEndDateObserver);
        }
    }

    public Disposable getObserver() {
        return reverseBidEndDateObserver;
    }

    private void showAsPlaceholder(boolean isPlaceholderMode) {
        int visibility = isPlaceholderMode ? View.INVISIBLE : View.VISIBLE;
        titleTextView.setVisibility(visibility);
        imageView.setVisibility(visibility);
        if (this.favoriteButton != null) {
            this.favoriteButton.setVisibility(visibility);
        }
        if (this.priceTextView != null) {
            this.priceTextView.setVisibility(visibility);
        }
        this.countdownTextView.setVisibility(visibility);
        if (this.bidCountTextView != null) {
            this.bidCountTextView.setVisibility(visibility);
        }
    }

    private boolean isListMode() {
        // The mode comes from the inflated layout: the row is in list mode exactly when that
        // layout contains list_mode_detector.
        return listModeDetector != null;
    }

    public LotRepresentable getLot() {
        return lot;
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        if (this.favoriteButton == null) {
            return;
        }

        this.favoriteButton.setImageResource(favorite ? R.drawable.ic_button_favourited : R.drawable.ic_button_favourite);
    }

    /**
     * Returns early when there is no lot or while a reverse-bid request is pending. A known
     * reverse-bid end date wins over the regular end date. The chosen date is converted to the
     * device zone before formatting, and list rows wrap it in the auction_cell_auction_opened
     * template.
     */
    @SuppressLint("SetTextI18n")
    public synchronized void refreshLotClosing() {
        if (lot == null) return;
        if (reverseBidEndDateObserver != null && !reverseBidEndDateObserver.isDisposed()) {
            return;
        }
        final DateTime closingDate = lot.getReverseBidEndDate() != null ? lot.getReverseBidEndDate() : lot.getEndDate();
        String countdownText = DateTimeHelper.INSTANCE.getCountdownString(
                LocalDateTime.ofInstant(closingDate.toDate().toInstant(), ZoneId.systemDefault()));
        if (isListMode()) {
            countdownText = countdownTextView.getContext().
                    getString(R.string.auction_cell_auction_opened, countdownText);
        }
        countdownTextView.setText(countdownText);
    }

    @Optional
    @OnClick(R.id.favorite_button)
    void onFavoriteButtonClick() {
        // Taps on a row without a position are dropped. Otherwise the listener gets the negated
        // state; for example, a stored false requests true.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onFavoriteClicked(lot, !favorite);
    }

    @Override
    public void onClick(View v) {
        listener.onSelected(lot);
    }

    /**
     * Supplied by the adapter owner; onReverseBidInfoRequest receives the observer that the
     * reverse-bid end date must be delivered to.
     */
    public interface Listener {
        void onSelected(LotRepresentable lot);

        void onFavoriteClicked(LotRepresentable lot, boolean isFavorite);

        void onReverseBidInfoRequest(LotRepresentable lot, DisposableSingleObserver<ReverseBidInfo> onResult);
    }
}
