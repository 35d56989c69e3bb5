/*
 * Response whose payload is kept as an untyped Gson JsonObject under data.
 */
package com.brideto.home.model

import com.google.gson.JsonObject

data class DatoResponse(
        val data: JsonObject
)
