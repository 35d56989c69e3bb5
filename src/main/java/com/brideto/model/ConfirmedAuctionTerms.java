/*
 * Immutable holder of a single auction identifier, set once by the constructor.
 */
package com.brideto.model;

public class ConfirmedAuctionTerms {
    private final Integer auctionId;

    public ConfirmedAuctionTerms(Integer auctionId) {
        this.auctionId = auctionId;
    }
}
