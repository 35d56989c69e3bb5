/*
 * Represents display text that is either a raw string, a string resource ID with an optional
 * format argument, or a string resource looked up by its name, and resolves each kind through
 * getString with a Resources. The "text" binding adapter and Int.toResource build on this type, so
 * a view can be given any kind of Text.
 */
package com.brideto.ui

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.brideto.BVAApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A simple union for text that either came from a raw [String] or a string resource.
 */
sealed class Text : Parcelable, Serializable {
    fun getString(resources: Resources): String = when (this) {
        is Raw -> string
        is Resource -> substitution?.let { resources.getString(resourceId, it) }
            ?: resources.getString(resourceId)
        is ResourceName -> {
            // getIdentifier returns 0 when no string resource has this name in the app package,
            // and getString(0) then throws the NotFoundException handled below.
            val resourceId = resources.getIdentifier(
                resourceName,
                "string",
                BVAApplication.context.packageName
            )
            try {
                resources.getString(resourceId)
            } catch (e: Resources.NotFoundException) {
                // Logs the missing name and whether a fallback exists, then reports the exception
                // without crashing the caller.
                FirebaseCrashlytics.getInstance()
                    .run {
                        log("Text.kt::resourceName = $resourceName")
                        log("Text.kt::defaultResourceId? = ${defaultResourceId != null}")
                        recordException(e)
                    }
                // Falls back to the default resource when one is given, otherwise to an empty
                // string, so this branch never throws NotFoundException out of getString.
                defaultResourceId?.let {
                    resources.getString(it)
                } ?: ""
            }
        }
    }

    @Parcelize
    /** Raw text. */
    data class Raw(val string: String) : Text()

    @Parcelize
    /** Text that exists in a string resource. */
    data class Resource(
        @StringRes val resourceId: Int,
        val substitution: String? = null
    ) : Text()

    @Parcelize
    /** Text that exists in a string resource, that is referenced by its string name */
    data class ResourceName(
        val resourceName: String,
        @StringRes val defaultResourceId: Int? = null
    ) : Text()
}

@BindingAdapter("text")
fun setText(textView: TextView, text: Text?) {
    // A null Text sets null, which clears whatever the view showed before.
    textView.text = text?.getString(textView.resources)
}

fun Int.toResource(): Text {
    return Text.Resource(this)
}
