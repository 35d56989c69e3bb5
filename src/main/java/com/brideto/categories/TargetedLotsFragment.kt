/*
 * Shows a lot list whose data source and screen-view tag follow a Type kept in the fragment's
 * arguments. newInstance stores the Type, type reads it back, and repository and screen switch on
 * it to pick the recommended or popular endpoint and the matching screen view. Sorting is off, and
 * the analytics prefix and tracking source are fixed.
 */
package com.brideto.categories

import androidx.core.os.bundleOf
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.categories.api.LotTargetingApi
import com.brideto.categories.api.PopularLotsApi
import com.brideto.categories.api.RecommendedLotsApi
import com.brideto.categories.repository.LotTargetingRepository
import com.brideto.lots.LotsListFragment
import com.brideto.lots.LotsRepository
import com.brideto.lots.sort.SortSettings
import com.brideto.snowplow.ScreenView
import com.brideto.snowplow.ScreenViewConvertible

class TargetedLotsFragment : LotsListFragment() {

    enum class Type {
        RECOMMENDED, POPULAR
    }

    val screen: ScreenViewConvertible
        get() = when (type) {
            Type.RECOMMENDED -> ScreenView.SPECIAL_AUCTIONS
            Type.POPULAR -> ScreenView.POPULAR_AUCTIONS
        }

    /**
     * Throws when arguments or the type entry are missing, so create this fragment through
     * newInstance.
     */
    val type: Type
        get() = arguments?.getSerializable(EXTRA_TYPE) as Type

    /**
     * Read on first access to viewModel, after arguments are attached, so type is readable there.
     */
    override val repository: LotsRepository
        get() {
            // This is a getter, so every read builds a fresh API client and repository.
            val api: LotTargetingApi = when (type) {
                Type.RECOMMENDED -> RecommendedLotsApi.create()
                Type.POPULAR -> PopularLotsApi.create()
            }
            return LotTargetingRepository(api)
        }

    /**
     * No sorting in this context.
     */
    override val sortSettings: SortSettings?
        get() = null

    override val analyticsPrefix: String
        get() = "targeted_lots"

    override val lotDetailsTrackingSource: LotDetailsTrackingSource
        get() = LotDetailsTrackingSource.RECOMMENDATION

    companion object {
        private const val EXTRA_TYPE = "type"

        /**
         * Enums are Serializable, so bundleOf stores the Type as a serializable extra.
         */
        fun newInstance(type: Type): TargetedLotsFragment {
            return TargetedLotsFragment().apply {
                arguments = bundleOf(
                    EXTRA_TYPE to type
                )
            }
        }
    }
}
