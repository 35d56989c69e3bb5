/*
 * Binds the grid lot item layout to the views that the LotViewHolder base class works with,
 * passing all callbacks and dependencies straight through. Each view property is a getter that
 * reads the binding on every access instead of storing the view.
 */
package com.brideto.auction.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brideto.databinding.ItemLotGridBinding
import com.brideto.lotdetail.model.Lot
import com.brideto.managers.TipsManager
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import com.brideto.ui.VideoTourView

class LotViewGridHolder(
	onClick: (Lot) -> Unit,
	onFavoriteClick: (Lot, Boolean) -> Unit,
	private val binding: ItemLotGridBinding,
	lotCellTimeFormatter: LotCellTimeFormatter,
	tipsManager: TipsManager? = null,
	multiCurrencyRepository: MultiCurrencyRepository,
	wrapWidth: Boolean
) : LotViewHolder(
	onClick,
	onFavoriteClick,
	binding,
	lotCellTimeFormatter,
	tipsManager,
	multiCurrencyRepository,
	wrapWidth
) {
	override val contentView: ConstraintLayout get() = binding.parentLayout
	override val titleTextView: TextView get() = binding.titleTextView
	/**
	 * The grid layout has no status, status value, list-mode detector or lot-number views, so
	 * these getters return null.
	 */
	override val statusTextView: TextView? get() = null
	override val statusValue: TextView? get() = null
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
	 * The video tour slot is backed by the threeDTour view in this binding.
	 */
	override val videoTourView: VideoTourView get() = binding.threeDTour
	override val listModeDetector: FrameLayout? get() = null
	override val lotNumberTextView: TextView? get() = null

	/**
	 * In grid cells the closing time is neither tinted nor given a background, and the price shows
	 * no icon.
	 */
	override val tintClosingTime = false
	override val showClosingTimeBackground: Boolean get() = false
	override val priceIcon = false
}
