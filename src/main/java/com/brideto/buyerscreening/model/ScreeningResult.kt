/*
 * Models four screening outcomes. Only UNDER_REVIEW and REJECTED restrict bidding, and only when
 * the platform's raw value contains one of the configured verification platform strings. Companion
 * helpers map raw names or the Apollo enum by exact name.
 */
package com.brideto.buyerscreening.model

import com.brideto.BuildConfig
import com.brideto.type.Platform

enum class ScreeningResult {
    APPROVED,
    UNDER_REVIEW,
    REJECTED,
    NOT_SCREENED,
    ;

    fun isBiddingRestricted(platform: Platform?): Boolean {
        val isSubjectToScreening = BuildConfig.PLATFORMS_FOR_VERIFICATION.any {
            (platform?.rawValue ?: "").contains(it)
        }
        return when (this) {
            APPROVED -> false
            UNDER_REVIEW -> isSubjectToScreening
            REJECTED -> isSubjectToScreening
            NOT_SCREENED -> false
        }
    }

    companion object {
        fun fromRawValue(value: String): ScreeningResult {
            // Throws NoSuchElementException when no entry name matches exactly, such as lowercase
            // input.
            return entries.first { it.name == value }
        }

        fun fromApolloValue(value: com.brideto.type.ScreeningResult): ScreeningResult {
            return entries.first { it.name == value.name }
        }
    }
}
