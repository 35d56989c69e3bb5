/*
 * Reads a CIN error body as a CinWarning with Gson. Only an invalid_format code, in any letter
 * case, with at least one expected format gives Warning. Other codes give Undefined, and read
 * failures give null.
 */
package com.brideto.createaccount.extensions

import com.google.gson.Gson
import retrofit2.Response

fun Response<String>.getResult(): CinValidationState? {
    val warning = try { errorBody()?.charStream()?.use {
        Gson().fromJson(it, CinWarning::class.java)
    } } catch (e: Exception) { return null }

    return try {
        when (warning?.errorCode?.lowercase()) {
            "invalid_format" -> {
                if (warning.expectedFormat.isNotEmpty()) CinValidationState.Warning(
                    warning
                ) else CinValidationState.Undefined
            }
            else -> CinValidationState.Undefined
        }
    } catch (e: Exception) { null }
}
