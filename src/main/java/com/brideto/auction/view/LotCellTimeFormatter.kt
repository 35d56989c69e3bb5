/*
 * Defines how a lot becomes cell time text with its color resources.
 */
package com.brideto.auction.view

import com.brideto.lotdetail.model.Lot

interface LotCellTimeFormatter {

	var compactMode: Boolean

	data class Format(
		val text: String,
		val colorResource: Int,
		val backgroundResource: Int
	)

	fun format(lot: Lot): Format
}
