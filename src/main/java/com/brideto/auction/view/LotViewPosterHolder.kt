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

/**
 * Maps the poster-card binding onto LotViewHolder's slots. Unlike the list holder, it returns null
 * for both the list-mode detector and the status text view.
 */
class LotViewPosterHolder(onClick: (Lot)->Unit,
												onFavoriteClick: (Lot, Boolean)->Unit,
												private val binding: ItemLotPosterBinding,
												lotCellTimeFormatter: LotCellTimeFormatter,
												tipsManager: TipsManager? = null,
												multiCurrencyRepository: MultiCurrencyRepository,
												wrapWidth: Boolean) :
	LotViewHolder(onClick, onFavoriteClick, binding, lotCellTimeFormatter, tipsManager, multiCurrencyRepository, wrapWidth) {

	override fun getTitleTextView(): TextView {
		return binding.titleTextView
	}

	override fun getContentView(): ConstraintLayout {
		return binding.parentLayout
	}

	override fun getFavoriteButton(): ImageView {
		return binding.favoriteButton
	}

	override fun getFavoriteButtonLayout(): LinearLayout {
		return binding.favoriteButtonLayout
	}

	override fun getFavoriteButtonCount(): TextView {
		return binding.favoriteButtonCount
	}

	override fun getBidCountTextView(): TextView {
		return binding.bidCountTextView
	}

	override fun getPriceTextView(): TextView {
		return binding.priceTextView
	}

	override fun getPriceLocalTextView(): TextView {
		return binding.priceLocalTextView
	}

	override fun getLocationTextView(): TextView {
		return binding.locationTextView
	}

	override fun getCountdownTextView(): TextView {
		return binding.countdownTextView
	}

	override fun getImageView(): ImageView {
		return binding.imageView
	}

	/**
	 * In the poster layout, the lot-number view is named lotId.
	 */
	override fun getLotNumberTextView(): TextView {
		return binding.lotId
	}

	override fun getStatusValue(): TextView {
		return binding.statusValue
	}

	override fun getVideoTourView(): VideoTourView {
		return binding.threeDTour
	}

	override fun getListModeDetector(): FrameLayout? {
		return null
	}

	override fun getStatusTextView(): TextView? {
		return null
	}

	/**
	 * Posters never show the closing-time background.
	 */
	override fun getShowClosingTimeBackground(): Boolean {
		return false
	}

	override fun getTintClosingTime(): Boolean {
		return tintClosingTime
	}

	override fun getPriceIcon(): Boolean {
		return priceIcon
	}

	/**
	 * Both flags are private and never reassigned, so the tint and price-icon getters always
	 * return false.
	 */
	private var tintClosingTime: Boolean = false
	private var priceIcon: Boolean = false
}
