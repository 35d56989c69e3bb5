/*
 * Models the three depths of the category tree as a sealed type that can be passed as a Parcelable
 * or Serializable argument. Each level maps to the GraphQL CategoryLevel enum and to a facet name
 * for the level below it. Level3 also redirects facet queries to its parent level-2 category.
 * Level1 is a singleton with a hand-written Parcelable, while the other two levels use @Parcelize.
 */
package com.brideto.categories

import android.os.Parcel
import android.os.Parcelable
import com.brideto.home.model.Category
import com.brideto.type.LotValueFacetName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

sealed interface CategoryLevel: Serializable, Parcelable {

    data object Level1: CategoryLevel {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a single int that createFromParcel reads back and discards, so the write and
            // the read must stay in step.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Level1> {
            override fun createFromParcel(parcel: Parcel): Level1 {
                parcel.readInt()
                // Returns the singleton so that checks against Level1 still match after
                // unparceling.
                return Level1
            }

            override fun newArray(size: Int) = arrayOfNulls<Level1>(size)
        }
    }

    @Parcelize
    data class Level2(
        val level1Category: Category
    ): CategoryLevel, Parcelable

    @Parcelize
    data class Level3(
        val level2CategoryId: String
    ): CategoryLevel, Parcelable

    val apolloLevel: com.brideto.type.CategoryLevel get() = when (this) {
        Level1 -> com.brideto.type.CategoryLevel.LEVEL1
        is Level2 -> com.brideto.type.CategoryLevel.LEVEL2
        is Level3 -> com.brideto.type.CategoryLevel.LEVEL3
    }

    /**
     * On Level 3, facets are requested with the ID of the parent level 2 category.
     */
    val facetsIdOverride: String? get() = when (this) {
        is Level3 -> level2CategoryId
        else -> null
    }

    /**
     * On Level 3, facets are requested with level 2.
     */
    val facetsLevelOverride: com.brideto.type.CategoryLevel? get() = when (this) {
        is Level3 -> com.brideto.type.CategoryLevel.LEVEL2
        else -> null
    }

    /**
     * Gives the facet for the next level down. For example, Level1 yields categoryLevel2, and
     * Level3 has no deeper level, so it yields null.
     */
    val subcategoryLevel: LotValueFacetName? get() = when (this) {
        Level1 -> LotValueFacetName.categoryLevel2
        is Level2 -> LotValueFacetName.categoryLevel3
        is Level3 -> null
    }
}
