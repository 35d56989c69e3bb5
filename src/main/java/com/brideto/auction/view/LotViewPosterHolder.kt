/*
 * Adapts the poster-style lot cell layout to LotViewHolder in the same way as the list holder:
 * getters return views from ItemLotPosterBinding and the constructor arguments pass through
 * unchanged. Besides the view mapping, it overrides showClosingTimeBackground, tintClosingTime and
 * priceIcon to false and returns null for both the list-mode detector and the status label.
 */
package com.brideto.auction.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brideto.databinding.ItemLotPosterBinding
import com.brideto.lotdetail.model.Lot
import com.brideto.managers.TipsManager
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import com.brideto.ui.VideoTourView

class LotViewPosterHolder(onClick: (Lot)->Unit,
												onFavoriteClick: (Lot, Boolean)->Unit,
												private val binding: ItemLotPosterBinding,
												lotCellTimeFormatter: LotCellTimeFormatter,
												tipsManager: TipsManager? = null,
												multiCurrencyRepository: MultiCurrencyRepository,
												wrapWidth: Boolean) :
	LotViewHolder(onClick, onFavoriteClick, binding, lotCellTimeFormatter, tipsManager, multiCurrencyRepository, wrapWidth) {

	override val titleTextView: TextView get() = binding.titleTextView

	override val contentView: ConstraintLayout get() = binding.parentLayout

	override val favoriteButton: ImageView get() = binding.favoriteButton

	override val favoriteButtonLayout: LinearLayout get() = binding.favoriteButtonLayout

	override val favoriteButtonCount: TextView get() = binding.favoriteButtonCount

	override val bidCountTextView: TextView get() = binding.bidCountTextView

	override val priceTextView: TextView get() = binding.priceTextView

	override val priceLocalTextView: TextView get() = binding.priceLocalTextView

	override val locationTextView: TextView get() = binding.locationTextView

	override val countdownTextView: TextView get() = binding.countdownTextView

	override val imageView: ImageView get() = binding.imageView

	/**
	 * The lot number comes from the binding's lotId view, whereas the list holder reads a view
	 * named lotNumberTextView.
	 */
	override val lotNumberTextView: TextView get() = binding.lotId

	override val statusValue: TextView get() = binding.statusValue

	override val videoTourView: VideoTourView get() = binding.threeDTour

	/**
	 * Null here, so the poster cell provides no list-mode detector view, in contrast to the list
	 * holder.
	 */
	override val listModeDetector: FrameLayout? get() = null

	override val statusTextView: TextView? get() = null

	/**
	 * A computed getter that always returns false; the two flags below are instead stored
	 * properties set to false once per holder instance.
	 */
	override val showClosingTimeBackground: Boolean get() = false

	/**
	 * Posters never tint the closing time and show the price without an icon.
	 */
	override val tintClosingTime: Boolean = false

	override val priceIcon: Boolean = false
}
