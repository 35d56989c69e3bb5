/*
 * Backs the lot detail screen: it loads one lot's user data, media, bid permission, seller,
 * auction summary and extra costs through service callbacks, publishes them as LiveData and drives
 * the Listener to update the UI. The constructor registers it as a lifecycle observer. onResume
 * resets view tracking and calls refreshDataSet, and its lotInfoCallback fans out to the other
 * requests and restarts the timers; onPause stops them. A single Handler runs a one-second
 * countdown and a lot refresh timed from the closing moment. lotId is the shared guard: responses
 * for another lot are dropped, and swipes or setLotId move it and clear per-lot state.
 */
package com.brideto.lotdetail;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.brideto.R;
import com.brideto.activities.BaseActivity;
import com.brideto.analytics.AnalyticsEvent;
import com.brideto.analytics.AnalyticsEventFactory;
import com.brideto.auction.AuctionActivity;
import com.brideto.auction.AuctionDetailsActivity;
import com.brideto.auctions.model.AuctionSummary;
import com.brideto.biddetail.BidDetailActivity;
import com.brideto.biddetail.api.BidService;
import com.brideto.biddetail.model.Bid;
import com.brideto.biddetail.model.BidPriceDisclosure;
import com.brideto.blueconic.BlueConicTracker;
import com.brideto.blueconic.events.CustomEvent;
import com.brideto.blueconic.events.EventFactory;
import com.brideto.defines.BVADefines;
import com.brideto.fcm.PushEvent;
import com.brideto.handlers.AuctionDetailService;
import com.brideto.helpers.AuctionAndLotHelper;
import com.brideto.helpers.PriceHelper;
import com.brideto.home.manager.RecentLotsManager;
import com.brideto.login.LoginActivity;
import com.brideto.lotdetail.api.LotDescriptionService;
import com.brideto.lotdetail.api.LotDetailHandler;
import com.brideto.lotdetail.api.LotDetailService;
import com.brideto.lotdetail.model.AuctionPermission;
import com.brideto.lotdetail.model.Lot;
import com.brideto.lotdetail.model.LotAttributes;
import com.brideto.lotdetail.model.LotMedia;
import com.brideto.lotdetail.model.LotMetadata;
import com.brideto.lotdetail.model.LotSeller;
import com.brideto.lotdetail.model.UserLot;
import com.brideto.managers.LotManager;
import com.brideto.model.interfaces.LotRepresentable;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;
import com.brideto.preferences.LoginPreferences;
import com.brideto.snowplow.CustomEventConvertible;
import com.brideto.snowplow.CustomEventFactory;
import com.brideto.snowplow.SnowplowTracker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also registered with LotManager between onCreate and onDestroy, so favorite changes made
 * elsewhere reach this screen.
 */
public class LotDetailController extends AndroidViewModel implements DefaultLifecycleObserver, LotManager.Listener {

    /**
     * Implemented by the hosting screen; every UI change and activity start goes through it,
     * including the inherited BaseActivity calls used here (trackEvent, startActivityWithIntent,
     * finishWithAnimation, showLoadingDialog).
     */
    public interface Listener extends BaseActivity.BaseActivityProtocol {

        void setupLot(LotRepresentable lot, UserLot userLot, boolean isLoggedIn);

        void setupPermissions(AuctionPermission auctionPermission);

        void setupAuction(AuctionSummary auctionSummary);

        void setupExtraCosts(String extraCosts);

        void updateFavoriteButton(boolean isFavorite);

        void refreshLotTimer(BVADefines.LotStatus timeState, LotRepresentable lot);

        void refreshBiddingEnabled(boolean enabled);

        void updateShareIntent(Lot lot);

        void showLoading(boolean show);

        void showLotError(APIError e);

        void showReverseBidInfo();

        void showSealedBidInfo();

        void showBidPermissionInfo(int infoResId);

        void openBidWithTransition(Intent bidIntent);
    }

    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the controller must
     * be built on a Looper thread and both runnables run on it.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * A timed reload never shows the progress dialog.
     */
    private final Runnable lotRefreshRunnable = () -> refreshDataSet(false);
    private final Runnable countdownRunnable = this::handleCountdown;

    private final SnowplowTracker snowplowTracker;
    private final BlueConicTracker blueConicTracker;
    private final LotDetailService lotDetailService;
    private final AuctionDetailService auctionDetailService;
    private final LotManager lotManager;
    private final BidService bidService;
    private final RecentLotsManager recentLotsManager;
    protected final LotDescriptionService lotDescriptionService;
    protected final Listener listener;

    /**
     * Lots the user can swipe through; lotIndex points into this list.
     */
    private final List<LotRepresentable> allLots;
    private int lotIndex = 0;
    private int lotId;
    /**
     * Auction id taken from the opening bundle; canGoBack compares it with the shown lot's
     * auction.
     */
    private int previousAuctionId = 0;
    // Lot id of the last lot-view event sent; 0 means none since the last resume.
    private int trackedLotId = 0;

    public final MutableLiveData<List<LotMedia>> lotMedia = new MutableLiveData<>(Collections.emptyList());
    public final MutableLiveData<UserLot> userLot = new MutableLiveData<>();
    public final MutableLiveData<String> seller = new MutableLiveData<>();
    public final MutableLiveData<LotAttributes> attributes = new MutableLiveData<>();
    public final MutableLiveData<LotMetadata> metadata = new MutableLiveData<>();

    private final LoginPreferences loginPreferences;
    public MutableLiveData<AuctionSummary> auctionSummary;
    public MutableLiveData<LotRepresentable> lot;
    protected AuctionPermission auctionPermission;

    public LotDetailController(
            Application application,
            @NonNull SnowplowTracker snowplowTracker,
            @NonNull BlueConicTracker blueConicTracker,
            @NonNull LotManager lotManager,
            @NonNull LoginPreferences loginPreferences,
            @NonNull LotDetailService lotDetailService,
            @NonNull AuctionDetailService auctionDetailService,
            @NonNull BidService bidService,
            @NonNull RecentLotsManager recentLotsManager,
            @NonNull LotDescriptionService lotDescriptionService,
            @NonNull Listener listener,
            @NonNull Lifecycle lifecycle,
            @Nullable AuctionSummary auctionSummary,
            @Nullable LotRepresentable lot) {
        super(application);
        this.snowplowTracker = snowplowTracker;
        this.blueConicTracker = blueConicTracker;
        this.lotDetailService = lotDetailService;
        this.auctionDetailService = auctionDetailService;
        this.lotManager = lotManager;
        this.loginPreferences = loginPreferences;
        this.bidService = bidService;
        this.recentLotsManager = recentLotsManager;
        this.lotDescriptionService = lotDescriptionService;
        this.listener = listener;

        this.auctionSummary = new MutableLiveData<>(auctionSummary);
        this.lot = new MutableLiveData<>(lot);

        // observe the lifecycle of the containing activity
        lifecycle.addObserver(this);

        allLots = new ArrayList<>();
        // Copied before the static list is cleared, so a later controller does not pick up these
        // lots.
        allLots.addAll(LotDetailHandler.detailLots);
        // clear the detail lots handed over through the LotDetailHandler
        LotDetailHandler.detailLots.clear();

        // 0 until a lot is known; setBundle may replace it.
        lotId = (lot != null) ? lot.getId() : 0;
    }

    /**
     * Two paths: a deep link carries only a lot id under "lot", so the loading indicator stays on
     * until lotInfoCallback delivers data; otherwise the serialized summary and lot are shown at
     * once from the bundle.
     */
    public void setBundle(@NonNull Bundle bundle) {
        lotIndex = bundle.getInt("selectedLotToShow", 0);
        if (bundle.getBoolean("deepLinkIntent", false)) {
            int lot = bundle.getInt("lot");
            // Skipped for an unchanged id so an already loaded summary and media are not cleared.
            if (lot != lotId) {
                setLotId(lot);
            }
            listener.showLoading(true);
            String widgetSource = bundle.getString("widgetSource");
            if (widgetSource == null) {
                // Without a widget source no widget-open event is tracked.
                return;
            }
            listener.trackEvent(AnalyticsEventFactory.newWidgetOpen(widgetSource));
        } else {
            AuctionSummary auctionSummary = (AuctionSummary) bundle.getSerializable("auctionSummary");
            LotRepresentable lot = (LotRepresentable) bundle.getSerializable("lotToShow");

            int newLotId = (lot != null) ? lot.getId() : 0;
            if (newLotId != lotId) {
                setLotId(newLotId);
            }

            // Set after setLotId, because setLotId clears auctionSummary.
            this.auctionSummary.setValue(auctionSummary);
            this.lot.setValue(lot);
            previousAuctionId = (auctionSummary != null) ? auctionSummary.getId() : 0;

            // userLot may still be null here, which also keeps bidding disabled in
            // refreshLotClosing below.
            listener.setupLot(lot, userLot.getValue(), loginPreferences.isUserSignedIn());
            listener.setupAuction(auctionSummary);
            listener.updateFavoriteButton(lotManager.isLotFavorite(lot));
            refreshLotClosing(lot);
        }
    }

    public LoginPreferences getLoginPreferences() {
        return this.loginPreferences;
    }

    public UserLot getUserLot() {
        return userLot.getValue();
    }

    public LotRepresentable getLot() {
        return lot.getValue();
    }

    public Integer getLotId() {
        return lotId;
    }

    /**
     * Clears per-lot state so permission, summary, seller and media of the previous lot are not
     * shown; userLot is kept, but lotInfoCallback drops results whose id differs from the new
     * lotId.
     */
    public void setLotId(int lotId) {
        this.lotId = lotId;

        // reset things
        auctionPermission = null;
        auctionSummary.setValue(null);
        // postValue applies the null later on the main thread rather than immediately.
        seller.postValue(null);
        // An empty list, not null, is what makes refreshDataSet fetch media again.
        lotMedia.setValue(Collections.emptyList());
    }

    /**
     * Prefers the user-specific next bid amount, falls back to the lot's own, and returns null
     * when neither is loaded.
     */
    public BigDecimal getBidAmount() {
        return userLot.getValue() != null ? userLot.getValue().getNextBidAmount()
                : lot.getValue() != null ? lot.getValue().getNextBidAmount() : null;
    }

    /**
     * A push without a "lot" extra reads 0, which only matches while lotId is still 0.
     */
    public void processPushEvent(PushEvent event) {
        // refresh the lot if the push event concerns it
        if (event.getExtras().getInt("lot", 0) == lotId) {
            refreshDataSet(false);
        }
    }

    /**
     * Lot info is requested on every call; media only while the list is empty, so it loads once
     * per lot. Results arrive in the callbacks below.
     */
    public void refreshDataSet(boolean showProgress) {
        if (showProgress) {
            listener.showLoadingDialog();
        }
        lotDetailService.retrieveLotInfo(lotId, lotInfoCallback);
        List<LotMedia> lotMediaList = lotMedia.getValue();
        // A null list skips the media request; only an empty list triggers it.
        if (lotMediaList != null && lotMediaList.isEmpty()) {
            // Captures the id at request time: with a request for lot 12 in flight and a swipe to
            // 13, the reply for 12 has requestedLotId 12 != lotId 13 and is dropped.
            final int requestedLotId = lotId;
            lotDetailService.retrieveLotMedia(lotId, new UICallback<List<LotMedia>>() {
                @Override
                public void onSuccess(List<LotMedia> result) {
                    // ignore media that returns after another lot was selected
                    if (requestedLotId == lotId) {
                        lotMediaCallback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(APIError e) {
                    lotMediaCallback.onFailure(e);
                }
            });
        }
        // Signed-out users never get a bid overview request, so extra costs are hidden here.
        if (!isUserSignedIn()) {
            listener.setupExtraCosts(null);
        }
    }

    /**
     * Does nothing until userLot is loaded; the new state is the inverse of userLot's flag and is
     * applied through onFavoriteChanged. Signed-out users go to login with request code 459.
     */
    public void toggleFavorite() {
        if (userLot.getValue() == null) {
            return;
        }
        if (loginPreferences.isUserSignedIn()) {
            lotManager.setLotFavorite(
                    lot.getValue(),
                    !userLot.getValue().getFavorite(),
                    userLot.getValue(),
                    auctionPermission
            );
        } else {
            Intent intent = LoginActivity.Companion.newInstance(getApplication(), false);
            listener.startActivityWithIntent(intent, 459);
        }
    }

    /**
     * Checks in order: login, loaded user lot and permission, then sealed or reverse lots and a
     * granted permission; any failure stops without opening the bid screen.
     */
    public void makeBid(boolean editAmount) {
        if (checkDisplayLoginPage()) {
            return;
        }
        if (userLot.getValue() == null || auctionPermission == null) {
            return;
        }
        if (checkRequiresExternalBid() || !auctionPermission.isGranted()) {
            return;
        }
        // Keys read by BidDetailActivity; the amount is the user lot's next bid amount.
        Intent bidIntent = new Intent(getApplication(), BidDetailActivity.class);
        Bundle bidBundle = new Bundle();
        bidBundle.putSerializable("mUserLotToBid", userLot.getValue());
        bidBundle.putSerializable("mAmountToBid", userLot.getValue().getNextBidAmount());
        bidBundle.putSerializable("mAuctionPermission", auctionPermission);
        bidBundle.putBoolean("editAmount", editAmount);
        bidIntent.putExtras(bidBundle);
        // start bid detail with a transition
        listener.openBidWithTransition(bidIntent);
    }

    /**
     * Already requested shows info; not granted sends the request; a granted permission that was
     * never requested does nothing.
     */
    public void requestPermissions() {
        if (userLot.getValue() == null || auctionPermission == null) {
            return;
        }
        if (auctionPermission.hasRequested()) {
            // already requested, just show info
            listener.showBidPermissionInfo(R.string.lot_detail_permission_requested_info);
        } else if (!auctionPermission.isGranted()) {
            // execute request
            auctionDetailService.requestBidPermission(userLot.getValue().getLot().getAuctionId(), requestPermissionCallback);
        }
    }

    public boolean isUserSignedIn() {
        return loginPreferences.isUserSignedIn();
    }

    public void auctionLinkClicked() {
        // Auction id 0 means the lot has no auction to open.
        if (lot.getValue() == null || lot.getValue().getAuctionId() == 0) {
            return;
        }
        // True when the screen was opened from this lot's auction, so closing returns there
        // instead of stacking a new auction screen.
        if (canGoBack()) {
            // coming from auction detail, so just go back
            listener.finishWithAnimation();
        } else {
            // start new AuctionDetail
            if (auctionSummary.getValue() == null) {
                return;
            }
            Intent intent = AuctionActivity.Companion.newIntent(getApplication(), auctionSummary.getValue());
            listener.startActivityWithIntent(intent);
        }
    }

    /**
     * Example: opened from auction 7 showing a lot of auction 7 gives true; after a swipe to a lot
     * of auction 8 it gives false.
     */
    public boolean canGoBack() {
        if (lot.getValue() == null) {
            return false;
        }
        return previousAuctionId == lot.getValue().getAuctionId();
    }

    public void auctionInfoLinkClicked() {
        if (auctionSummary.getValue() == null) {
            return;
        }
        Intent intent = AuctionDetailsActivity.Companion.newIntent(getApplication(), auctionSummary.getValue());
        listener.startActivityWithIntent(intent);
    }

    /**
     * The chooser with a null title lets the user pick which app opens the link.
     */
    public void lotLinkClicked(String url) {
        if (url == null) {
            return;
        }
        listener.trackEvent(AnalyticsEventFactory.newExtraDownload());
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(url));
        Intent intent = Intent.createChooser(webIntent, null);
        listener.startActivityWithIntent(intent);
    }

    /**
     * Returns false only when the index moved to a neighbouring lot. It returns true for an empty
     * list or a swipe past either end. Unlike setLotId, this keeps auctionSummary.
     */
    public boolean lotSwiped(boolean left) {
        if (allLots.size() == 0) {
            return true;
        }
        if (left) {
            if (lotIndex > 0) {
                lotIndex--;
                // No request is made here; the new lot's data loads only on a later
                // refreshDataSet. With three lots and lotIndex 1, a left swipe moves to index 0
                // and returns false.
                LotRepresentable lot = allLots.get(lotIndex);
                this.lot.setValue(lot);
                lotId = lot.getId();
                // reset previous lot detail
                lotMedia.setValue(Collections.emptyList());
                seller.postValue(null);
                userLot.setValue(null);
                auctionPermission = null;
                return false;
            }
        } else {
            if (lotIndex < allLots.size() - 1) {
                lotIndex++;
                LotRepresentable lot = allLots.get(lotIndex);
                this.lot.setValue(lot);
                lotId = lot.getId();
                // reset previous lot detail
                lotMedia.setValue(Collections.emptyList());
                seller.postValue(null);
                userLot.setValue(null);
                auctionPermission = null;
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true after opening login with request code 559, telling the caller to stop.
     */
    private boolean checkDisplayLoginPage() {
        if (loginPreferences.isUserSignedIn()) {
            return false;
        }
        Intent i = new Intent(getApplication(), LoginActivity.class);
        listener.startActivityWithIntent(i, 559);
        return true;
    }

    /**
     * Sealed bids are checked before reverse lots; each shows its own info and blocks the in-app
     * bid.
     */
    private boolean checkRequiresExternalBid() {
        if (userLot.getValue() != null && userLot.getValue().getSealedBids()) {
            listener.showSealedBidInfo();
            return true;
        } else if (lot.getValue() != null && lot.getValue().isReverseBidLot()) {
            listener.showReverseBidInfo();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both runnables are removed; only a later successful lot load restarts them.
     */
    private void stopTimers() {
        refreshHandler.removeCallbacks(countdownRunnable);
        refreshHandler.removeCallbacks(lotRefreshRunnable);
    }

    /**
     * Removing first keeps a single countdown chain, since handleCountdown reposts itself every
     * second.
     */
    private void startRefreshTimer() {
        // first stop any running timer
        refreshHandler.removeCallbacks(countdownRunnable);
        // after a delay of 1 second start updating the countdown timer
        refreshHandler.postDelayed(countdownRunnable, 1000L);
    }

    private void startLotRefreshTimer() {
        if (lot.getValue() == null) {
            return;
        }
        // Example: 10 seconds to closing gives 10*1000+2000 = 12000 ms; 120 seconds gives 122000,
        // capped to 30000. In CHECKING state the delay is 5000 ms. A lot past closing that is not
        // checking gets no refresh.
        int secondsToClosing = AuctionAndLotHelper.secondsToLotClosing(lot.getValue());
        boolean isChecking = AuctionAndLotHelper.getTimeState(lot.getValue()) == BVADefines.LotStatus.CHECKING;
        if (secondsToClosing > 0 || isChecking) {
            // first stop any running timer
            refreshHandler.removeCallbacks(lotRefreshRunnable);
            long maxDelay = 30000L;
            // The 1000L literal makes the product a long, so a large seconds value does not
            // overflow int.
            long delay = secondsToClosing * 1000L + 2000L;
            refreshHandler.postDelayed(lotRefreshRunnable, isChecking ? 5000L : Math.min(maxDelay, delay));
        }
    }

    /**
     * Bidding is enabled only while the lot is OPEN and the user lot has loaded.
     */
    private void refreshLotClosing(LotRepresentable lot) {
        if (lot == null) {
            return;
        }
        BVADefines.LotStatus lotStatus = AuctionAndLotHelper.getTimeState(lot);
        listener.refreshLotTimer(lotStatus, lot);
        listener.refreshBiddingEnabled(lotStatus == BVADefines.LotStatus.OPEN && userLot.getValue() != null);
    }

    private void updateShareIntent() {
        if (userLot.getValue() == null) {
            return;
        }
        listener.updateShareIntent(userLot.getValue().getLot());
    }

    /**
     * Reschedules itself every second until stopTimers or startRefreshTimer removes it.
     */
    private void handleCountdown() {
        refreshLotClosing(lot.getValue());
        refreshHandler.postDelayed(countdownRunnable, 1000L);
    }

    private void retrieveLotPermissions(Integer auctionId) {
        auctionDetailService.retrieveAuctionPermission(auctionId, auctionPermissionCallback);
    }

    private void retrieveExtraCosts(Integer lotId, Bid bidAmount) {
        bidService.bidOverview(lotId, bidAmount, bidOverviewCallback);
    }

    /**
     * Runs either directly from lotInfoCallback or after the permission arrives, so for signed-in
     * users viewing an open lot the event includes auctionPermission.
     */
    private void sendTracking() {
        if (userLot.getValue() == null || lot.getValue() == null) {
            return;
        }
        // One lot-view event per shown lot; polls and pushes for the same lot are not counted.
        if (lot.getValue().getId() == trackedLotId) {
            return;
        }
        trackedLotId = lot.getValue().getId();
        CustomEventConvertible customEvent = CustomEventFactory.newLotView(
                loginPreferences.getClientNumber(),
                lot.getValue(),
                userLot.getValue(),
                auctionPermission);
        snowplowTracker.trackCustomEvent(customEvent);
        // The BlueConic event reuses the contexts built for the Snowplow event.
        CustomEvent uEvent = EventFactory.Companion.newLotView(userLot.getValue(), customEvent.getCustomContexts());
        blueConicTracker.trackEvent(uEvent);
        AnalyticsEvent analyticsEvent = AnalyticsEventFactory.newLotDetail(lot.getValue());
        listener.trackEvent(analyticsEvent);
    }

    private final UICallback<UserLot> lotInfoCallback = new UICallback<UserLot>() {
        @Override
        public void onSuccess(UserLot result) {
            // A null result is ignored, leaving the current state untouched.
            if (result == null) {
                return;
            }
            // in case a new lot was requested before an old request returned,
            // make sure we ignore the latter here
            if (result.getLot().getId() != lotId) {
                return;
            }
            userLot.setValue(result);

            Lot lotResult = result.getLot();
            // The full lot replaces the summary from the bundle or swipe list.
            lot.setValue(lotResult);
            // recent lots
            recentLotsManager.addLot(lotResult);

            boolean isSignedIn = loginPreferences.isUserSignedIn();
            // Signed-in users viewing an open lot need permission and extra costs; tracking then
            // waits for the permission callback.
            if (isSignedIn && result.getLot().getOpen()) {
                retrieveLotPermissions(lotResult.getAuctionId());
                // getBidAmount reads the userLot just set, so the overview uses this lot's next
                // bid amount.
                retrieveExtraCosts(lotResult.getId(), new Bid(getBidAmount(), 1));
            } else {
                sendTracking();
            }

            // Fetched only when missing: setLotId clears the summary, while swipes keep it.
            if (auctionSummary.getValue() == null) {
                auctionDetailService.retrieveSummary(lotResult.getAuctionId(), auctionInfoCallback);
            }
            lotDetailService.retrieveLotSeller(result.getLot().getDossier(), lotSellerCallback);
            // attributes
            LotDetailControllerKt.retrieveAttributesAndAdditionalInfo(LotDetailController.this);
            // setup ui
            listener.setupLot(lotResult, result, isSignedIn);
            listener.updateFavoriteButton(result.getFavorite());

            // Restarted on each successful load, so every lot info reply schedules the next
            // refresh from the current closing time.
            startLotRefreshTimer();
            startRefreshTimer();
            updateShareIntent();
        }

        @Override
        public void onFailure(APIError e) {
            // The error is passed to the screen; userLot is cleared asynchronously.
            userLot.postValue(null);
            listener.showLotError(e);
        }
    };

    private final UICallback<List<LotMedia>> lotMediaCallback = new UICallback<List<LotMedia>>() {
        @Override
        public void onSuccess(List<LotMedia> result) {
            lotMedia.setValue(result);
        }

        @Override
        public void onFailure(APIError e) {
            // nothing needed
        }
    };

    private final UICallback<AuctionPermission> auctionPermissionCallback = new UICallback<AuctionPermission>() {
        @Override
        public void onSuccess(AuctionPermission result) {
            // Stored before tracking so the lot-view event carries it.
            auctionPermission = result;
            listener.setupPermissions(auctionPermission);
            sendTracking();
        }

        @Override
        public void onFailure(APIError e) {
            listener.showLotError(e);
        }
    };

    private final UICallback<Void> requestPermissionCallback = new UICallback<Void>() {
        @Override
        public void onSuccess(Void result) {
            // Marked locally so the next requestPermissions shows the info message instead of
            // requesting again.
            auctionPermission.setRequested(true);
            listener.setupPermissions(auctionPermission);
        }

        @Override
        public void onFailure(APIError e) {
            listener.showLotError(e);
        }
    };

    private final UICallback<AuctionSummary> auctionInfoCallback = new UICallback<AuctionSummary>() {
        @Override
        public void onSuccess(AuctionSummary result) {
            auctionSummary.setValue(result);
            listener.setupAuction(result);
        }

        @Override
        public void onFailure(APIError e) {
            // do nothing
        }
    };

    private final UICallback<BidPriceDisclosure> bidOverviewCallback = new UICallback<BidPriceDisclosure>() {
        @Override
        public void onSuccess(BidPriceDisclosure result) {
            // update ui
            if (lot.getValue() == null) {
                return;
            }
            // Formatted in the lot's currency; a null lot skips the update.
            String prettyAmount = PriceHelper.getFormattedCurrency(result.getTotalAmount(), lot.getValue().getCurrencyCode());
            listener.setupExtraCosts(prettyAmount);
        }

        @Override
        public void onFailure(APIError e) {
            // just hide the extra costs (this call can fail)
            listener.setupExtraCosts(null);
        }
    };

    private final UICallback<LotSeller> lotSellerCallback = new UICallback<LotSeller>() {
        @Override
        public void onSuccess(LotSeller result) {
            // Only the display name is kept.
            seller.setValue(result.getDisplayName());
        }

        @Override
        public void onFailure(APIError e) {
            seller.postValue(null);
        }
    };

    /*
     *  Observe Lifecycle Below:
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        lotManager.addListener(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Resets view tracking, then reloads; the reply restarts the timers that onPause stopped.
        trackedLotId = 0;
        refreshDataSet(false);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Timers stop while paused; they restart only after the next lot info success.
        stopTimers();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        lotManager.removeListener(this);
    }

    /*
     *  LotManager Listener Below:
     */
    @Override
    public void onFavoriteChanged(@NonNull LotRepresentable lot, boolean favorite) {
        // Ignores changes before userLot loads or for another lot, compared with equals against
        // the shown lot.
        if (this.userLot.getValue() == null || !lot.equals(this.lot.getValue())) {
            return;
        }
        userLot.getValue().setFavorite(favorite);
        listener.updateFavoriteButton(favorite);
        // Analytics events are only built for full Lot instances; other representations just
        // update the button.
        if (lot instanceof Lot) {
            AnalyticsEvent favoriteEvent = favorite ? AnalyticsEventFactory.newSetFavorite((Lot) lot) : AnalyticsEventFactory.newRemoveFavorite((Lot) lot);
            listener.trackEvent(favoriteEvent);
        }
    }

}
