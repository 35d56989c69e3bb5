/*
 * Passes deposit status updates to the view model's analytics logging. Only Event statuses are
 * forwarded, and every other status is ignored.
 */
package com.brideto.biddetail

import com.brideto.mydetails.DepositController
import kotlinx.coroutines.flow.FlowCollector

internal class DepositStatusCollector(
    private val viewModel: BidDetailViewModel
) : FlowCollector<DepositController.Status> {
    override suspend fun emit(status: DepositController.Status) {
        if (status is DepositController.Status.Event) {
            viewModel.logDepositAnalytics(event = status.event)
        }
    }
}
