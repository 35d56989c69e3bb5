package com.brideto.home.model

/**
 * A model representing a lot update response.
 */
data class LotUpdatesResponse(
    val restLotDetailsList: List<LotUpdate>
)
