/*
 * Converts between LocalDateTime and epoch seconds in the system time zone and builds localized
 * closing-time text. formattedClosing picks one of four forms. On the same day, four or more hours
 * ahead gives a today-at time and less gives a countdown. On other days, a weekday is shown within
 * a week and a full date beyond it. Each form can take a closes prefix.
 */
package com.brideto.app

import android.content.res.Resources
import com.brideto.R
import com.brideto.helpers.DateTimeHelper
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

fun LocalDateTime.getSeconds(): Long =
        atZone(ZoneId.systemDefault()).toEpochSecond()

/**
 * Sub-second precision is lost, because getSeconds truncates first, so 12:00:00.750 yields an
 * exact multiple of 1000.
 */
fun LocalDateTime.getMillis(): Long =
        Duration.ofSeconds(getSeconds()).toMillis()

val LocalDateTime.isAfterNow: Boolean get() = isAfter(LocalDateTime.now())
val LocalDateTime.isBeforeNow: Boolean get() = isBefore(LocalDateTime.now())

fun LocalDateTime.formattedClosing(
    currentTime: LocalDateTime,
    preposition: Preposition,
    withClosesPrefix: Boolean = false,
    isShortWeekday: Boolean = false,
    resources: Resources
): String {
    if (currentTime.toLocalDate() == this.toLocalDate()) {
        // Example: with now at 09:30, a closing at 13:00 the same day is 3 whole hours away, which
        // is under 4, so a countdown is shown.
        return if (ChronoUnit.HOURS.between(
                currentTime,
                this
            ) >= THRESHOLD_COUNTDOWN_HOURS
        ) {
            val base = resources.getString(R.string.today_at) +
                preposition.localized(resources) +
                DateTimeHelper.getShortTimeString(this)
            if (withClosesPrefix) {
                "${resources.getString(R.string.closes)} $base"
            } else {
                base
            }
        } else {
            val base = DateTimeHelper.getCountdownString(this)
            if (withClosesPrefix) {
                "${resources.getString(R.string.closes_in)} $base"
            } else {
                base
            }
        }
    } else {
        // DAYS.between counts whole 24-hour spans, so a closing 6 days and 23 hours ahead still
        // uses the weekday form.
        val base = if (ChronoUnit.DAYS.between(currentTime, this) < THRESHOLD_DAYS_DATE) {
            DateTimeHelper.getWeekdayAtTimeString(this, preposition, isShortWeekday, resources)
        } else {
            DateTimeHelper.getDateAtTimeString(this, preposition, resources)
        }
        return if (withClosesPrefix) {
            "${resources.getString(R.string.closes)} $base"
        } else {
            base
        }
    }
}

private const val THRESHOLD_COUNTDOWN_HOURS = 4
private const val THRESHOLD_DAYS_DATE = 7

fun Long.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(
    Instant.ofEpochSecond(this),
    ZoneId.systemDefault()
)
