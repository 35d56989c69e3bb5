/*
 * Adapts the list-style lot cell layout to LotViewHolder: each overridden view property is a
 * getter that returns the matching view from ItemLotListBinding, and every constructor argument is
 * forwarded unchanged to the base class. The getters read the binding on each access, so the class
 * holds no state of its own beyond the binding.
 */
package com.brideto.auction.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brideto.databinding.ItemLotListBinding
import com.brideto.lotdetail.model.Lot
import com.brideto.managers.TipsManager
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import com.brideto.ui.VideoTourView

/**
 * The binding is kept with its concrete ItemLotListBinding type so the getters can reach the
 * layout's named views, and tipsManager defaults to null when a caller omits it.
 */
class LotViewListHolder(onClick: (Lot)->Unit,
												onFavoriteClick: (Lot, Boolean)->Unit,
												private val binding: ItemLotListBinding,
												lotCellTimeFormatter: LotCellTimeFormatter,
												tipsManager: TipsManager? = null,
												multiCurrencyRepository: MultiCurrencyRepository,
												wrapWidth: Boolean)
	:LotViewHolder(onClick, onFavoriteClick, binding, lotCellTimeFormatter, tipsManager, multiCurrencyRepository, wrapWidth) {

	override val contentView: ConstraintLayout get() = binding.parentLayout

	override val titleTextView: TextView get() = binding.titleTextView

	override val imageView: ImageView get() = binding.imageView

	override val favoriteButton: ImageView get() = binding.favoriteButton

	override val favoriteButtonLayout: LinearLayout get() = binding.favoriteButtonLayout

	override val favoriteButtonCount: TextView get() = binding.favoriteButtonCount

	override val bidCountTextView: TextView get() = binding.bidCountTextView

	override val priceTextView: TextView get() = binding.priceTextView

	override val priceLocalTextView: TextView get() = binding.priceLocalTextView

	override val locationTextView: TextView get() = binding.locationTextView

	override val countdownTextView: TextView get() = binding.countdownTextView

	/**
	 * Unlike the poster holder, which returns null here, the list cell supplies a real view for
	 * listModeDetector.
	 */
	override val listModeDetector: FrameLayout get() = binding.listModeDetector

	/**
	 * The nullable type lets this holder supply no view for the status label, while statusValue
	 * below still returns one.
	 */
	override val statusTextView: TextView? get() = null

	override val lotNumberTextView: TextView get() = binding.lotNumberTextView

	override val statusValue: TextView get() = binding.statusValue

	override val videoTourView: VideoTourView get() = binding.threeDTour
}
