/*
 * Contract for loading reverse-bid information for a lot by its id.
 */
package com.brideto.handlers

import com.brideto.lotdetail.model.ReverseBidInfo
import io.reactivex.Single

interface ReverseLotService {
    fun retrieveReverseBidInfo(lotId: Int): Single<ReverseBidInfo>
}
