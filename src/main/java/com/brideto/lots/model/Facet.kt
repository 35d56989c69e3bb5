/*
 * A facet value as a checkable filter option whose check state notifies data binding.
 */
package com.brideto.lots.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brideto.lots.filter.FilterOption

data class Facet(
    override val count: Int,
    override val value: String,
) : BaseObservable(), FilterOption {

    override val requestId: String get() = value

    override var isMainCategory: Boolean = false

    override var parentId: String = ""

    @get:Bindable
    override var isChecked: Boolean = false
        set(value) {
            field = value
            // binding id of the bindable isChecked property
            notifyPropertyChanged(6)
        }

    /**
     * Equality ignores count and matches any FilterOption with the same value, parentId and
     * isMainCategory.
     */
    override fun equals(other: Any?): Boolean =
        other is FilterOption && other.value == this.value && other.parentId == this.parentId && other.isMainCategory == this.isMainCategory

    /**
     * Hashes the same three fields as equals, each step multiplied by 31.
     */
    override fun hashCode(): Int {
        return (value.hashCode() * 31 + parentId.hashCode()) * 31 + isMainCategory.hashCode()
    }
}
