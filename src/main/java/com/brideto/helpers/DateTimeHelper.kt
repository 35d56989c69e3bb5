/*
 * Formats LocalDateTime values into display strings for the rest of the app: countdowns, dates
 * with weekdays, times, intervals with a zone name, and lists of collection days. Patterns are
 * built on each call from fixed skeletons, and the time part switches between 24-hour and 12-hour
 * forms following the device setting. The DateTimeFormatter-based methods use the device locale
 * from the locale provider, except the interval text, which uses the resources locale. Translated
 * fragments such as the day suffix and the "at" word come from Lokalise resources, and only the
 * countdown reads the time provider and its server clock offset.
 */
package com.brideto.helpers

import android.content.res.Resources
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.preference.PreferenceManager
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.app.Preposition
import com.brideto.auction.AuctionDaysFragment
import com.lokalise.sdk.LokaliseResources
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Helper class to pass in DateTime objects and get various string representations when
 * formatting is required repeatedly at different places in the app.
 */

object DateTimeHelper {
    private val context = BVAApplication.context
    /**
     * Created on first access, so the Lokalise wrapper is not built until a translated fragment is
     * first needed.
     */
    private val lokaliseContext: LokaliseResources by lazy {
        LokaliseResources(
            BVAApplication.context
        )
    }
    /**
     * Built eagerly when the object is first used, reading the default shared preferences of the
     * application context.
     */
    private val timeProvider: TimeProviderImpl =
        TimeProviderImpl(PreferenceManager.getDefaultSharedPreferences(context))
    private val localeProvider: LocaleProvider by lazy { LocaleProviderImpl }

    /**
     * A getter with no backing field, so the 24-hour device setting is read again on every format
     * and a change applies from the next call.
     */
    private val localizedShortTimePattern: String
        get() {
            return if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        }

    val currentTime: LocalDateTime
        get() = timeProvider.currentTime

    fun getCountdownString(date: LocalDateTime): String {
        // The time provider's current time shifted by serverClockOffset seconds, so the countdown
        // is measured against that adjusted clock rather than the raw one.
        val now = timeProvider.currentTime.plusSeconds(timeProvider.serverClockOffset)
        // A deadline already passed shows all zeros; an exactly equal time falls through and also
        // gives 00:00:00 from a zero duration.
        if (now.isAfter(date)) {
            return "00:00:00"
        }
        val time = Duration.between(now, date)
        // Each field subtracts the larger units: for 1 day 2 h 3 min 4 s, toHours is 26 minus 24
        // gives 02, toMinutes 1563 minus 1560 gives 03, seconds 93784 minus 93780 gives 04, so the
        // text is "1", the days suffix, then " 02:03:04"; under a day only "02:03:04" is shown.
        return when {
            time.toDays() >= 1 -> String.format(
                "%s" + lokaliseContext.getString(R.string.days_compact) + " %02d:%02d:%02d",
                time.toDays(),
                time.toHours() - TimeUnit.DAYS.toHours(time.toDays()),
                time.toMinutes() - TimeUnit.HOURS.toMinutes(time.toHours()),
                time.seconds - TimeUnit.MINUTES.toSeconds(time.toMinutes())
            )
            else -> String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                time.toHours() - TimeUnit.DAYS.toHours(time.toDays()),
                time.toMinutes() - TimeUnit.HOURS.toMinutes(time.toHours()),
                time.seconds - TimeUnit.MINUTES.toSeconds(time.toMinutes())
            )
        }
    }

    fun getDateAndDayString(date: LocalDateTime): String {
        // The translated "at" word is single-quoted in the pattern so its letters print literally
        // instead of being read as pattern letters.
        return DateTimeFormatter.ofPattern(String.format("E d MMM yyyy '%s' %s", lokaliseContext.getString(R.string.interval_at), localizedShortTimePattern))
            .withLocale(localeProvider.getDeviceLocale()).format(date)
    }

    fun getDateAndTimeString(date: LocalDateTime): String {
        return DateTimeFormatter.ofPattern(String.format("d MMM %s", localizedShortTimePattern))
            .withLocale(localeProvider.getDeviceLocale()).format(date)
    }

    fun getDateAtTimeString(date: LocalDateTime, preposition: Preposition, resources: Resources): String {
        // No separator is added here, so spacing between the date, the preposition and the time
        // depends only on the text preposition.localized returns.
        return DateTimeFormatter.ofPattern("d MMM").withLocale(localeProvider.getDeviceLocale()).format(date) + preposition.localized(resources) + getShortTimeString(date)
    }

    fun getWeekdayAtTimeString(date: LocalDateTime, preposition: Preposition, abbreviated: Boolean, resources: Resources): String {
        val pattern = if (abbreviated) "EEE" else "EEEE"
        return DateTimeFormatter.ofPattern(pattern).withLocale(localeProvider.getDeviceLocale()).format(date) + preposition.localized(resources) + getShortTimeString(date)
    }

    fun getDateString(date: LocalDateTime): String {
        return DateTimeFormatter.ofPattern("d MMM yyyy").withLocale(localeProvider.getDeviceLocale()).format(date)
    }

    fun getRelativeDateString(date: LocalDateTime, resources: Resources): String {
        val today = LocalDate.now()
        // Today and tomorrow get a "today" or "tomorrow" label, decided by comparing the full
        // date. Other dates use the full weekday name.
        val dateString: String = if (!date.toLocalDate().isBefore(today) && date.toLocalDate().isBefore(today.plusDays(2))) {
            // With today as 5 Mar, a date on 6 Mar gets the tomorrow string, while 4 Mar or 7 Mar
            // gets the weekday name; all three are then followed by the full "d MMM yyyy" date.
            if (today == date.toLocalDate())
                resources.getString(R.string.today_at)
            else
                resources.getString(R.string.tomorrow)
        } else {
            DateTimeFormatter.ofPattern("EEEE").withLocale(localeProvider.getDeviceLocale()).format(date)
        }
        return "$dateString " + (DateTimeFormatter.ofPattern("d MMM yyyy").withLocale(localeProvider.getDeviceLocale()).format(date))
    }

    fun getDashedDateString(date: LocalDateTime): String {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy").withLocale(localeProvider.getDeviceLocale()).format(date)
    }

    fun getShortTimeString(date: LocalDateTime): String {
        return DateTimeFormatter.ofPattern(localizedShortTimePattern).withLocale(localeProvider.getDeviceLocale()).format(date)
    }

    private val localizedLongTimePattern: String
        get() {
            return if (DateFormat.is24HourFormat(context)) "HH:mm:ss" else "h:mm:ss a"
        }

    fun getIntervalDateString(startDate: LocalDateTime?, endDate: LocalDateTime?): String {
        // A missing start yields an empty string even when an end is given.
        startDate ?: return ""

        val builder = StringBuilder()
        builder.append(DateTimeFormatter.ofPattern(String.format("E d MMM yy %s", localizedShortTimePattern))
            .withLocale(localeProvider.getResourcesLocale()).withZone(ZoneId.systemDefault()).format(startDate))

        endDate?.let {
            // The end shows a full date only when it is more than one day after the start: start
            // Mon 10:00 with end Tue 09:00 gives just "- 09:00", while end Wed 09:00 gives the
            // weekday, date and time.
            val singleString = if (startDate.plusDays(1).isBefore(endDate)) {
                "- E d MMM yy %s"
            } else {
                "- %s"
            }

            builder.append(" ").append(DateTimeFormatter.ofPattern(String.format(singleString, localizedShortTimePattern))
                .withLocale(localeProvider.getResourcesLocale()).withZone(ZoneId.systemDefault()).format(endDate))
        }

        // The zone abbreviation comes from the system default zone at the start time, so an
        // interval that crosses a daylight-saving change still shows only the start's
        // abbreviation.
        return builder.append(" ")
            .append(DateTimeFormatter.ofPattern("z").withLocale(localeProvider.getResourcesLocale()).withZone(ZoneId.systemDefault())
            .format(startDate.atZone(ZoneId.systemDefault()))).toString()
    }


    fun getCollectionDaysString(collectionDays: List<AuctionDaysFragment.LocationDays>): String {
        val days = ArrayList<String>(collectionDays.size)

        // Dates are deduplicated by their "d MMM" text in first-seen order, so equal day and month
        // from different years merge, and days with a null start are skipped.
        for (d in collectionDays) {
            for (day in d.days.orEmpty()) {
                day.startDate?.let {
                    val dateString = DateTimeFormatter.ofPattern("d MMM").withLocale(localeProvider.getDeviceLocale()).format(it)
                    if (!days.contains(dateString)) {
                        days.add(dateString)
                    }
                }
            }
        }

        // An empty list, or one where every start is null, gives an empty string.
        val commaSeparatedDays = TextUtils.join(", ", days)
        return commaSeparatedDays
    }

    fun getMediumDateFormatter(): DateTimeFormatter {
        // Returns the formatter itself so callers can reuse it; the medium style's layout and
        // order follow the device locale.
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(localeProvider.getDeviceLocale())
    }
}
