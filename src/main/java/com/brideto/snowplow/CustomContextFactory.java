/*
 * Builds the context payloads attached to tracked events, each being a schema plus a key/value
 * map. Each new*Context method takes one CustomContext enum constant, fills a fresh HashMap from
 * the domain objects, stores it on that constant and returns the constant itself. The
 * create*ActionContexts methods combine these into ordered lists that CustomEventFactory hands to
 * the events. The map lives on the single shared enum constant, so the next call for the same
 * constant replaces the map seen through every earlier returned reference. A list should therefore
 * be tracked before the next factory call that reuses its constants.
 */
package com.brideto.snowplow;

import com.brideto.biddetail.model.BidPriceDisclosure;
import com.brideto.biddetail.model.BidResult;
import com.brideto.lotdetail.model.AuctionPermission;
import com.brideto.lotdetail.model.Lot;
import com.brideto.lotdetail.model.ReverseLotDetail;
import com.brideto.lotdetail.model.UserLot;
import com.brideto.model.Location;
import com.brideto.model.interfaces.LotRepresentable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class CustomContextFactory {

    /* ------------------------------------------------------------------------- */
    /* LotAction
    /* ------------------------------------------------------------------------- */

    /**
     * Creates static {@link CustomContext} for representing a user action for a given lot
     */
    public static List<CustomContextConvertible> createLotActionContexts(String userId, LotRepresentable lotRep, UserLot
            userLot, AuctionPermission user) {
        // The order is lot, auction, user when lotRep is present. With lotRep null only the user
        // context is returned, giving a one-element list.
        List<CustomContextConvertible> contexts = new ArrayList<>();
        if (lotRep != null) {
            contexts.add(CustomContextFactory.newLotContext(lotRep));
            // A null disclosure is passed, so an auction context built on this path never carries
            // home_delivery.
            contexts.add(CustomContextFactory.newAuctionContext(lotRep, userLot, null));
        }
        contexts.add(CustomContextFactory.newUserContext(userId, user));

        return contexts;
    }

    /* ------------------------------------------------------------------------- */
    /* BidAction
    /* ------------------------------------------------------------------------- */

    /**
     * Creates static {@link CustomContext} for representing a user action in combination with a given custom bid-amount value
     */
    public static List<CustomContextConvertible> createBidActionContexts(String userId, UserLot userLotDetail, AuctionPermission user, String eventValue, Double value, BidPriceDisclosure disclosure, BidResult bidResult) {
        // There are always two contexts: user, bid (the lotdetail Lot is no LotRepresentable, so no
        // lot or auction context). userLotDetail, its lot and disclosure must be non-null.
        List<CustomContextConvertible> contexts = new ArrayList<>(2);
        contexts.add(CustomContextFactory.newUserContext(userId, user));
        // bidResult is forwarded as given; a null one, as for a bid check, leaves bid_id and
        // bid_succeeded out of the bid context.
        contexts.add(CustomContextFactory.newBidContext(userLotDetail, eventValue, value, disclosure, bidResult));
        return contexts;
    }

    /* ------------------------------------------------------------------------- */
    /* CustomContext
    /* ------------------------------------------------------------------------- */

    /**
     * Creates {@link CustomContext} describing a lot
     */
    public static CustomContextConvertible newLotContext(LotRepresentable lot) {
        // The result is the shared LOT constant, not a new object; its previous map is replaced
        // below.
        CustomContext context = CustomContext.LOT;
        Map<String, Object> map = new HashMap<>();
        // lot must be non-null and must have a non-null currency code, because getCode is called
        // on it directly.
        map.put("lot_id", lot.getId());
        map.put("currency_code", lot.getCurrencyCode().getCode());

        // lot_name is a nested map keyed by language and only "nl" is filled, so a title "Chair"
        // becomes {"nl": "Chair"}.
        HashMap<String, String> nameTranslationMap = new HashMap<>();
        nameTranslationMap.put("nl", lot.getTitle());
        map.put("lot_name", nameTranslationMap);

        map.put("category_id", lot.getCategoryId());
        map.put("full_number", lot.getFullNumber());

        // A missing date is stored as a null value rather than an omitted key. A present one uses
        // Joda's full ISO form with millis and offset (yyyy-MM-dd'T'HH:mm:ss.SSSZZ).
        map.put("start_date", isoDateTime(lot.getStartDate()));
        map.put("end_date", isoDateTime(lot.getEndDate()));


        context.setContextMap(map);
        return context;
    }

    public static CustomContextConvertible newAuctionContext(LotRepresentable lot, UserLot userLotDetail, BidPriceDisclosure disclosure) {
        CustomContext context = CustomContext.AUCTION;
        Map<String, Object> map = new HashMap<>();
        // lot must be non-null. auction_id is always present, while the other keys depend on which
        // optional arguments are non-null.
        map.put("auction_id", lot.getAuctionId());

		/* Auction details are taken from the UserLot when it is available.
		 */
        if (userLotDetail != null) {
            map.put("organising_channel", userLotDetail.getOrganisingChannel());
            map.put("organising_channel_name", userLotDetail.getOrganisingChannelName());
            map.put("auction_name", userLotDetail.getAuctionName());
        }

        // With disclosure null the home_delivery key is absent, not null.
        if (disclosure != null) {
            map.put("home_delivery", disclosure.getHomeDelivery());
        }
        context.setContextMap(map);
        return context;
    }

    public static CustomContextConvertible newUserContext(String userId, AuctionPermission user) {
        CustomContext context = CustomContext.USER;
        Map<String, Object> map = new HashMap<>();
        // user_id is stored even when userId is null. A null user leaves out both permission keys,
        // giving a one-key map.
        map.put("user_id", userId);
        if (user != null) {
            map.put("user_auction_permission_requested", user.hasRequested());
            map.put("user_auction_permission_granted", user.isGranted());
        }
        context.setContextMap(map);
        return context;
    }


    /**
     * Creates {@link CustomContext} ({@link CustomContext#BID}) describing a bid
     */
    public static CustomContextConvertible newBidContext(UserLot userLotDetailData, String eventValue, Double value,
                                                         BidPriceDisclosure disclosure, BidResult bidResult) {
        // userLotDetailData, its lot and disclosure are all dereferenced below and must be
        // non-null. value and eventValue are stored as given, nulls included.
        CustomContext context = CustomContext.BID;
        Map<String, Object> map = new HashMap<>();
        map.put("value", value);
        map.put("event_value", eventValue);

        //current bid
        Lot lotData = userLotDetailData.getLot();
        // Unlike latest_bid_amount further down, this calls doubleValue without the safeDouble
        // guard, so the latest bid amount must be non-null here.
        map.put("current_bid", lotData.getLatestBidAmount().doubleValue());

        //bid result information
        if (bidResult != null) {
            // These keys exist only for a non-null bidResult; a bid check passes null, so its
            // context has neither.
            map.put("bid_id", bidResult.getId());
            map.put("bid_succeeded", bidResult.getSucceeded());
        }

        //UserLot info
        map.put("bidded", userLotDetailData.getBidded());
        map.put("highest_bidder", userLotDetailData.getHighestBidder());
        // safeDouble keeps absent BigDecimal amounts as null entries, so a null next bid amount
        // becomes "next_bid_amount": null rather than a missing key.
        map.put("next_bid_amount", safeDouble(userLotDetailData.getNextBidAmount()));
        map.put("last_auto_bid", userLotDetailData.getLastAutoBid());
        map.put("favorite", userLotDetailData.getFavorite());
        map.put("minimum_reached", userLotDetailData.getMinimumReached());
        map.put("bid_limit_required", userLotDetailData.getBidLimitRequired());
        map.put("bidding_disabled", userLotDetailData.getBiddingDisabled());

        //Lot data
        map.put("latest_bid_amount", safeDouble(lotData.getLatestBidAmount()));

        //BidPriceDisclosure data
        map.put("tax_rate", safeDouble(disclosure.getTaxRate()));
        map.put("auction_fee_tax_rate", safeDouble(disclosure.getAuctionFeeTaxRate()));
        map.put("auction_fee_percentage", safeDouble(disclosure.getAuctionFeePercentage()));
        map.put("bid_amount", safeDouble(disclosure.getBidAmount()));
        map.put("vehicle_tax_amount", safeDouble(disclosure.getVehicleTaxAmount()));
        map.put("tax_amount", safeDouble(disclosure.getTaxAmount()));
        map.put("auction_fee_amount", safeDouble(disclosure.getAuctionFeeAmount()));
        map.put("auction_fee_tax_amount", safeDouble(disclosure.getAuctionFeeTaxAmount()));
        map.put("total_amount", safeDouble(disclosure.getTotalAmount()));
        map.put("bid_maximum_amount", safeDouble(disclosure.getBidMaximumAmount()));
        map.put("tax_maximum_amount", safeDouble(disclosure.getTaxMaximumAmount()));
        map.put("auction_fee_maximum_amount", safeDouble(disclosure.getAuctionFeeMaximumAmount()));
        map.put("auction_fee_tax_maximum_amount", safeDouble(disclosure.getAuctionFeeTaxMaximumAmount()));
        map.put("total_maximum_amount", safeDouble(disclosure.getTotalMaximumAmount()));
        map.put("additional_cost_amount", safeDouble(disclosure.getAdditionalCostAmount()));
        map.put("additional_cost_tax_rate", safeDouble(disclosure.getAdditionalCostTaxRate()));
        map.put("additional_cost_tax_amount", safeDouble(disclosure.getAdditionalCostTaxAmount()));

        // The map is stored by reference and not copied, so later changes to it would show through
        // getContextMap.
        context.setContextMap(map);
        return context;
    }

    /* ------------------------------------------------------------------------- */
    /* Util
    /* ------------------------------------------------------------------------- */

    private static String isoDateTime(DateTime date) {
        // Returns null for a null date, so the callers above can put the result straight into the
        // map.
        if (date != null) {
            return date.toString(ISODateTimeFormat.dateTime());
        } else {
            return null;
        }
    }

    private static Double safeDouble(BigDecimal decimal) {
        // doubleValue rounds to the nearest double: 0.1 still prints as 0.1, but a value with more
        // than about 17 significant digits loses precision. null maps to null.
        return (decimal != null ? Double.valueOf(decimal.doubleValue()) : null);
    }

}
