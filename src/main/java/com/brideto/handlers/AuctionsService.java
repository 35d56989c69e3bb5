/*
 * Declares the nearby-auction lookup: a point, a maximum distance, and a callback that receives
 * the list of auction summaries.
 */
package com.brideto.handlers;

import com.brideto.auctions.model.AuctionSummary;
import com.brideto.network.UICallback;

import java.util.List;

public interface AuctionsService {
    void retrieveNearbyAuctions(final double lat,
                                final double lng,
                                final int maxDistance,
                                final UICallback<List<AuctionSummary>> callback);
}
