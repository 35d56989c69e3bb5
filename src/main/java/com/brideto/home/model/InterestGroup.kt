/*
 * Category whose only identifier is its own id, plus an observable isChecked flag for data
 * binding.
 */
package com.brideto.home.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable

data class InterestGroup(
    override val id: String,
    val active: Boolean,
    override val name: String,
    val seoUrlTail: String,
    val sortOrder: Int
) : BaseObservable(), Category, Serializable {
    override val identifiers: List<String>
        get() = listOf(id)
    override val parentId: String?
        get() = null

    @get:Bindable
    var isChecked = false
        set(value) {
            field = value
            // generated binding id of the "checked" property
            notifyPropertyChanged(3)
        }

    companion object {
        /**
         * Builds an active group with id "0" and sortOrder 0 from just a name and SEO tail.
         */
        fun newPushInstance(name: String, seoUrlTail: String): InterestGroup
                = InterestGroup("0", true, name, seoUrlTail, 0)
    }
}
