/*
 * Shows a city and country label for a list of locations and adds a start flag drawable only when
 * all of them share one country.
 */
package com.brideto.ui

import android.content.res.Resources
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.brideto.R
import com.brideto.app.getFormattedCityCountry
import com.brideto.auctions.model.Location
import com.hbb20.CCPCountry

private const val DEFAULT_DRAWABLE_PADDING = 6
const val DEFAULT_FLAG_RES = -99

fun TextView.setLocation(
    resources: Resources,
    locations: List<Location>,
    paddingStart: Int? = null,
    drawablePadding: Int = DEFAULT_DRAWABLE_PADDING,
    countryCodeOnly: Boolean = true
) {
    text = locations.getFormattedCityCountry(resources, countryCodeOnly)

    // Clears any earlier drawables first, so a reused view with mixed or empty locations shows no
    // stale flag.
    setCompoundDrawablesRelative(null, null, null, null)

    val countryId = locations.firstOrNull()?.countryId
    // An empty list leaves countryId null, so the flag block is skipped.
    val allSameCountry = locations.all { it.countryId == countryId }
    if (countryId != null && allSameCountry) {
        val flagRes = CCPCountry(locations.first().countryId, "", "", DEFAULT_FLAG_RES).flagID

        val flagDrawable = ResourcesCompat.getDrawable(resources, flagRes, null)
        flagDrawable?.apply {
            // Keeps the flag's proportions at a fixed width: a 60x40 flag gives 1.5, and a width
            // of 24 gives a height of 16.
            val aspectRatio = intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
            val width = resources.getDimension(R.dimen.flag_width).toInt()
            val newHeight = (width / aspectRatio).toInt()

            setBounds(
                0,
                0,
                width,
                newHeight
            )
        }

        compoundDrawablePadding = drawablePadding.toPx.toInt()
        setCompoundDrawablesRelative(flagDrawable, null, null, null)

        paddingStart?.let {
            // Only the start padding is set here; top, end and bottom padding become 0.
            setPadding(it.toPx.toInt(), 0, 0, 0)
        }
    }
}
