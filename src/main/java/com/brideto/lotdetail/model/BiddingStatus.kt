/*
 * Maps bidding status both ways between the app enum and the GraphQL client's enum, and parses the
 * raw strings that search results carry. apolloValue and fromApollo are inverses for all three
 * states. fromSearch matches against the same client raw values, so a string produced by
 * apolloRawValue parses back to the same state.
 */
package com.brideto.lotdetail.model

enum class BiddingStatus {
    OPEN,
    CLOSED,
    FUTURE;

    val apolloValue: com.brideto.type.BiddingStatus
        get() = when (this) {
            OPEN -> com.brideto.type.BiddingStatus.BIDDING_OPEN
            CLOSED -> com.brideto.type.BiddingStatus.BIDDING_CLOSED
            FUTURE -> com.brideto.type.BiddingStatus.BIDDING_NOT_YET_OPENED
        }

    val apolloRawValue: String
        get() = apolloValue.rawValue

    companion object {
        fun fromApollo(status: com.brideto.type.BiddingStatus): BiddingStatus {
            return when (status) {
                com.brideto.type.BiddingStatus.BIDDING_OPEN -> OPEN
                com.brideto.type.BiddingStatus.BIDDING_CLOSED -> CLOSED
                com.brideto.type.BiddingStatus.BIDDING_NOT_YET_OPENED -> FUTURE
                else -> throw NotImplementedError("Apollo LotStatus $status not yet implemented!")
            }
        }

        /**
         * Compares against each client constant's rawValue, so search strings must use the exact
         * GraphQL spelling; any other string throws.
         */
        fun fromSearch(searchStatus: String): BiddingStatus {
            return when (searchStatus) {
                com.brideto.type.BiddingStatus.BIDDING_OPEN.rawValue -> OPEN
                com.brideto.type.BiddingStatus.BIDDING_CLOSED.rawValue -> CLOSED
                com.brideto.type.BiddingStatus.BIDDING_NOT_YET_OPENED.rawValue -> FUTURE
                else -> throw NotImplementedError("Apollo LotStatus $searchStatus not yet implemented!")
            }
        }
    }
}
