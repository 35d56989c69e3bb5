/*
 * Implements the category lookups by sending one Apollo query per call, with Platform.TWK and a
 * 60-second Cache-Control header. Each call takes the data through dataAssertNoErrors, so a
 * response with errors or no data throws instead of returning.
 */
package com.brideto.home.api

import com.apollographql.apollo3.ApolloClient
import com.brideto.GetMainCategoriesQuery
import com.brideto.GetMainCategoryQuery
import com.brideto.GetSubCategoriesQuery
import com.brideto.GetSubCategoryQuery
import com.brideto.network.Gateways
import com.brideto.type.Platform

/**
 * Defaults to the shared Gateways.APOLLO client, and another client can be passed in.
 */
class CategoriesGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO
) : CategoriesGraph {

    override suspend fun getMainCategories(language: String): List<GetMainCategoriesQuery.Category> =
        client.query(GetMainCategoriesQuery(language, Platform.TWK))
            .addCachingHeaders().execute().dataAssertNoErrors.categories

    /**
     * The query constructors take categoryId before language, the reverse of these method
     * signatures.
     */
    override suspend fun getMainCategory(language: String, categoryId: String): GetMainCategoryQuery.Category =
        client.query(GetMainCategoryQuery(categoryId, language, Platform.TWK))
            .addCachingHeaders().execute().dataAssertNoErrors.category

    override suspend fun getSubCategories(language: String, categoryId: String): List<GetSubCategoriesQuery.Category> =
        client.query(GetSubCategoriesQuery(categoryId, language, Platform.TWK))
            .addCachingHeaders().execute().dataAssertNoErrors.categories

    override suspend fun getSubCategory(language: String, categoryId: String): GetSubCategoryQuery.Category =
        client.query(GetSubCategoryQuery(categoryId, language, Platform.TWK))
            .addCachingHeaders().execute().dataAssertNoErrors.category
}
