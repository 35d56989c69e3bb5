/*
 * Throttles callbacks by wall-clock time. When ignoreInitial is set, the first call only records a
 * timestamp. Later calls run the callback once the whole elapsed minutes reach refreshDuration's
 * whole minutes.
 */
package com.brideto.home.manager

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class ThrottledRefresherImpl(
    private val refreshDuration: Duration = 2.minutes,
    private var ignoreInitial: Boolean = true
) : ThrottledRefresher {
    private var lastRefresh: Long = 0

    override fun refresh(callback: () -> Unit) {
        val now = System.currentTimeMillis()
        val duration = (now - lastRefresh).milliseconds
        if(ignoreInitial){
            ignoreInitial = false
            lastRefresh = now
            return
        }
        // Both sides are truncated to whole minutes. With the default two minutes, 119 seconds
        // gives 1 and is skipped, while 120 seconds fires.
        if (duration.inWholeMinutes >= refreshDuration.inWholeMinutes) {
            callback.invoke()
            // The timestamp is updated only after a run, so skipped calls keep measuring from the
            // last run.
            lastRefresh = now
        }

    }
}
