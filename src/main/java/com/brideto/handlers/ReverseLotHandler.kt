/*
 * Exposes reverse-bid information for a lot as an Rx Single, delegating directly to a Retrofit
 * endpoint.
 */
package com.brideto.handlers

import com.brideto.lotdetail.model.ReverseBidInfo
import com.brideto.network.ResponseParser
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

class ReverseLotHandler(
    private val api: ReverseLotHandlerApiService,
    responseParser: ResponseParser
) : BaseHandler(responseParser), ReverseLotService {

    /**
     * Always requests one step. The Single is returned unsubscribed, so the caller chooses
     * schedulers and error handling.
     */
    override fun retrieveReverseBidInfo(lotId: Int): Single<ReverseBidInfo> = api.getReverseBidData(lotId, 1)

    fun interface ReverseLotHandlerApiService {
        @GET("/api/rest/v2/reverse-bid-info")
        fun getReverseBidData(
            @Query("lotId") lotID: Int,
            @Query("nrOfSteps") numberOfSteps: Int
        ): Single<ReverseBidInfo>
    }
}
