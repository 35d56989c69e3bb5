/*
 * Fetches main and sub categories from the graph on the IO dispatcher, in the language given at
 * construction, and maps each result to an InterestGroup. Every group is built active, with an
 * empty seoUrlTail and sortOrder 0, and only id and name are taken from the graph. Any Throwable
 * is caught, cancellation included. A failed list lookup then yields an empty list and a failed
 * single lookup yields null, so callers cannot tell a failure from an empty answer.
 */
package com.brideto.home.repository

import com.brideto.home.api.CategoriesGraph
import com.brideto.home.model.InterestGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoriesRepositoryImpl(
    private val graph: CategoriesGraph,
    private val language: String
) : CategoriesRepository {
    override suspend fun getTopLevelCategories() = withContext(Dispatchers.IO) {
        try {
            graph.getMainCategories(language = language)
                .map {
                    InterestGroup(
                        id = it.id,
                        active = true,
                        name = it.name,
                        seoUrlTail = "",
                        sortOrder = 0
                    )
                }
        } catch (e: Throwable) {
            emptyList()
        }
    }

    override suspend fun getTopLevelCategory(mainCategoryId: String) = withContext(Dispatchers.IO) {
        try {
            // The id comes from the argument rather than the response. Only the name is read from
            // the result.
            graph.getMainCategory(language = language, categoryId = mainCategoryId).run {
                InterestGroup(
                    id = mainCategoryId,
                    active = true,
                    name = name,
                    seoUrlTail = "",
                    sortOrder = 0
                )
            }
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun getSubCategories(mainCategoryId: String) = withContext(Dispatchers.IO) {
        try {
            graph.getSubCategories(language = language, categoryId = mainCategoryId)
                .map {
                    InterestGroup(
                        id = it.id,
                        active = true,
                        name = it.name,
                        seoUrlTail = "",
                        sortOrder = 0
                    )
                }
        } catch (e: Throwable) {
            emptyList()
        }
    }

    override suspend fun getSubCategory(subCategoryId: String) = withContext(Dispatchers.IO) {
        try {
            // As with the main category, the requested id is reused and only the name comes from
            // the graph.
            graph.getSubCategory(language = language, categoryId = subCategoryId).run {
                InterestGroup(
                    id = subCategoryId,
                    active = true,
                    name = name,
                    seoUrlTail = "",
                    sortOrder = 0
                )
            }
        } catch (e: Throwable) {
            null
        }
    }
}
