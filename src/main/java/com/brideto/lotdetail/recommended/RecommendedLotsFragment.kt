/*
 * Shows a short side-scrolling row of recommendations beside a lot's details, in one of four
 * flavours chosen by the Category passed to newInstance. The category sets the title and decides
 * which RecommendedLotsSource is built from ids in the activity-scoped LotDetailViewModel. The row
 * is reset each time that view model's detail shows a new lot id. A tapped lot is handed back to
 * the same view model, and View all starts a host activity with the same source.
 */
package com.brideto.lotdetail.recommended

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.activities.FragmentHostActivity
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.home.api.StaticBvaApiConfig
import com.brideto.lotdetail.LotDetailViewModel
import com.brideto.lotdetail.LotSource
import com.brideto.lotdetail.api.LotDetailGraphImpl
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.LotsRepository
import com.brideto.lots.LotsSideScrollingFragment
import com.brideto.preferences.LoginPreferences
import com.brideto.ui.Text

class RecommendedLotsFragment : LotsSideScrollingFragment() {

    companion object {

        private const val EXTRA_CATEGORY = "category"

        fun newInstance(category: Category): RecommendedLotsFragment {
            return RecommendedLotsFragment().apply {
                arguments = bundleOf(EXTRA_CATEGORY to category)
            }
        }
    }

    enum class Category {
        BY_CATEGORY, BY_COMPANY, BY_AUCTION, BY_LOCATION;
    }

    /**
     * On Android 13 and later this uses the typed getSerializable, and the untyped call on older
     * versions. A missing or wrongly typed argument throws.
     */
    private val category
        get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(EXTRA_CATEGORY, Category::class.java)
        } else {
            arguments?.getSerializable(EXTRA_CATEGORY)
        } as? Category) ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Computed on each read from the current view model values, so it follows the lot now shown. A
     * null id falls back to an empty string, or to Long.MIN_VALUE for the company id, instead of
     * throwing.
     */
    private val source: RecommendedLotsSource
        get() = when (category) {
            Category.BY_CATEGORY -> RecommendedLotsSource.LotDetail(
                activityViewModel.lotId ?: "",
                activityViewModel.auctionId ?: "",
            )
            Category.BY_COMPANY -> RecommendedLotsSource.LotDetailSameCompany(
                activityViewModel.companyId ?: Long.MIN_VALUE,
                activityViewModel.auctionDisplayId ?: "",
            )
            Category.BY_AUCTION -> RecommendedLotsSource.LotDetailSameAuction(
                activityViewModel.auctionDisplayId ?: "",
            )
            Category.BY_LOCATION -> RecommendedLotsSource.LotDetailSameLocation(
                activityViewModel.locationId ?: "",
            )
        }

    private val activityViewModel: LotDetailViewModel by activityViewModels()

    /**
     * Id of the lot the row was last reset for. It is kept on the fragment, so it outlives the
     * view, and it stays null until the first detail arrives.
     */
    private var lotIdLoaded: String? = null

    override val title: Text
        get() = when (category) {
            Category.BY_CATEGORY -> Text.Resource(R.string.recommended_for_you)
            Category.BY_COMPANY -> Text.Resource(R.string.lots_from_the_same_seller)
            Category.BY_AUCTION -> Text.Resource(R.string.lots_from_the_same_auction)
            Category.BY_LOCATION -> Text.Resource(R.string.lots_from_the_same_location)
        }
    override val onViewAllClick = ::viewAll
    override val resetScrollOnLoad = true
    override val lotDetailsTrackingSource = LotDetailsTrackingSource.RECOMMENDATION

    /**
     * Like the full list, but with 5 items per request; a new repository is built on every read.
     */
    override val repository: LotsRepository
        get() = RecommendedLotsRepository(StaticBvaApiConfig(items = 5)) {
            RecommendedLotsPagingSource(
                apiConfig = StaticBvaApiConfig(items = 5),
                source = source,
                api = RecommendedLotsApi.create(),
                lotDetailGraph = LotDetailGraphImpl(),
                credentialProvider = LoginPreferences,
            )
        }
    override val analyticsPrefix = "recommended_lots"

    override val icon: Int? = null

    override fun onLotClick(lot: Lot) {
        // Replaces the base click handling: the tapped lot becomes the activity's lot source
        // instead.
        activityViewModel.setSource(LotSource.Model(lot = lot, auction = null, bidStatus = null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reload the recommendations only when a different lot is shown
        activityViewModel.detail.observe(viewLifecycleOwner) {
            // For example, detail for lot A after nothing was loaded resets the row. A repeat of A
            // is skipped, and so is a null detail while nothing is loaded.
            if (lotIdLoaded == it?.lot?.id) return@observe
            lotIdLoaded = it?.lot?.id
            viewModel.resetRepository()
        }
    }

    private fun viewAll() {
        val intent = FragmentHostActivity.newRecommendedLotsIntent(requireActivity(), source)
        startActivity(intent)
    }

}
