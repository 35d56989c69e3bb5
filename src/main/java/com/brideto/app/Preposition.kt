/*
 * Maps each preposition to its localized word padded with spaces, and NONE to a single space, for
 * joining date and time text.
 */
package com.brideto.app

import android.content.res.Resources
import com.brideto.R

enum class Preposition {
    NONE, AT, FROM;

    fun localized(resources: Resources): String = when (this) {
        NONE -> " "
        AT -> " ${resources.getString(R.string.interval_at)} "
        FROM -> " ${resources.getString(R.string.interval_from)} "
    }
}
