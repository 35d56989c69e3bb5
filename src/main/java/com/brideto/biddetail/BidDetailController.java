/*
 * Drives the bid detail screen. It holds the lot, the bid amount and the auto-bid flag taken from
 * a Bundle, asks the bid service for a price disclosure, works out whether the auction's extra
 * terms are required and already accepted, and then places the bid. All UI changes go through the
 * BidDetailControllerProtocol listener, which one error path also casts to BaseActivity.
 * getBidOverview starts a chain of callbacks (overview, then auction details, then accepted terms)
 * that ends in setupActivity, and placeBid reports the disclosure stored by that chain. API errors
 * are classified by matching their dev message against three fixed codes, ignoring case, and
 * become either warnings or a finished activity with a result code.
 */
package com.brideto.biddetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brideto.R;
import com.brideto.activities.BaseActivity;
import com.brideto.analytics.AnalyticsEvent;
import com.brideto.analytics.AnalyticsEventFactory;
import com.brideto.auction.model.Auction;
import com.brideto.biddetail.api.BidService;
import com.brideto.biddetail.model.AcceptedAuctionTerms;
import com.brideto.biddetail.model.Bid;
import com.brideto.biddetail.model.BidPriceDisclosure;
import com.brideto.biddetail.model.BidResult;
import com.brideto.blueconic.BlueConicTracker;
import com.brideto.blueconic.events.EventFactory;
import com.brideto.events.HighestBidEvent;
import com.brideto.factory.HandlerFactory;
import com.brideto.handlers.AuctionDetailService;
import com.brideto.helpers.PriceHelper;
import com.brideto.lotdetail.LotDetailActivity;
import com.brideto.lotdetail.model.AuctionPermission;
import com.brideto.lotdetail.model.UserLot;
import com.brideto.managers.MessageManager;
import com.brideto.model.Currency;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;
import com.brideto.providers.CredentialProvider;
import com.brideto.snowplow.CustomEventConvertible;
import com.brideto.snowplow.CustomEventFactory;
import com.brideto.snowplow.SnowplowTracker;
import com.brideto.widget.WidgetManager;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class BidDetailController {

    /**
     * Codes matched case-insensitively by the isXError helpers; a null dev message matches none of
     * them.
     */
    private static final String ERROR_BLOCKED = "bid.not.allowed";
    private static final String ERROR_LOW_OUTBID = "Bid.Outbid";
    private static final String ERROR_LOW_BID = "Bid.Below.Increment";
    /**
     * Result codes passed to finishActivity. For the error codes, the returned intent carries the
     * message under EXTRA_ERROR_MESSAGE.
     */
    public static final int BID_AUTOBID_RESULT = 1121;
    public static final int BID_ERROR_RESULT = 1122;
    public static final int BID_BLOCKED_RESULT = 1123;
    public static final int HIGHEST_BID_RESULT = 1124;
    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";

    private final Context context;
    private final BidService bidService;
    private final AuctionDetailService auctionDetailService;
    private final SnowplowTracker snowplowTracker;
    private final BlueConicTracker blueConicTracker;
    private final AppEventsLogger facebookTracker;
    private final CredentialProvider credentialProvider;
    private final BidDetailControllerProtocol listener;

    protected final UserLot userLot;
    /**
     * Current amount to bid. It starts equal to minimumBid and changes only through updateBid.
     */
    private BigDecimal bidAmount;
    /**
     * Floor taken from the bundle; updateBid rejects any amount below it.
     */
    private final BigDecimal minimumBid;
    /**
     * Filled from getBoolean, which yields false when the key is absent. It selects bid type 2
     * when true and 1 when false.
     */
    private Boolean automaticBidding;
    protected final AuctionPermission auctionPermission;
    private BidPriceDisclosure bidPriceDisclosure;
    /**
     * Auction fetched by checkExtraTermsRequired and passed to setupActivity on later overviews
     * once the terms count as accepted.
     */
    private Auction auction;
    /**
     * Once true, getBidOverview skips both terms lookups and goes straight to setupActivity.
     */
    private boolean termsAccepted = false;

    /**
     * Reads all state from savedBundle, which must hold the lot and the amount. parseBidAmount
     * then pushes the formatted amount to the listener, so the listener must accept updates during
     * construction.
     */
    public BidDetailController(final Context context, final BidService bidService, final AuctionDetailService auctionDetailService,
                               final SnowplowTracker snowplowTracker, final BlueConicTracker blueConicTracker,
                               final AppEventsLogger facebookTracker, final CredentialProvider credentialProvider,
                               final BidDetailControllerProtocol listener, final Bundle savedBundle) {

        this.context = context;
        this.bidService = bidService;
        this.auctionDetailService = auctionDetailService;
        this.snowplowTracker = snowplowTracker;
        this.facebookTracker = facebookTracker;
        this.blueConicTracker = blueConicTracker;
        this.credentialProvider = credentialProvider;
        this.listener = listener;
        this.userLot = (UserLot) savedBundle.getSerializable("mUserLotToBid");
        this.bidAmount = (BigDecimal) savedBundle.getSerializable("mAmountToBid");
        // The opening amount doubles as the floor. The user can raise the bid but cannot go below
        // the amount the screen opened with.
        this.minimumBid = this.bidAmount;
        this.automaticBidding = savedBundle.getBoolean("mAutomaticBidding");
        this.auctionPermission = (AuctionPermission) savedBundle.getSerializable("mAuctionPermission");

        parseBidAmount();
    }

    public UserLot getUserLot() {
        return userLot;
    }

    /**
     * intValue drops the fraction; for example, 1250.75 gives "1250".
     */
    public String getBidAmountInteger() {
        return String.valueOf(bidAmount.intValue());
    }

    /**
     * Returns false and changes nothing when the amount is below the minimum. Otherwise it stores
     * the amount, refreshes the shown amount and requests a new overview.
     */
    public boolean updateBid(final String bid, final boolean automatic) {

        BigDecimal tempBidAmount;

        try {
            tempBidAmount = new BigDecimal(bid);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "12a", falls back to the minimum. The call then
            // succeeds and re-requests the overview at that minimum.
            tempBidAmount = minimumBid;
        }

        if (tempBidAmount.compareTo(minimumBid) < 0) {
            return false;
        }

        // For example, with a minimum of 1000, input "1500" stores 1500, while input "900" has
        // already returned false above.
        this.bidAmount = minimumBid.max(tempBidAmount);
        this.automaticBidding = automatic;
        parseBidAmount();
        getBidOverview();
        return true;
    }

    /**
     * Shows loading and hides the cost breakdown until setupActivity reverses both. On failure,
     * loading is cleared but the breakdown stays hidden.
     */
    public void getBidOverview() {

        listener.setLoading(true);
        listener.showCostBreakdown(false);

        // The type is 2 when automatic bidding is on and 1 otherwise; placeBid builds its Bid the
        // same way.
        final Bid bid = new Bid(bidAmount, automaticBidding ? 2 : 1);

        listener.trackEvent(AnalyticsEventFactory.newCheckBid(userLot.getLot(), automaticBidding, bid.getAmount()));

        bidService.bidOverview(userLot.getLotId(), bid, new UICallback<BidPriceDisclosure>() {
            @Override
            public void onSuccess(BidPriceDisclosure bidDisclosure) {

                // Stored so that placeBid can report the disclosure the user last saw.
                bidPriceDisclosure = bidDisclosure;

                // Until the terms count as accepted, each overview repeats the auction-details
                // lookup before the screen is set up.
                if (!termsAccepted) {
                    checkExtraTermsRequired(bidDisclosure);
                } else {
                    setupActivity(bidDisclosure, auction);
                }

                final CustomEventConvertible customEvent =
                        CustomEventFactory.newCheckBid(credentialProvider.getClientNumber(), userLot, bidDisclosure,
                                auctionPermission, bid.getAmount().doubleValue());

                snowplowTracker.trackCustomEvent(customEvent);
                blueConicTracker.trackEvent(EventFactory.Companion.newCheckBid(userLot, customEvent.getCustomContexts()));
            }

            @Override
            public void onFailure(APIError error) {
                listener.setLoading(false);

                // Outbid and below-increment errors keep the user on the screen with a warning; an
                // outbid error selects the automatic-bid wording.
                if (isOutBidError(error) || isLowBidError(error)) {
                    boolean isAutoBid = isOutBidError(error);
                    final String errorMessage = context.getString(isAutoBid ? R.string.bid_detail_low_amount_auto :
                            R.string.bid_detail_low_amount);
                    listener.showMessage(MessageManager.MessageType.WARNING, errorMessage);
                } else {

                    // Any other failure closes the screen and returns the server's user message. A
                    // blocked-bid code gets BID_BLOCKED_RESULT, and every other error gets
                    // BID_ERROR_RESULT.
                    final Intent intent = new Intent(context, LotDetailActivity.class);
                    intent.putExtra(EXTRA_ERROR_MESSAGE, error.getUserMessage());
                    final int result = isBlockedError(error) ? BID_BLOCKED_RESULT : BID_ERROR_RESULT;
                    listener.finishActivity(result, intent);
                }
            }
        });
    }

    /**
     * Gets its service from HandlerFactory rather than the injected bidService. It reports the
     * disclosure stored by the most recent successful overview.
     */
    public void placeBid() {

        listener.showLoadingDialog();

        listener.trackEvent(AnalyticsEventFactory.newPlaceBid(userLot.getLot(), automaticBidding, bidAmount));

        final Bid bid = new Bid(bidAmount, automaticBidding ? 2 : 1);
        HandlerFactory.createBidService().placeBid(userLot.getLotId(), bid, new UICallback<BidResult>() {
            @Override
            public void onSuccess(BidResult result) {

                listener.dismissLoadingDialog();

                final CustomEventConvertible customEvent = CustomEventFactory.newPlaceBid(credentialProvider.getClientNumber(),
                        userLot, bidPriceDisclosure, auctionPermission, bid.getAmount().doubleValue(), result);

                snowplowTracker.trackCustomEvent(customEvent);
                blueConicTracker.trackEvent(EventFactory.Companion.newPlaceBid(userLot, customEvent.getCustomContexts()));
                facebookTracker.logEvent(AnalyticsEvent.PLACE_BID.getName());

                // A succeeded result posts HighestBidEvent on the default EventBus, closes the
                // screen with HIGHEST_BID_RESULT and refreshes the widgets. Otherwise the screen
                // stays open with a generic warning.
                if (result.getSucceeded()) {

                    EventBus.getDefault().post(new HighestBidEvent(userLot.getLot()));

                    listener.finishActivity(HIGHEST_BID_RESULT, null);
                    WidgetManager.Companion.getInstance().updateWidgets();
                } else {
                    final String message = context.getResources().getString(R.string.bid_error);
                    listener.showMessage(MessageManager.MessageType.WARNING, message);
                }
            }

            @Override
            public void onFailure(APIError error) {

                listener.dismissLoadingDialog();

                // Unlike in the overview path, these errors close the screen: outbid returns
                // BID_AUTOBID_RESULT and below-increment returns BID_ERROR_RESULT, each with the
                // localized message. Other errors are shown by casting the listener to
                // BaseActivity, so the listener must be one.
                if (isOutBidError(error) || isLowBidError(error)) {

                    boolean isAutoBid = isOutBidError(error);
                    final String errorMessage = context.getString(isAutoBid ? R.string.bid_detail_low_amount_auto :
                            R.string.bid_detail_low_amount);

                    final Intent intent = new Intent(context, LotDetailActivity.class);
                    intent.putExtra(EXTRA_ERROR_MESSAGE, errorMessage);
                    final int result = isAutoBid ? BID_AUTOBID_RESULT : BID_ERROR_RESULT;
                    listener.finishActivity(result, intent);

                } else {
                    ((BaseActivity) listener).showMessage(error);
                }
            }
        });
    }

    /**
     * Checking the box sends the acceptance to the server and sets termsAccepted only after
     * success. Unchecking clears the flag locally with no server call. Both callbacks dismiss a
     * loading dialog that this method does not show itself.
     */
    public void setTermsAccepted(boolean isChecked) {
        if (isChecked) {
            auctionDetailService.acceptAuctionTerms(userLot.getLot().getAuctionId(), new UICallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    termsAccepted = true;
                    listener.dismissLoadingDialog();
                    listener.setTermsAccepted(true);
                }

                @Override
                public void onFailure(APIError error) {
                    listener.dismissLoadingDialog();
                    listener.showMessage(error);
                }
            });
        } else {
            termsAccepted = false;
        }
    }

    /**
     * An auction without extra terms counts as accepted, so later overviews skip this lookup. On
     * failure, loading ends and the screen is left without a cost breakdown.
     */
    private void checkExtraTermsRequired(final BidPriceDisclosure bidDisclosure) {
        auctionDetailService.retrieveDetails(userLot.getLot().getAuctionId(), new UICallback<Auction>() {
            @Override
            public void onSuccess(Auction auction) {
                BidDetailController.this.auction = auction;

                if (auction.getExtraTermsRequired()) {
                    listener.setupExtraTerms(true, auction.getExtraTermsText().getValue());
                    checkExtraTermsAccepted(bidDisclosure, auction);
                } else {
                    termsAccepted = true;
                    listener.setupExtraTerms(false, null);
                    setupActivity(bidDisclosure, auction);
                }
            }

            @Override
            public void onFailure(APIError error) {
                listener.setLoading(false);
                listener.showMessage(error);
            }
        });
    }

    /**
     * Even when fetching the acceptance fails, the screen is still set up, but termsAccepted stays
     * false, so the next overview repeats both lookups.
     */
    private void checkExtraTermsAccepted(final BidPriceDisclosure bidDisclosure, final Auction auction) {
        auctionDetailService.retrieveAcceptedExtraTerms(userLot.getLot().getAuctionId(), new UICallback<AcceptedAuctionTerms>() {
            @Override
            public void onSuccess(AcceptedAuctionTerms acceptedAuctionTerms) {
                termsAccepted = acceptedAuctionTerms.getExtraTermsAccepted();
                listener.setTermsAccepted(termsAccepted);
                setupActivity(bidDisclosure, auction);
            }

            @Override
            public void onFailure(APIError error) {
                listener.showMessage(error);
                setupActivity(bidDisclosure, auction);
            }
        });
    }


    /**
     * Final step of every successful overview chain. It hands over the lot's currency with the
     * disclosure and auction, then ends loading and shows the breakdown.
     */
    private void setupActivity(BidPriceDisclosure bidDisclosure, Auction auction) {
        listener.setup(bidDisclosure, userLot.getLot().getCurrencyCode(), auction);
        listener.setLoading(false);
        listener.showCostBreakdown(true);
    }

    /**
     * Formats the amount in whole units of the lot's currency and pushes the text to the listener.
     * It runs in the constructor and after each accepted updateBid.
     */
    private void parseBidAmount() {
        final String formattedIntegerAmount = PriceHelper.getFormattedIntegerCurrency(bidAmount, userLot.getLot().getCurrencyCode());
        listener.updateBidAmount(formattedIntegerAmount);
    }

    /**
     * Matches the code that placeBid maps to BID_AUTOBID_RESULT and both callers map to the
     * automatic-bid wording.
     */
    private boolean isOutBidError(final APIError error) {
        if (error.getDevMessage() != null) {
            return error.getDevMessage().equalsIgnoreCase(ERROR_LOW_OUTBID);
        }

        return false;
    }

    private boolean isLowBidError(final APIError error) {
        if (error.getDevMessage() != null) {
            return error.getDevMessage().equalsIgnoreCase(ERROR_LOW_BID);
        }

        return false;
    }

    private boolean isBlockedError(final APIError error) {
        if (error.getDevMessage() != null) {
            return error.getDevMessage().equalsIgnoreCase(ERROR_BLOCKED);
        }

        return false;
    }

    /**
     * Callbacks the screen implements. It also extends BaseActivityProtocol, which supplies the
     * loading-dialog, message, tracking and finishActivity calls used above.
     */
    interface BidDetailControllerProtocol extends BaseActivity.BaseActivityProtocol {

        void updateBidAmount(final String bidAmount);

        void setLoading(boolean isLoading);

        void setup(BidPriceDisclosure bidDisclosure, Currency currency, Auction auction);

        void showCostBreakdown(boolean show);

        void setTermsAccepted(boolean termsAccepted);

        void setupExtraTerms(boolean required, String termsText);
    }
}
