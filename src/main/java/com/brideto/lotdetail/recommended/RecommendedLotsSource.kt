/*
 * Names where a recommended-lots request comes from, each case carrying the ids it needs. Being
 * sealed lets a when cover every case, and @Parcelize lets each case pass through a Bundle.
 */
package com.brideto.lotdetail.recommended

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface RecommendedLotsSource : Parcelable {

    @Parcelize
    data object Homepage : RecommendedLotsSource

    @Parcelize
    data class LostLot(val lotId: String) : RecommendedLotsSource

    @Parcelize
    data class LotDetail(val lotId: String, val auctionId: String) : RecommendedLotsSource

    @Parcelize
    data class LotDetailSameAuction(val auctionDisplayId: String) : RecommendedLotsSource

    @Parcelize
    data class LotDetailSameLocation(val locationId: String) : RecommendedLotsSource

    @Parcelize
    data class LotDetailSameCompany(val companyId: Long, val auctionDisplayId: String) : RecommendedLotsSource
}
