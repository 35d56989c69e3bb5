/*
 * Defines the app's own lot-relation statuses and maps each generated PersonalizedLotStatus value
 * onto them one to one, spelling FAVOURITE as FAVORITE.
 */
package com.brideto.mylots.model

import com.brideto.type.PersonalizedLotStatus

enum class MyLotStatus {
    FAVORITE,
    BID,
    OUTBID,
    WON,
    LOST,
    UNDER_ALLOCATION,
    NO_RELATIONS;

    companion object {
        /**
         * The when is exhaustive over the generated enum, so a newly generated constant stops this
         * from compiling until a branch is added.
         */
        fun fromApollo(status: PersonalizedLotStatus) =
            when (status) {
                PersonalizedLotStatus.FAVOURITE -> FAVORITE
                PersonalizedLotStatus.BID -> BID
                PersonalizedLotStatus.OUTBID -> OUTBID
                PersonalizedLotStatus.WON -> WON
                PersonalizedLotStatus.LOST -> LOST
                PersonalizedLotStatus.UNDER_ALLOCATION -> UNDER_ALLOCATION
                PersonalizedLotStatus.NO_RELATIONS -> NO_RELATIONS
                PersonalizedLotStatus.UNKNOWN__ -> TODO()
            }
    }
}
