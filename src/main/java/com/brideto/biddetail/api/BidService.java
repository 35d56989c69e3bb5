/*
 * Declares two asynchronous operations on a lot, each taking a Bid and passing its typed result to
 * a UICallback instead of returning it.
 */
package com.brideto.biddetail.api;

import com.brideto.biddetail.model.Bid;
import com.brideto.biddetail.model.BidPriceDisclosure;
import com.brideto.biddetail.model.BidResult;
import com.brideto.network.UICallback;

public interface BidService {
    //Bid Info
    void placeBid(Integer lotId, Bid body, final UICallback<BidResult> callback);
    void bidOverview(Integer lotId, Bid body, final UICallback<BidPriceDisclosure> callback);
}
