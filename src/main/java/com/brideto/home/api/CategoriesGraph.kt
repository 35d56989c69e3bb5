/*
 * Suspending category lookups by language. They return the list of main categories, one main
 * category by id, the subcategories under an id, and one subcategory by id.
 */
package com.brideto.home.api

import com.brideto.GetMainCategoriesQuery
import com.brideto.GetMainCategoryQuery
import com.brideto.GetSubCategoriesQuery
import com.brideto.GetSubCategoryQuery

interface CategoriesGraph {
    suspend fun getMainCategories(language: String): List<GetMainCategoriesQuery.Category>
    suspend fun getMainCategory(language: String, categoryId: String): GetMainCategoryQuery.Category
    suspend fun getSubCategories(language: String, categoryId: String): List<GetSubCategoriesQuery.Category>
    suspend fun getSubCategory(language: String, categoryId: String): GetSubCategoryQuery.Category
}
