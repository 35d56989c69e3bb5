/*
 * Translates the GraphQL client's bid status into the app's own three-value enum.
 */
package com.brideto.lotdetail.model

enum class BidStatus {
    NO_BID,
    OUTBID,
    HIGHEST;

    companion object {
        /**
         * Any client value without a matching branch throws NotImplementedError instead of mapping
         * to a default.
         */
        fun fromApollo(status: com.brideto.type.BidStatus): BidStatus {
            return when (status) {
                com.brideto.type.BidStatus.HIGHEST -> HIGHEST
                com.brideto.type.BidStatus.OUTBID -> OUTBID
                com.brideto.type.BidStatus.NO_BID -> NO_BID
                else -> throw NotImplementedError("Apollo BidStatus $status not yet implemented!")
            }
        }
    }
}
