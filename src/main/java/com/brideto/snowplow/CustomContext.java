package com.brideto.snowplow;

import java.util.Map;

/**
 * Each constant is one shared instance whose map is replaced on every factory call. Track a
 * context before another of the same kind is built.
 */
public enum CustomContext implements CustomContextConvertible {

    /**
     * Static entries describing a lot
     * @see {@link CustomContextFactory#newLotContext(LotRepresentable)}
     */
    LOT("iglu:com.tbauctions/lot/jsonschema/1-0-0"),

    /**
     * Static entries describing an auction
     * @see {@link CustomContextFactory#newAuctionContext(LotRepresentable, UserLot, BidPriceDisclosure)}
     */
    AUCTION("iglu:com.tbauctions/auction/jsonschema/1-0-0"),

    /**
     * Static entries describing the current user
     * @see {@link CustomContextFactory#newUserContext(String, AuctionPermission)}
     */
    USER("iglu:com.tbauctions/user/jsonschema/1-0-0"),

    /**
     * Static entries describing a bid
     * @see {@link CustomContextFactory#newBidContext(UserLot, String, Double, BidPriceDisclosure, BidResult)}
     */
    BID("iglu:com.tbauctions/bid/jsonschema/1-0-0");

    /**
     * Null until the first factory call for this constant.
     */
    private Map<String, Object> contextMap;
    private String schema;

    /**
     * The schema is an Iglu URI, and the map keys must match that schema version.
     */
    CustomContext(String schema) {
        this.schema = schema;
    }

    protected void setContextMap(Map<String, Object> map) {
        contextMap = map;
    }

    @Override
    public String getSchema() {
        return schema;
    }

    @Override
    public Map<String, Object> getContextMap() {
        return contextMap;
    }
}
