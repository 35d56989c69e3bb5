/*
 * Reads each value fresh on every access: the system clock, the default zone, and the offset
 * stored under "serverTimeOffset" in shared preferences, which is 0 when never saved.
 */
package com.brideto.helpers

import android.content.SharedPreferences
import java.time.LocalDateTime
import java.time.ZoneId

class TimeProviderImpl(
    private val sharedPreferences: SharedPreferences
): TimeProvider {
    override val currentTime: LocalDateTime
        get() = LocalDateTime.now()

    override val serverClockOffset: Long
        get() = sharedPreferences.getLong("serverTimeOffset", 0L)

    override val deviceTimeZone: ZoneId
        get() = ZoneId.systemDefault()
}
