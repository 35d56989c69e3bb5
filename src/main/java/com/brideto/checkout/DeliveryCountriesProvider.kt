/*
 * Provides the countries an auction delivers to by asking DeliveryInfoService for that auction's
 * regions, passing the numeric auction id as a string.
 */
package com.brideto.checkout

import com.brideto.handlers.DeliveryInfoService
import com.brideto.model.AuctionRegions
import com.brideto.network.APIError
import com.brideto.network.UICallback

class DeliveryCountriesProvider(
    private val auctionId: Int,
    private val deliveryInfoService: DeliveryInfoService
) : CountriesProvider {

    override fun generate(callback: CountriesProvider.Callback) {
        // On success the callback gets the countries of all regions together; on failure it gets
        // only the error's user message.
        deliveryInfoService.retrieveAuctionRegions(auctionId.toString(), object : UICallback<AuctionRegions> {
            override fun onSuccess(regions: AuctionRegions) {
                callback.onGenerated(regions.getAllCountries())
            }

            override fun onFailure(error: APIError) {
                callback.onError(error.userMessage)
            }
        })
    }

}
