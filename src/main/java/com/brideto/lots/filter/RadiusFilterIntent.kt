/*
 * Closed set of radius-filter inputs, so a when over them needs no else branch.
 */
package com.brideto.lots.filter

sealed class RadiusFilterIntent {

    data class LookUp(val query: String) : RadiusFilterIntent()

    data class SetDistance(val distance: Int) : RadiusFilterIntent()

    data class SetMyLocation(val lookUpItem: RadiusRangeLookupItem, val distance: Int) : RadiusFilterIntent()

    data object UnSetMyLocation : RadiusFilterIntent()

    /**
     * Carries the same fields as SetMyLocation; only the case type tells them apart.
     */
    data class SelectCity(val lookUpItem: RadiusRangeLookupItem, val distance: Int) : RadiusFilterIntent()

    data class Clear(val reset: Boolean) : RadiusFilterIntent()
}
