/*
 * Builds the events that get tracked. Each method takes one CustomEvent constant and gives it a
 * fresh map whose "type" or "loginType" entry names the action. Bid and lot actions also get
 * context lists from CustomContextFactory, and the method returns the constant. As with contexts,
 * the state lives on shared enum constants. An event should reach the tracker before the next call
 * reusing the same constant overwrites its map and contexts. Bid events always carry user and bid
 * contexts, while lot events carry lot and auction contexts only when a lot is given.
 */
package com.brideto.snowplow;

import com.brideto.biddetail.model.BidPriceDisclosure;
import com.brideto.biddetail.model.BidResult;
import com.brideto.lotdetail.model.AuctionPermission;
import com.brideto.lotdetail.model.UserLot;
import com.brideto.model.interfaces.LotRepresentable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomEventFactory {

    /**
     * These key names are camelCase, unlike the snake_case keys of the context maps. "type" and
     * "loginType" match the literal keys written below.
     */
    public interface EventKeys {
        String TYPE = "type";
        String VALUE = "value";
        String BIDDED = "bidded";
        String CURRENT_BID = "currentBid";
        String HIGHEST_BIDDER = "highestBidder";
        String CATEGORY_ID = "categoryId";
        String LOT_ID = "lotId";
        String LOT_TITLE = "lotTitle";
        String AUCTION_ID = "auctionId";
        String LOGIN_TYPE = "loginType";
        String CURRENCY = "currency";
        String START_DATE = "startDate";
        String END_DATE = "endDate";
        String AUTO_BID = "autoBid";
        String FAVORITE = "favorite";
        String BID_COUNT = "bidCount";
    }

    /** ---- Bid Events ---- */

    public static CustomEventConvertible newCheckBid(String userId, UserLot userLotDetailData, BidPriceDisclosure disclosure,
                                                     AuctionPermission user, Double value) {
        CustomEvent event = CustomEvent.BID_ACTION;
        Map<String, Object> map = new HashMap<>();
        // check_bid appears twice: once as the event type and once as event_value inside the bid
        // context. bidResult is null because no bid was placed, so the bid context has no bid_id.
        map.put("type", "check_bid");
        event.setEventMap(map);
        List<CustomContextConvertible> contexts = CustomContextFactory.createBidActionContexts(userId, userLotDetailData, user, "check_bid", value, disclosure, null);
        event.setContexts(contexts);
        return event;
    }

    public static CustomEventConvertible newPlaceBid(String userId, UserLot userLotDetailData, BidPriceDisclosure disclosure,
                                                     AuctionPermission user, Double value, BidResult bidResult) {
        CustomEvent event = CustomEvent.BID_ACTION;
        Map<String, Object> map = new HashMap<>();
        map.put("type", "place_bid");
        event.setEventMap(map);
        // Same shape as a check, but the BidResult is passed through so bid_id and bid_succeeded
        // are recorded.
        List<CustomContextConvertible> contexts = CustomContextFactory.createBidActionContexts(userId, userLotDetailData, user, "place_bid", value, disclosure, bidResult);
        event.setContexts(contexts);
        return event;
    }

    /** ---- Lot Events ---- */

    public static CustomEventConvertible newAddFavorite(String userId, LotRepresentable lot, UserLot userLot, AuctionPermission permission) {
        CustomEvent event = CustomEvent.LOT_ACTION;
        Map<String, Object> map = new HashMap<>();
        // The three lot actions differ only in this type string; their contexts are built the same
        // way from the same arguments.
        map.put("type", "add_favorite");
        event.setEventMap(map);
        List<CustomContextConvertible> contexts = CustomContextFactory.createLotActionContexts(userId, lot, userLot, permission);
        event.setContexts(contexts);
        return event;
    }

    public static CustomEventConvertible newRemoveFavorite(String userId, LotRepresentable lot, UserLot userLot, AuctionPermission permission) {
        CustomEvent event = CustomEvent.LOT_ACTION;
        Map<String, Object> map = new HashMap<>();
        map.put("type", "remove_favorite");
        event.setEventMap(map);
        List<CustomContextConvertible> contexts = CustomContextFactory.createLotActionContexts(userId, lot, userLot, permission);
        event.setContexts(contexts);
        return event;
    }

    public static CustomEventConvertible newLotView(String userId, LotRepresentable lot, UserLot userLot, AuctionPermission permission) {
        CustomEvent event = CustomEvent.LOT_ACTION;
        Map<String, Object> map = new HashMap<>();
        map.put("type", "view");
        event.setEventMap(map);
        List<CustomContextConvertible> contexts = CustomContextFactory.createLotActionContexts(userId, lot, userLot, permission);
        event.setContexts(contexts);
        return event;
    }

    /** ---- Session Events ---- */
    public static CustomEventConvertible newLogin(boolean manual) {
        CustomEvent event = CustomEvent.LOGIN;
        Map<String, Object> map = new HashMap<>();
        // Defaults to automatic, so manual true gives {"loginType": "manual"} and false gives
        // {"loginType": "automatic"}. No contexts are set on this event here.
        String loginType = "automatic";
        if (manual) {
            loginType = "manual";
        }
        map.put("loginType", loginType);
        event.setEventMap(map);
        return event;
    }

    public static CustomEventConvertible newRegistration() {
        CustomEvent event = CustomEvent.REGISTRATION;
        // An empty map is still set, so the event sends an empty data object under the
        // registration schema instead of null.
        Map<String, Object> map = new HashMap<>();
        event.setEventMap(map);
        return event;
    }
}
