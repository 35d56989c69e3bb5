/*
 * Feeds a RecyclerView with one row per auction location. Each row shows the address plus one of
 * three things: a nested list of dates, a by-appointment notice, or a by-schedule notice. Setting
 * auctionLocations triggers a full rebind. onBindViewHolder then takes the first by-appointment
 * day, or else the first delivery-schedule day, or else lists every day through the holder's own
 * AuctionDatesAdapter. Taps on dates and on e-mail text go back through onDateClick, and taps on
 * the address go through onLocationClick. Because holders are recycled, each bind resets the
 * extra-info text view and the booking button before choosing a case.
 */
package com.brideto.auction

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.ItemAuctionDayBinding
import com.brideto.ui.BVACustomLinkMovementMethod
import kotlin.properties.Delegates

class AuctionDaysAdapter(
    private val hideAppointmentEmails: Boolean,
    private val showAppointmentBookingLink: Boolean,
    private val onDateClick: (AuctionDaysFragment.LocationDays, LocationDay) -> Unit,
    private val onLocationClick: (location: Location) -> Unit,
    private val addressColor: Int = R.color.color_text_brand_primary_default
) : RecyclerView.Adapter<AuctionDaysAdapter.ViewHolder>() {

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged, so every row is rebound.
     */
    var auctionLocations: List<AuctionDaysFragment.LocationDays> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemAuctionDayBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is reassigned on each bind in the dates case, so the reused nested adapter reports
         * taps for the location now in this holder, not the one it was first bound to.
         */
        var onDateClick: ((LocationDay) -> Unit)? = null

        /**
         * The nested adapter is built on first access, which happens only in the dates case, and
         * is attached to datesRecyclerView at that point. One instance then serves this holder
         * across all later recycles.
         */
        val datesAdapter: AuctionDatesAdapter by lazy {
            AuctionDatesAdapter { date ->
                onDateClick?.invoke(date)
            }.also {
                binding.datesRecyclerView.adapter = it
            }
        }

        init {
            // Set once per holder so that links in the extra-info text are handled by
            // BVACustomLinkMovementMethod.
            binding.extraInfoTextView.movementMethod = BVACustomLinkMovementMethod(itemView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAuctionDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Shows the booking button. A tap logs an analytics event and opens day.email, which in
        // this case holds a network URL, in a custom tab.
        fun handleAppointmentBooking(locationDays: AuctionDaysFragment.LocationDays, day: LocationDay) = with(viewHolder.binding) {
            bookAppointmentButton.isVisible = true
            bookAppointmentButton.setOnClickListener {

                AnalyticsManagerImpl.logEvent(BasicEvent("viewing_appointment_button_clicked"))

                CustomTabActivityHelperImpl().openCustomTab(viewHolder.binding.root.context, day.email)
            }
        }

        // Shows the e-mail in lowercase, in the brand color, with an e-mail icon. Tapping it
        // reports the location and day through onDateClick. A null email leaves the text empty.
        fun handleViaEmail(locationDays: AuctionDaysFragment.LocationDays, day: LocationDay) = with(viewHolder.binding) {
            extraInfoTextView.setTextColor(
                ContextCompat.getColor(
                    extraInfoTextView.context,
                    R.color.color_text_brand_primary_obvious_default
                )
            )
            extraInfoTextView.text = day.email?.lowercase()
            extraInfoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email, 0, 0, 0)
            extraInfoTextView.setOnClickListener {
                onDateClick.invoke(locationDays, day)
            }
        }


        val auctionLocation = auctionLocations[position]

        with(viewHolder.binding) {
            // addressColor is a color resource id. It is resolved here and used for both the text
            // and the icon tint.
            locationTextView.setTextColor(ContextCompat.getColor(root.context, addressColor))
            TextViewCompat.setCompoundDrawableTintList(
                locationTextView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        addressColor
                    )
                )
            )

            // Only the first matching day in each category is used. A by-appointment day takes
            // priority over a delivery-schedule day when both exist.
            val byAppointmentDay: LocationDay? = auctionLocation.days.firstOrNull { it.isByAppointment }
            val deliveryScheduleDay: LocationDay? = auctionLocation.days.firstOrNull { it.isDeliverySchedule }

            // This undoes the color, icon and listener that handleViaEmail may have set on an
            // earlier bind. Without it, a recycled row could keep the e-mail styling.
            with(extraInfoTextView) {
                setTextColor(ContextCompat.getColor(context, R.color.color_text_neutral_default))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                setOnClickListener(null)
            }
            bookAppointmentButton.isVisible = false

            when {
                byAppointmentDay != null -> {
                    locationTypeTextView.setText(R.string.delivery_type_by_appointment)
                    datesRecyclerView.isVisible = false
                    extraInfoLayout.isVisible = true

                    when {
                        hideAppointmentEmails -> { // fixed by-appointment notice instead of the e-mail address
                            with(extraInfoTextView) {
                                setText(R.string.pickup_by_appointment)
                                setOnClickListener(null)
                            }
                        }
                        // Both the flag and an http or https value in email are needed here. A
                        // plain e-mail address fails isNetworkUrl and falls through to the e-mail
                        // branch.
                        showAppointmentBookingLink && URLUtil.isNetworkUrl(byAppointmentDay.email) -> {
                            with(extraInfoTextView) {
                                setText(R.string.viewing_days_book_appointment_title)
                                setOnClickListener(null)
                            }
                            handleAppointmentBooking(auctionLocation, byAppointmentDay)
                        }
                        else -> handleViaEmail(auctionLocation, byAppointmentDay)
                    }
                }

                deliveryScheduleDay != null -> {
                    locationTypeTextView.setText(R.string.delivery_type_by_schedule)
                    extraInfoTextView.setText(R.string.pickup_by_schedule)
                    extraInfoLayout.isVisible = true
                    datesRecyclerView.isVisible = false
                }

                else -> {
                    // Only this case shows the nested list. It is reached when no day is flagged
                    // as by appointment or by schedule.
                    datesRecyclerView.isVisible = true
                    extraInfoLayout.isVisible = false
                    viewHolder.datesAdapter.dates = auctionLocation.days
                    // The lambda captures the auctionLocation of this bind.
                    viewHolder.onDateClick = { day: LocationDay ->
                        onDateClick.invoke(auctionLocation, day)
                    }
                }
            }

            // The address text and its tap listener are set in every case, after the branch.
            val location = auctionLocation.location
            locationTextView.text = location.formattedAddress
            locationTextView.setOnClickListener { onLocationClick(location) }
        }
    }

    override fun getItemCount(): Int = auctionLocations.size
}
