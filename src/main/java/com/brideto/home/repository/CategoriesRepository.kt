/*
 * Declares suspend lookups for top-level categories and their sub-categories by id. The
 * single-item lookups may return null.
 */
package com.brideto.home.repository

import com.brideto.home.model.InterestGroup

interface CategoriesRepository {
    suspend fun getTopLevelCategories(): List<InterestGroup>
    suspend fun getTopLevelCategory(mainCategoryId: String): InterestGroup?
    suspend fun getSubCategories(mainCategoryId: String): List<InterestGroup>
    suspend fun getSubCategory(subCategoryId: String): InterestGroup?
}
