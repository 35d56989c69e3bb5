/*
 * Declares the auction-detail operations a caller can request: details, summary, accepted extra
 * terms and their acceptance, the user's permission for an auction, and a bid-access request, each
 * answered asynchronously through a UICallback.
 */
package com.brideto.handlers;

import com.brideto.auction.model.Auction;
import com.brideto.auctions.model.AuctionSummary;
import com.brideto.biddetail.model.AcceptedAuctionTerms;
import com.brideto.lotdetail.model.AuctionPermission;
import com.brideto.network.UICallback;

public interface AuctionDetailService {
    void retrieveDetails(Integer auctionId, UICallback<Auction> callback);

    void retrieveSummary(Integer auctionId, UICallback<AuctionSummary> callback);

    void retrieveAcceptedExtraTerms(Integer auctionId, UICallback<AcceptedAuctionTerms> callback);

    void acceptAuctionTerms(Integer auctionId, UICallback<Void> callback);

    void retrieveAuctionPermission(Integer auctionId, UICallback<AuctionPermission> callback);

    void requestBidPermission(Integer auctionId, UICallback<Void> callback);
}
