package com.brideto.categories

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.brideto.categories.api.LotTargetingApi
import com.brideto.categories.api.PopularLotsApi
import com.brideto.categories.api.RecommendedLotsApi
import com.brideto.categories.repository.LotTargetingRepository
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.LotsFragment
import com.brideto.lots.LotsViewModel
import com.brideto.lots.LotsViewModelFactory
import com.brideto.snowplow.ScreenView
import com.brideto.snowplow.ScreenViewConvertible

class TargetedLotsFragment : LotsFragment<Lot>() {

    enum class Type {
        RECOMMENDED, POPULAR
    }

    override val screen: ScreenViewConvertible
        get() = when (type) {
            Type.RECOMMENDED -> ScreenView.SPECIAL_AUCTIONS
            Type.POPULAR -> ScreenView.POPULAR_AUCTIONS
        }

    /**
     * Casting null to the non-null Type throws, so build this fragment only through newInstance,
     * which always sets the argument.
     */
    val type: Type
        get() = arguments?.getSerializable(EXTRA_TYPE) as Type

    /**
     * The factory lambda runs on first access to viewModel, after arguments are attached, so type
     * is readable there.
     */
    override val viewModel: LotsViewModel<Lot> by viewModels {
        val api: LotTargetingApi = when (type) {
            Type.RECOMMENDED -> RecommendedLotsApi.create()
            Type.POPULAR -> PopularLotsApi.create()
        }
        LotsViewModelFactory(LotTargetingRepository(api), filter = null)
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        fun newInstance(type: Type): TargetedLotsFragment {
            return TargetedLotsFragment().apply {
                arguments = bundleOf(
                    EXTRA_TYPE to type
                )
            }
        }
    }
}
