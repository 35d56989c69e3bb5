/*
 * Calls refreshLotTimer on the held activity once and does not use the scope.
 */
package com.brideto.lotdetail

import kotlinx.coroutines.CoroutineScope

internal class RefreshLotTimerJob(
    private val activity: LotDetailActivity,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.refreshLotTimer()
    }
}
