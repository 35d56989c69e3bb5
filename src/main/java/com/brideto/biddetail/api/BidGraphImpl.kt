/*
 * Implements BidGraph by turning each call into a single Apollo query or mutation on one client
 * and returning that operation's typed data. The client is the only state the methods share, and
 * each one runs execute() exactly once. Cost breakdown, deposit subscription, deposit status and
 * refund read their result through dataAssertNoErrors, which throws when the response carries
 * errors or no data. Bid placement and platform deposit go through getDataOrCodedException
 * instead.
 */
package com.brideto.biddetail.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.brideto.DepositStatusQuery
import com.brideto.GetCostBreakdownQuery
import com.brideto.PlaceBidMutation
import com.brideto.PlatformDepositMutation
import com.brideto.RefundDepositMutation
import com.brideto.SubscribeDepositMutation
import com.brideto.UnsubscribeDepositMutation
import com.brideto.apollo.getDataOrCodedException
import com.brideto.network.Gateways
import com.brideto.type.BidRequest
import com.brideto.type.DepositStatusInput
import com.brideto.type.Platform
import com.brideto.type.RefundDepositInput

/**
 * The client defaults to the shared Gateways.APOLLO instance, and any ApolloClient passed in
 * replaces it for every call.
 */
class BidGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO
) : BidGraph {
    override suspend fun getCostBreakdown(bidRequest: BidRequest): GetCostBreakdownQuery.Data {
        // Platform.valueOf throws IllegalArgumentException if the generated Platform enum has no
        // TWK constant. amountInCents is sent as bidAmount without conversion.
        return client.query(
            GetCostBreakdownQuery(
                lotId = bidRequest.lotId,
                bidAmount = bidRequest.amountInCents,
                currency = bidRequest.currency,
                platform = Platform.valueOf("TWK")
            )
        ).execute().dataAssertNoErrors
    }

    /**
     * The whole BidRequest travels as one mutation variable.
     */
    override suspend fun placeBid(bidRequest: BidRequest): PlaceBidMutation.Data {
        return client.mutation(
            PlaceBidMutation(
                bidRequest = bidRequest
            )
        ).execute().getDataOrCodedException()
    }

    override suspend fun platformDeposit(lotId: String?): PlatformDepositMutation.Data {
        // A null lotId leaves the variable out of the request.
        return client.mutation(
            PlatformDepositMutation(
                lotId = Optional.presentIfNotNull(lotId)
            )
        ).execute().getDataOrCodedException()
    }

    /**
     * The connectionId sent here is the value unsubscribeDeposit takes to end the same
     * subscription.
     */
    override suspend fun subscribeDeposit(connectionId: String): SubscribeDepositMutation.Data {
        return client.mutation(
            SubscribeDepositMutation(
                connectionId = connectionId
            )
        ).execute().dataAssertNoErrors
    }

    override suspend fun unsubscribeDeposit(connectionId: String): UnsubscribeDepositMutation.Data {
        return client.mutation(
            UnsubscribeDepositMutation(
                connectionId = connectionId
            )
        ).execute().dataAssertNoErrors
    }

    override suspend fun depositStatus(request: DepositStatusInput): DepositStatusQuery.Data {
        return client.query(
            DepositStatusQuery(
                request = request
            )
        ).execute().dataAssertNoErrors
    }

    override suspend fun refundDeposit(request: RefundDepositInput): RefundDepositMutation.Data {
        return client.mutation(
            RefundDepositMutation(
                input = request
            )
        ).execute().dataAssertNoErrors
    }
}
