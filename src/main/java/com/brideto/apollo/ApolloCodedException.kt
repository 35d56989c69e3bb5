/*
 * Wraps one GraphQL error and turns its extensions into text for the user. The "type" extension
 * picks a known error type, whose detail key selects a list under "detail". The first entry's
 * "code" is looked up as a string resource name. If there is no such resource, its "message" is
 * used, and otherwise a general error string.
 */
package com.brideto.apollo

import android.content.res.Resources
import com.apollographql.apollo3.api.Error
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.ui.Text

class ApolloCodedException(
    private val error: Error,
    cause: Throwable? = null,
) : RuntimeException("The response has errors: $error", cause) {

    val localizedText: Text
        get() = type
            ?.let { type ->
                getDetailCode(type.detailType)?.let { code ->
                    val resId =
                        resources.getIdentifier(code.lowercase(), "string", BVAApplication.context.packageName)
                    // getIdentifier returns 0 when no string resource is named after the
                    // lowercased code; for example, code "INVALID_EMAIL" looks for
                    // "invalid_email".
                    if (resId != 0) {
                        Text.Resource(resId)
                    } else getDetailMessage(type.detailType)?.let { Text.Raw(it) }
                }
            }
            ?: fallbackMessage

    /**
     * Gives the raw first detail code, or null when the type is unknown or no details exist.
     */
    fun getCode(): String? {
        return type?.let { type -> getDetailCode(type.detailType) }
    }

    private val resources: Resources
        get() = BVAApplication.application.resources

    private val fallbackMessage: Text
        get() = Text.Resource(R.string.notification_error_general_msg)

    private val type: ErrorType?
        get() = (error.extensions?.get("type") as? String)?.let {
            // Any other type value yields null, so localizedText falls back to the general
            // message.
            when (it) {
                "VALIDATION_ERROR" -> ErrorType.VALIDATION_ERROR
                else -> null
            }
        }

    private fun getDetails(errorType: String): List<Map<String, String>>? {
        // Null when "detail" is not a map or its entry for errorType is not a list.
        return (error.extensions?.get("detail") as? Map<*,*>)
            ?.get(errorType) as? List<Map<String, String>>
    }

    private fun getDetailCode(errorType: String): String? {
        return getDetails(errorType)?.firstOrNull()?.get("code")
    }

    private fun getDetailMessage(errorType: String): String? {
        return getDetails(errorType)?.firstOrNull()?.get("message")
    }

    private enum class ErrorType {
        VALIDATION_ERROR,
        ;

        val detailType: String
            get() = when (this) {
                VALIDATION_ERROR -> "invalidInputs"
            }
    }
}
