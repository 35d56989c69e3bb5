/*
 * Models a validation error returned by the server, and builds one from a failed Retrofit call by
 * parsing its error body as JSON with Gson.
 */
package com.brideto.creataccount.model

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException

data class ValidationResponse(
    val message: String,
    val extraData: String,
    val extraParam: String?
) {
    companion object {
        // Parses the JSON error body of a failed HTTP call
        fun fromHttpException(exception: HttpException): ValidationResponse {
            val errorString = exception.response()?.errorBody()?.string() ?: ""
            val type = object : TypeToken<ValidationResponse>() {}.type
            val parsed: ValidationResponse? = try {
                Gson().fromJson(errorString, type)
            } catch (e: JsonParseException) {
                null
            }
            // If the body is malformed or empty, Gson yields null. The fallback then keeps the
            // HTTP status message and stores the raw body text in extraData.
            return parsed ?: ValidationResponse(exception.message(), errorString, null)
        }
    }
}
