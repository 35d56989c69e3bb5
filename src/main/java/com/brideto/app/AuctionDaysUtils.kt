/*
 * Turns an auction's viewing day or pickup day into a user action. The two public entry points
 * pass a title string resource down to a shared routine. That routine either opens a prefilled
 * appointment email when the day is by appointment, or launches a calendar insert intent. A
 * separate helper opens the location's address in a map app through a chooser. Nothing is kept
 * between calls, and each method works only on its arguments and the given context.
 */
package com.brideto.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.CalendarContract
import android.widget.Toast
import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.helpers.EmailHelperImpl
import com.brideto.lotdetail.model.Lot

object AuctionDaysUtils {

    fun addToViewingCalendar(
        context: Context,
        lot: Lot?,
        auctionName: String,
        description: String?,
        location: Location?,
        day: LocationDay
    ) {
        addToCalendar(context, lot, auctionName, description, location, day, R.string.auction_info_calendar_viewing_day)
    }

    fun addToPickupCalendar(
        context: Context,
        lot: Lot?,
        auctionName: String,
        description: String?,
        location: Location?,
        day: LocationDay
    ) {
        addToCalendar(context, lot, auctionName, description, location, day, R.string.auction_info_calendar_pickup_day)
    }

    private fun addToCalendar(
        context: Context,
        lot: Lot?,
        auctionName: String,
        description: String?,
        location: Location?,
        day: LocationDay,
        title: Int
    ) {
        addToCalendarOrMakeAppointment(context, lot, auctionName, title, description, location, day)
    }

    fun viewInMaps(
        context: Context,
        location: Location
    ) {
        // Coordinates 0,0 with a q parameter make map apps search for the address text rather than
        // a fixed point. Encoding keeps spaces and commas in the address from breaking the URI.
        val gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(location.formattedAddress))
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // The chooser has no title, so the system uses its default heading while the user picks
        // the map app.
        val mapChooser = Intent.createChooser(mapIntent, null)
        context.startActivity(mapChooser)
    }

    /**
     * eventTypeId is the string resource used as the title prefix, not an id of any calendar
     * record.
     */
    private fun addToCalendarOrMakeAppointment(
        context: Context,
        lot: Lot?,
        auctionName: String,
        eventTypeId: Int,
        description: String?,
        location: Location?,
        day: LocationDay
    ) {
        if (day.isByAppointment) {
            val email = day.email

            // An appointment day without an email does nothing at all: no mail, no calendar entry
            // and no message.
            email?.let {
                EmailHelperImpl.sendAppointmentMail(
                    context,
                    email,
                    eventTypeId,
                    auctionName,
                    lot
                )
            }
        } else {
            // Only ActivityNotFoundException is caught, which is raised when no app handles the
            // insert intent. The user then sees a general error toast and the exception is logged.
            try {
                val calendarIntent =
                    getCalendarEventIntent(auctionName, context, eventTypeId, description, location, day)
                context.startActivity(calendarIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.notification_error_general_msg, Toast.LENGTH_SHORT).show()
                AnalyticsManagerImpl.logError(e)
            }
        }
    }

    private fun getCalendarEventIntent(
        auctionName: String,
        context: Context,
        eventTypeId: Int,
        description: String?,
        location: Location?,
        day: LocationDay
    ): Intent {
        // An insert action with the event item MIME type asks a calendar app to open a new-event
        // screen prefilled with the extras below.
        val calIntent = Intent(Intent.ACTION_INSERT)

        calIntent.type = "vnd.android.cursor.item/event"

        // A null start or end date stores a null extra under the key rather than leaving the key
        // out.
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, day.startDate?.getMillis())
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, day.endDate?.getMillis())
        calIntent.putExtra(
            CalendarContract.Events.TITLE, getCalendarEventTitle(
                auctionName,
                context.resources,
                eventTypeId
            )
        )
        // The description is added only when present, whereas the location extra below is put even
        // when it is null.
        description?.let {
            calIntent.putExtra(CalendarContract.Events.DESCRIPTION, it)
        }
        calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, location?.formattedAddress)
        return calIntent
    }

    /**
     * The title is the resource text, a colon and a space, then the auction name; resource text X
     * and name Y give "X: Y".
     */
    private fun getCalendarEventTitle(auctionName: String, resources: Resources, eventTypeId: Int) =
        String.format("%s: %s", resources.getString(eventTypeId), auctionName)
}
