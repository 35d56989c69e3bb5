package com.brideto.mydetails.model

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class BuyerPersonas(
    @SerializedName("tba_personas")
    val personas: List<BuyerPersona>,
    val email: String,
) {
    companion object {
        // Reads the personas from the URL-safe Base64 payload segment of the JWT.
        fun fromJwt(accessToken: String): BuyerPersonas {
            // Throws if the token lacks a second dot-separated segment.
            val payload = accessToken.split(".")[1]
            // URL_SAFE is needed because JWT segments use '-' and '_' instead of '+' and '/'.
            val json = String(Base64.decode(payload, Base64.URL_SAFE))
            return Gson().fromJson(json, BuyerPersonas::class.java)
        }
    }
}
