/*
 * Declares a suspending source of home screen configuration and the immutable data it returns: two
 * string lists, category sections, and optional highlighted category and country blocks.
 */
package com.brideto.home.repository

import android.net.Uri
import com.brideto.home.model.Category
import com.brideto.home.popular.PopularBlockAdapter
import java.io.Serializable

interface HomeDatoRepository {

    suspend fun getDatoConfiguration(): Configuration

    data class Configuration (
        val spotlightAuctions: List<String>,
        val highlightedLots: List<String>,
        val categorySections: List<CategorySection>,
        val highlightedCategories: HighlightedCategoriesSection?,
        val highlightedCountries: HighlightedCountriesSection?,
    )

    data class CategorySection (
        override val id: String,
        override val name: String,
        override val identifiers: List<String>,
        val externalLink: String
    ): Category, PopularBlockAdapter.Item, Serializable {
        /**
         * Recomputed on each read from the last path segment of externalLink, so "/c/shoes" gives
         * "shoes"; last() throws NoSuchElementException when the link has no path segments.
         */
        override val parentId: String
            get() = Uri.parse(externalLink).pathSegments.last()
        override val title: String
            get() = name
    }

    /**
     * Its categories reuse CategorySection, so each item carries the same derived parentId and
     * title.
     */
    data class HighlightedCategoriesSection(
        val title: String,
        val subtitle: String,
        val categories: List<CategorySection>
    )

    data class HighlightedCountriesSection(
        val title: String,
        val subtitle: String,
        val countries: List<String>
    )
}
