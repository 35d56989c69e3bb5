/*
 * Hands every lot update from the pub-sub flow, nulls included, to the view model, which discards
 * nulls.
 */
package com.brideto.biddetail

import com.brideto.lotdetail.model.LotDetailUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class LotDetailUpdateCollector(
    private val viewModel: BidDetailViewModel
) : FlowCollector<LotDetailUpdate?> {
    override suspend fun emit(value: LotDetailUpdate?) {
        viewModel.handleLotUpdate(update = value)
    }
}
