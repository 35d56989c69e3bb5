/*
 * Describes an app-update banner's text and optional brand colours. Gson maps the color_* JSON
 * fields onto the shorter property names.
 */
package com.brideto.model

import com.google.gson.annotations.SerializedName

data class AppUpdateBanner(
    val brand: BrandColors?,
    val title: String,
    val body: String,
    val button: String

) {

    data class BrandColors(
        @SerializedName("color_icon")
        val icon: String?,
        @SerializedName("color_background")
        val background: String?,
        @SerializedName("color_button")
        val button: String?

    )
}
