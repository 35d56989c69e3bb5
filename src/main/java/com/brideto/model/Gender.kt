/*
 * Gson reads and writes these genders as the letters M and F.
 */
package com.brideto.model

import com.google.gson.annotations.SerializedName

enum class Gender {
    @SerializedName("M")
    MALE,
    @SerializedName("F")
    FEMALE
}
