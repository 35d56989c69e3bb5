/*
 * Ends the session, then runs the register callback on the main thread.
 */
package com.brideto.lotdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EndSessionRegisterJob(
    private val endSession: suspend () -> Unit,
    private val registerListener: () -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        endSession()
        // The callback runs only after endSession returns; if endSession throws, it is skipped.
        // Switching to Main lets the callback touch the UI.
        withContext(Dispatchers.Main) {
            registerListener()
        }
    }
}
