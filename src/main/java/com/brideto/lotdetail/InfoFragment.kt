/*
 * Fills the lot detail info panel with the lot code, supervision flag, seller type, location,
 * auction link and pickup days. onCreateView inflates the binding, hides rows whose content comes
 * later and wires the auction and delivery-options clicks. onViewCreated then observes the
 * activity-scoped detail, and each emission runs setupDetail. setupDetail calls the section
 * helpers in a fixed order, so a later helper can overwrite a visibility that an earlier one set.
 * Every helper writes through the shared binding field, so it must be assigned before the first
 * detail arrives.
 */
package com.brideto.lotdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.app.BVADefines
import com.brideto.auction.AuctionDaysFragment
import com.brideto.auctions.model.Auction
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentLotInfoBinding
import com.brideto.helpers.DateTimeHelper
import com.brideto.lotdetail.model.LotDeliveryType
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotDetail

class InfoFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment reads the same detail and triggers the same
     * auction-lots navigation as the rest of the screen.
     */
    private val viewModel: LotDetailViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; a helper called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLotInfoBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates arrive only while the view exists, and the latest
        // detail is delivered again when the view is recreated.
        viewModel.detail.observe(viewLifecycleOwner, ::setupDetail)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val _binding = FragmentLotInfoBinding.inflate(inflater, container, false)
        // These rows start hidden; setupLotLink and setupLotSeller decide their visibility once a
        // detail arrives.
        _binding.deliveryTimeLayout.isVisible = false
        _binding.sellerLayout.isVisible = false

        _binding.textViewDeliveryOptions.isVisible = false
        _binding.textViewDeliveryOptions.setOnClickListener {
            CustomTabActivityHelperImpl().openCustomTab(context, BVADefines.deliveryUrl)
        }

        _binding.textViewAuction.setOnClickListener {
            viewModel.openAuctionLots()
        }

        binding = _binding
        return binding.root
    }

    /**
     * A null detail passes nulls to every helper, which hides the auction, location, pickup and
     * seller rows and makes the root invisible.
     */
    fun setupDetail(detail: LotDetail?) {
        setupLot(detail?.lot)
        setupAuction(detail?.auction)
        // Runs after setupAuction, so its locationLayout value replaces the one set for a null
        // auction; a lot with a location and no auction still shows its location, because
        // isDelivered falls back to false.
        setupLotLocation(detail?.lot, detail?.auction)
        // Runs last, so the pickup row's final visibility is decided here rather than in
        // setupAuction.
        setupCollectionDays(detail)
    }

    private fun setupAuction(auction: Auction?) {
        when (auction) {
            null -> {
                // Hide the auction-related views when there is no auction
                binding.pickupDaysLayout.isVisible = false
                binding.locationLayout.isVisible = false
                binding.auctionLinkLayout.isVisible = false
            }
            else -> {
                binding.textViewAuction.text = auction.name
                binding.auctionLinkLayout.isVisible = true
            }
        }
    }

    private fun setupCollectionDays(detail: LotDetail?) {
        when (detail?.collectionDays) {
            null -> {
                binding.pickupDaysLayout.isVisible = false
            }
            else -> {
                // Pickup days are shown only for PICKUP_ONLY lots; any other delivery type hides
                // the row even when collection days exist.
                when (detail.deliveryType) {
                    LotDeliveryType.PICKUP_ONLY -> {
                        val locationDays = detail.collectionDays.days
                        // Wraps the lot's own location and days in a single LocationDays with no
                        // description, so the auction-day formatter can be reused for one lot.
                        showPickupInformation(listOf(object : AuctionDaysFragment.LocationDays {
                            override val location: Location
                                get() = detail.lot.location
                            override val days: List<LocationDay>
                                get() = locationDays
                            override val description: String?
                                get() = null
                        }))
                    }
                    else -> {
                        binding.pickupDaysLayout.isVisible = false
                    }
                }
            }
        }
    }

    private fun showPickupInformation(locations: List<AuctionDaysFragment.LocationDays>) {
        when {
            locations.isNotEmpty() -> {
                val dateStr = DateTimeHelper.getCollectionDaysString(locations)
                // An empty formatted string hides the row and clears the text, so a label with a
                // blank date is never shown.
                binding.pickupDaysLayout.isVisible = dateStr.isNotEmpty()
                binding.textViewPickupDate.text = when (dateStr.isNotEmpty()) {
                    true -> getString(R.string.lot_detail_pickup, dateStr)
                    else -> ""
                }
            }
            else -> {
                binding.pickupDaysLayout.isVisible = false
            }
        }
    }

    private fun setupLot(lot: Lot?) {
        when {
            lot != null -> {
                binding.textViewLotCode.text = lot.displayId
                binding.supervisionLayout.isVisible = lot.isSupervised
                binding.root.isVisible = true
                setupLotLink(lot)
                setupLotSeller(lot)
            }
            // Keep the layout space but hide the content until a lot is available
            else -> {
                binding.root.visibility = View.INVISIBLE
                // Also update views on null lot
                setupLotLink(lot)
                setupLotSeller(lot)
            }
        }
    }

    private fun setupLotLocation(lot: Lot?, auction: Auction?) {
        val location = lot?.location
        // A missing auction counts as not delivered.
        val isDelivered = auction?.isDelivered ?: false
        when {
            location != null -> {
                binding.textViewLocation.text = location.getFormattedCityCountry(resources)
                // For delivered auctions the location row stays hidden even when the lot has a
                // location.
                binding.locationLayout.isVisible = !isDelivered
            }
            else -> {
                binding.locationLayout.isVisible = false
            }
        }
    }

    private fun setupLotSeller(lot: Lot?) {
        when (val companyType = lot?.companyType) {
            null -> {
                binding.sellerLayout.isVisible = false
            }
            else -> {
                // The title is resolved with the TextView's own resources.
                binding.textViewSeller.text = companyType.title.getString(binding.textViewSeller.resources)
                binding.sellerLayout.isVisible = true
            }
        }
    }

    private fun setupLotLink(lot: Lot?) {
        // Resetting first matters because each emission reuses the same views; a lot without a
        // valid URL must not keep the link color or click handler left by a previous lot.
        binding.textViewLocation.run {
            setTextColor(ContextCompat.getColor(binding.textViewLocation.context, R.color.color_text_neutral_obvious_default))
            setOnClickListener(null)
        }

        when {
            lot != null -> {
                if (lot.hasValidUrl) {
                    binding.textViewLocation.run {
                        // If linkTextColors is null, the neutral color set above stays.
                        linkTextColors?.let { setTextColor(it) }
                        setOnClickListener { openLotLink(lot, it) }
                    }
                }
                // The delivery time row is hidden in both branches.
                binding.deliveryTimeLayout.isVisible = false
            }
            else -> {
                binding.deliveryTimeLayout.isVisible = false
            }
        }
    }

    private fun openLotLink(nativeLot: Lot, view: View) {
        // Opens the lot's safeUrl rather than its raw URL in a custom tab.
        CustomTabActivityHelperImpl().openCustomTab(
            context,
            nativeLot.safeUrl
        )
    }
}
