/*
 * Declares how a lot's status and dates become its timing label text and the colour, clock icon
 * and background resource ids shown with it.
 */
package com.brideto.lotdetail.helper

import com.brideto.defines.BVADefines
import com.brideto.model.interfaces.LotRepresentable

interface LotTimeFormatter {

    fun format(
        status: BVADefines.LotStatus,
        lot: LotRepresentable
    ): Format

    data class Format(
        val text: String,
        val colorResource: Int,
        val clockDrawableResource: Int,
        val backgroundDrawableResource: Int
    )
}
