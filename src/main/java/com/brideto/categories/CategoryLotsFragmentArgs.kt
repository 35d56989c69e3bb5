/*
 * Moves the arguments of categoryLotsFragment into and out of a Bundle. The category goes in as a
 * Serializable, the level as a Parcelable, and the filter bounds as longs that default to -1 when
 * absent.
 */
package com.brideto.categories

import android.os.Bundle
import androidx.navigation.NavArgs
import com.brideto.home.model.Category

/**
 * Arguments of categoryLotsFragment, under the keys SubCategoryListFragmentDirections writes.
 */
data class CategoryLotsFragmentArgs(
    val name: String,
    val category: Category,
    val level: CategoryLevel,
    val filterFrom: Long = -1L,
    val filterTo: Long = -1L
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putSerializable("category", this.category)
        result.putParcelable("level", this.level)
        result.putLong("filterFrom", this.filterFrom)
        result.putLong("filterTo", this.filterTo)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CategoryLotsFragmentArgs {
            // Lets the Bundle find the app's own classes when it unpacks the Parcelable and
            // Serializable values.
            bundle.classLoader = CategoryLotsFragmentArgs::class.java.classLoader
            // A missing name or level fails requireNotNull with IllegalArgumentException; a
            // missing category fails the cast to the non-null Category.
            return CategoryLotsFragmentArgs(
                name = requireNotNull(bundle.getString("name")) { "Argument \"name\" is missing" },
                category = bundle.getSerializable("category") as Category,
                level = requireNotNull(bundle.getParcelable<CategoryLevel>("level")) { "Argument \"level\" is missing" },
                filterFrom = bundle.getLong("filterFrom", -1L),
                filterTo = bundle.getLong("filterTo", -1L)
            )
        }
    }
}
