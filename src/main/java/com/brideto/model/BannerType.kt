/*
 * Maps each banner kind to its icon, its stronger button color and its subtle background color
 * resources, and turns a lowercase string into a kind.
 */
package com.brideto.model

import com.brideto.R

enum class BannerType {
    INFO,
    WARNING,
    ERROR,
    SUCCESS;

    fun getDrawableBanner() = when (this) {
        INFO -> R.drawable.ic_info_banner
        WARNING -> R.drawable.ic_warning_banner
        ERROR -> R.drawable.ic_error_banner
        SUCCESS -> R.drawable.ic_success_banner
    }

    fun getButtonColor() = when (this) {
        INFO -> R.color.color_background_brand_primary_default
        WARNING -> R.color.color_background_warning_default
        ERROR -> R.color.color_background_danger_default
        SUCCESS -> R.color.color_background_success_default
    }

    fun getBackgroundColor() = when (this) {
        INFO -> R.color.color_background_information_subtle_default
        WARNING -> R.color.color_background_warning_subtle_default
        ERROR -> R.color.color_background_danger_subtle_default
        SUCCESS -> R.color.color_background_success_subtle_default
    }

    companion object {
        fun toEnum(stringValue: String): BannerType {
            // Matching is case-sensitive, and any unmatched string, such as "Info" or "notice",
            // falls back to INFO instead of failing.
            return when (stringValue) {
                "info" -> INFO
                "success" -> SUCCESS
                "warning" -> WARNING
                "error" -> ERROR
                else -> INFO
            }
        }
    }
}
