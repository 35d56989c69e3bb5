/*
 * Shows an auction's or a lot's viewing and collection days in two lists, each backed by its own
 * AuctionDaysAdapter, or a delivery panel in place of the collection days when the auction is
 * delivered. A caller passes data through setupAuction or setupDetail, which record a Source and
 * hand the day lists to setupDays, and setupDays sets the adapters' lists and the visibility of
 * the views. The binding is only assigned in onCreateView, so the setup methods must run after the
 * view exists, or the lateinit access throws. Adapter callbacks go to AuctionDaysUtils, using the
 * stored source for the auction name and the lot.
 */
package com.brideto.auction

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.brideto.R
import com.brideto.app.AuctionDaysUtils
import com.brideto.auctions.filter.getFlagEmoji
import com.brideto.auctions.model.Auction
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentAuctionDaysBinding
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lotdetail.SemiModalInfoDialogFragment
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotDetail
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.ui.SpacingDividerVerticalDecoration
import com.brideto.ui.Text
import java.util.Locale

/**
 * A simple [Fragment] subclass to show information about viewing and collection days.
 */
open class AuctionDaysFragment : Fragment() {

    private var eventType: Int? = null
    private lateinit var binding: FragmentAuctionDaysBinding

    /**
     * Built on first access, so the remote config flag is read once then and later flag changes do
     * not reach this adapter.
     */
    private val viewingDaysAdapter: AuctionDaysAdapter by lazy {
        AuctionDaysAdapter(
            false,
            showAppointmentBookingLink = RemoteConfigManagerImpl.getBoolean("ff_show_viewing_appointment_link"),
            this::addToViewingCalendar,
            this::viewInMaps
        )
    }

    /**
     * Collection days hide appointment emails when the flag is set and never show the booking
     * link.
     */
    private val collectionDaysAdapter: AuctionDaysAdapter by lazy {
        AuctionDaysAdapter(
            hideAppointmentEmails = RemoteConfigManagerImpl.getBoolean("ff_hide_collection_appointment_email"),
            showAppointmentBookingLink = false,
            this::addToPickupCalendar,
            this::viewInMaps
        )
    }

    private var location: LocationDays? = null
    /**
     * Set by setupAuction or setupDetail and read by the calendar callbacks and the delivery
     * setup; while null, calendar entries get no lot and an empty auction name.
     */
    private var source: Source? = null

    /**
     * One location with its optional description and day list; it is what both adapters list and
     * what their calendar callbacks receive.
     */
    interface LocationDays {
        val description: String?
        val location: Location
        val days: List<LocationDay>
    }

    /**
     * Lets the callbacks read the auction and the lot the same way, whatever the fragment was set
     * up with.
     */
    sealed class Source {
        data class AuctionLevel(val auctionDetail: Auction) : Source()
        data class LotLevel(val lotDetail: LotDetail) : Source()

        /**
         * For a lot-level source this is the lot detail's auction, which may be null.
         */
        val auction: Auction?
            get() = when (this) {
                is AuctionLevel -> auctionDetail
                is LotLevel -> lotDetail.auction
            }

        /**
         * An auction-level source has no lot, so calendar entries made from it carry none.
         */
        val lot: Lot?
            get() = when (this) {
                is AuctionLevel -> null
                is LotLevel -> lotDetail.lot
            }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuctionDaysBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // The same decoration instance is added to both lists.
            val dividerItemDecoration = SpacingDividerVerticalDecoration(requireContext())

            viewingDaysRecyclerView.adapter = viewingDaysAdapter
            viewingDaysRecyclerView.addItemDecoration(dividerItemDecoration)

            collectionDaysRecyclerView.adapter = collectionDaysAdapter
            collectionDaysRecyclerView.addItemDecoration(dividerItemDecoration)


        }

    }

    fun setupAuction(auction: Auction?) {

        // A null auction leaves the current lists and source as they were.
        auction ?: return

        // Source is stored before setupDays, which reads it when the auction is delivered.
        this.source = Source.AuctionLevel(auction)

        setupDays(
            auction.displayDaySummaries,
            auction.collectionDaySummaries,
            auction
        )

    }

    fun setupDetail(lotDetail: LotDetail?) {

        lotDetail ?: return

        this.source = Source.LotLevel(lotDetail)

        // Locations whose day list is known to be empty are left out
        val viewingDays = lotDetail.viewingDays?.takeIf {
            // A null day list gives null here, which is not true, so that location is kept; only
            // an empty list drops it.
            it.days?.isEmpty() != true
        }
            ?.let { listOfNotNull(it) }

        val collectionDays = lotDetail.collectionDays?.takeIf {
            it.days?.isEmpty() != true
        }
            ?.let { listOfNotNull(it) }

        setupDays(
            viewingDays,
            collectionDays,
            lotDetail.auction
        )


    }


    private fun setupDays(
        viewingDays: List<LocationDays>?,
        collectionDays: List<LocationDays>?,
        auction: Auction?
    ) = binding.apply {

        // Null lists become empty lists, so the empty checks below always have a list to test.
        viewingDaysAdapter.auctionLocations = viewingDays ?: emptyList()
        collectionDaysAdapter.auctionLocations = collectionDays ?: emptyList()

        // A delivered auction shows the delivery panel, and the early return skips the
        // collection-day views below.
        if (auction?.isDelivered == true) {
            source?.also {
                setupDelivery(it.auction!!, it.lot)
            }
            (source as? Source.LotLevel)?.also {
                setupDelivery(it.lotDetail.auction!!, it.lotDetail.lot)
            }
            return@apply
        }

        // These views are shown again here, since an earlier delivered setup may have hidden them.
        collectionDaysHeader.isVisible = true
        collectionDaysRecyclerView.isVisible = true
        emptyCollectionDaysTextView.isVisible = true

        deliveryView.isVisible = false

        // The empty text is shown only when the adapter has no locations.
        emptyViewingDaysTextView.isGone = viewingDaysAdapter.auctionLocations.isEmpty().not()
        emptyCollectionDaysTextView.isGone = collectionDaysAdapter.auctionLocations.isEmpty().not()

    }


    /**
     * Called by the viewing adapter; the lot is null at auction level and the auction name falls
     * back to an empty string.
     */
    internal fun addToViewingCalendar(locationDays: LocationDays, day: LocationDay) =
        AuctionDaysUtils.addToViewingCalendar(
            context = requireContext(),
            lot = source?.lot,
            auctionName = source?.auction?.name.orEmpty(),
            description = locationDays.description,
            location = locationDays.location,
            day = day
        )


    internal fun addToPickupCalendar(locationDays: LocationDays, day: LocationDay) =
        AuctionDaysUtils.addToPickupCalendar(
            context = requireContext(),
            lot = source?.lot,
            auctionName = source?.auction?.name.orEmpty(),
            description = locationDays.description,
            location = locationDays.location,
            day = day
        )

    /**
     * Used by both adapters for any location.
     */
    internal fun viewInMaps(location: Location) =
        AuctionDaysUtils.viewInMaps(requireContext(), location)

    /**
     * Swaps the collection-day views for the delivery view and fills in the delivery text and the
     * terms button.
     */
    private fun setupDelivery(auction: Auction?, lotDetail: Lot? = null) {

        binding.apply {

            deliveryView.isVisible = true

            collectionDaysHeader.isVisible = false
            collectionDaysRecyclerView.isVisible = false
            emptyCollectionDaysTextView.isVisible = false

            emptyViewingDaysTextView.isGone = viewingDaysAdapter.auctionLocations.isEmpty().not()

            // Country codes are joined with ", " and each is turned into its display name in the
            // resources locale, so ["NL", "BE"] with an English locale gives "Netherlands,
            // Belgium" after the prefix; with no country list the plain home delivery string is
            // used.
            val deliveryText = auction?.deliveryCountries
                ?.let { deliveryCountries ->

                    val builder = SpannableStringBuilder()
                        .append("${getString(R.string.home_delivery_to)} ")

                    // The country names are shown in bold
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // Taken after the prefix so the bold span covers only the country names.
                    val start = builder.length

                    builder.append(
                        deliveryCountries.joinToString(transform = {
                            Locale("", it).getDisplayCountry(LocaleProviderImpl.getResourcesLocale())
                        })
                    )
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start would be bold
                    // and text added at its end would not.
                    builder.setSpan(boldSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    builder

                } ?: getString(R.string.home_delivery)

            deliveredToText.text = deliveryText

            // Inside run, this is the URL; with no lot or no URL the button is hidden instead.
            lotDetail?.safeUrl?.run {

                termButton.isVisible = true

                termButton.setOnClickListener {
                    // The context is the fragment's context at the time of the click.
                    CustomTabActivityHelperImpl().openCustomTab(
                        context,
                        this
                    )

                }
            } ?: run {
                termButton.isVisible = false
            }


        }


    }

    /**
     * Builds a dialog body of a title, one line per country with its flag emoji and display name,
     * and a closing text, separated by blank lines, and shows it through the child fragment
     * manager.
     */
    private fun showDeliveryCountries(auction: Auction?) {

        auction ?: return

        val body = String.format(
            "%s\n\n%s\n\n%s",
            getString(R.string.delivery_countries_title),
            auction.deliveryCountries.joinToString(
                separator = "\n",
                transform = {
                    val country = Locale("", it).getDisplayCountry(LocaleProviderImpl.getResourcesLocale())
                    val emoji = it.getFlagEmoji()
                    "$emoji  $country"
                }
            ),
            getString(R.string.delivery_countries_body)
        )

        SemiModalInfoDialogFragment.newInstance(
            title = Text.Resource(R.string.delivery_warning_title),
            body = Text.Raw(body),
        ).show(childFragmentManager, "allocation")

    }

}
