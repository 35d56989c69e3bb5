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
 * Maps the list-row binding onto the view slots LotViewHolder fills. Every slot comes from the
 * binding except the status text view.
 */
class LotViewListHolder(onClick: (Lot)->Unit,
												onFavoriteClick: (Lot, Boolean)->Unit,
												private val binding: ItemLotListBinding,
												lotCellTimeFormatter: LotCellTimeFormatter,
												tipsManager: TipsManager? = null,
												multiCurrencyRepository: MultiCurrencyRepository,
												wrapWidth: Boolean)
	:LotViewHolder(onClick, onFavoriteClick, binding, lotCellTimeFormatter, tipsManager, multiCurrencyRepository, wrapWidth) {

	override fun getContentView(): ConstraintLayout {
		return binding.parentLayout
	}

	override fun getTitleTextView(): TextView {
		return binding.titleTextView
	}

	override fun getImageView(): ImageView {
		return binding.imageView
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

	override fun getListModeDetector(): FrameLayout {
		return binding.listModeDetector
	}

	/**
	 * The list layout has no status text view, so the base class must handle null here.
	 */
	override fun getStatusTextView(): TextView? {
		return null
	}

	override fun getLotNumberTextView(): TextView {
		return binding.lotNumberTextView
	}

	override fun getStatusValue(): TextView {
		return binding.statusValue
	}

	override fun getVideoTourView(): VideoTourView {
		return binding.threeDTour
	}
}
