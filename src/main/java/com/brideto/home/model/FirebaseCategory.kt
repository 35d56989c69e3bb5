/*
 * Gson-mapped category holding titles keyed by language, identifiers and an image URL. Its id and
 * name come from the titles, and parentId is always null.
 */
package com.brideto.home.model

import com.brideto.helpers.LocaleProviderImpl
import com.google.gson.annotations.SerializedName

data class FirebaseCategory(
    @SerializedName("title")
    val titles: HashMap<String, String>,
    @SerializedName("ids")
    override val identifiers: List<String>,
    @SerializedName("imageUrl")
    val image: String
) : Category {
    override val id: String
        get() = name

    override val parentId: String?
        get() = null

    /**
     * Uses the current resources language, falls back to "en", then to an empty string; id follows
     * the same value.
     */
    override val name: String
        get() = titles[LocaleProviderImpl.getResourcesLanguage()] ?: titles["en"] ?: ""
}
