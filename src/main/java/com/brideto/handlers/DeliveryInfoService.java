/*
 * Declares delivery-info operations: posting a delivery address, fetching the address for an
 * invoice number, and fetching an auction's regions, each answered through a UICallback.
 */
package com.brideto.handlers;

import com.brideto.model.AuctionRegions;
import com.brideto.model.DeliveryAddress;
import com.brideto.network.UICallback;

public interface DeliveryInfoService {

    void postDeliveryAddress(DeliveryAddress deliveryAddress, UICallback<Void> callback);

    void retrieveDeliveryAddressForInvoice(Integer invoiceNumber, UICallback<DeliveryAddress> callback);

    void retrieveAuctionRegions(String auctionId, UICallback<AuctionRegions> callback);
}
