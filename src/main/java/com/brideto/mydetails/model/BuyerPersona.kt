/*
 * Identifies a buyer persona by id, realm and type, and Gson maps the JSON type names onto
 * PersonaType through SerializedName.
 */
package com.brideto.mydetails.model

import com.google.gson.annotations.SerializedName

data class BuyerPersona(
    val id: String,
    val realm: String,
    val personaType: PersonaType,
) {
    /**
     * Only BUYER_GUEST counts as a guest.
     */
    val isGuest: Boolean get() = personaType == PersonaType.BUYER_GUEST

    enum class PersonaType {
        @SerializedName("Buyer") BUYER,
        @SerializedName("BuyerGuest") BUYER_GUEST,
        @SerializedName("Company") COMPANY,
        @SerializedName("PlatformUser") PLATFORM_USER,
    }
}
