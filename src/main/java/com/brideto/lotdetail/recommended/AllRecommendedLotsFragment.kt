/*
 * Shows the full vertical list of recommended lots for one RecommendedLotsSource. newInstance
 * stores the source in the arguments under "source", and the repository getter reads it back when
 * it builds its paging source. Picking a lot runs the base handling and then closes a parent
 * DialogFragment, if there is one.
 */
package com.brideto.lotdetail.recommended

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.home.api.StaticBvaApiConfig
import com.brideto.lotdetail.api.LotDetailGraphImpl
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.LotsListFragment
import com.brideto.lots.LotsRepository
import com.brideto.lots.sort.SortSettings
import com.brideto.preferences.LoginPreferences

class AllRecommendedLotsFragment : LotsListFragment() {

    override val analyticsPrefix: String = "all_recommended_lots"
    override val sortSettings: SortSettings? = null
    override val nestedScrollingEnabled = false
    override val lotDetailsTrackingSource = LotDetailsTrackingSource.RECOMMENDATION

    /**
     * Builds a new repository on every read, and each request asks for 20 items. The source is
     * looked up inside the lambda, so a fragment made without the "source" argument throws only
     * when that lambda runs, not when it is created.
     */
    override val repository: LotsRepository get() {
        return RecommendedLotsRepository(StaticBvaApiConfig(items = 20)) {
            RecommendedLotsPagingSource(
                apiConfig = StaticBvaApiConfig(items = 20),
                source = arguments?.let {
                    BundleCompat.getParcelable(it, "source", RecommendedLotsSource::class.java)
                } ?: throw IllegalArgumentException("Need BVADefines.EXTRA_SOURCE"),
                api = RecommendedLotsApi.create(),
                lotDetailGraph = LotDetailGraphImpl(),
                credentialProvider = LoginPreferences,
            )
        }
    }

    override fun onLotClick(lot: Lot) {
        super.onLotClick(lot)
        // Close the hosting dialog, if any, once a lot has been picked
        (parentFragment as? DialogFragment)?.dismiss()
    }

    companion object {
        fun newInstance(source: RecommendedLotsSource): AllRecommendedLotsFragment {
            return AllRecommendedLotsFragment().apply {
                arguments = bundleOf("source" to source)
            }
        }
    }

}
