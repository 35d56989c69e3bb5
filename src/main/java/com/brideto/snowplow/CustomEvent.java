package com.brideto.snowplow;

import java.util.List;
import java.util.Map;

/**
 * Each constant is one shared instance. The factory overwrites its map and contexts on every call,
 * so track an event before building the next of the same kind.
 */
public enum CustomEvent implements CustomEventConvertible {

    /**
     * Events that are directly related to lots
     * @see {@link CustomEventFactory#newAddFavorite(String, LotRepresentable, UserLot, AuctionPermission)}
     * @see {@link CustomEventFactory#newRemoveFavorite(String, LotRepresentable, UserLot, AuctionPermission)}
     * @see {@link CustomEventFactory#newLotView(String, LotRepresentable, UserLot, AuctionPermission)}
     */
    LOT_ACTION("iglu:com.tbauctions/lot_action/jsonschema/1-0-0"),

    /**
     * Events that represent a user Bid or BidCheck
     * @see {@link CustomEventFactory#newCheckBid(String, UserLot, BidPriceDisclosure, AuctionPermission, Double)}
     * @see {@link CustomEventFactory#newPlaceBid(String, UserLot, BidPriceDisclosure, AuctionPermission, Double, BidResult)}
     */
    BID_ACTION("iglu:com.tbauctions/bid_action/jsonschema/1-0-0"),

    /**
     * Represents a user log-in
     * @see {@link CustomEventFactory#newLogin(boolean)}
     */
    LOGIN("iglu:com.brideto/login/jsonschema/1-0-1"),

    /**
     * Represents a user registration
     * @see {@link CustomEventFactory#newRegistration()}
     */
    REGISTRATION("iglu:com.brideto/registration/jsonschema/1-0-0");

    /**
     * Never set for LOGIN or REGISTRATION, so it stays null for those two.
     */
    private List<CustomContextConvertible> contexts;
    private Map<String, Object> eventMap;

    /**
     * LOGIN and REGISTRATION use the com.brideto vendor and the others use com.tbauctions. The
     * map keys must match each schema version, such as 1-0-1 for LOGIN.
     */
    private final String schema;

    CustomEvent(String schema) {
        this.schema = schema;
    }

    protected void setEventMap(Map<String, Object> customEventMap) {
        eventMap = customEventMap;
    }

    protected void setContexts(List<CustomContextConvertible> contextList) {
        contexts = contextList;
    }

    @Override
    public String getSchema() {
        return schema;
    }

    @Override
    public Map<String, Object> getEventMap() {
        return eventMap;
    }

    @Override
    public List<CustomContextConvertible> getCustomContexts() {
        return contexts;
    }

}
