/*
 * Supplies local time, a server clock offset and the device zone.
 */
package com.brideto.helpers

import java.time.LocalDateTime
import java.time.ZoneId

interface TimeProvider {
    val currentTime: LocalDateTime
    val serverClockOffset: Long
    val deviceTimeZone: ZoneId
}
