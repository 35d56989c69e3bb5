/*
 * Declares suspend queries that fetch lot facets either for an auction, keyed by display id, or
 * for a category, keyed by id and level. Both take the same filter inputs: a value facet size, the
 * value and range facets already selected, and the names of the facets to return. Results come
 * back as generated GraphQL query types.
 */
package com.brideto.lots.api

import com.brideto.GetAuctionLotFacetsQuery
import com.brideto.GetCategoryLotFacetsQuery
import com.brideto.type.CategoryLevel
import com.brideto.type.LotRangeFacetInput
import com.brideto.type.LotRangeFacetName
import com.brideto.type.LotValueFacetInput
import com.brideto.type.LotValueFacetName

/**
 * A client for a GraphQL API to query facets.
 */
interface FacetsGraph {

    suspend fun getAuctionLotFacets(
        auctionDisplayId: String,
        valueFacetSize: Int,
        valueFacets: List<LotValueFacetInput>,
        rangeFacets: List<LotRangeFacetInput>,
        requestedValueFacets: List<LotValueFacetName>,
        requestedRangeFacets: List<LotRangeFacetName>
    ): GetAuctionLotFacetsQuery.Facets

    /**
     * Takes the same inputs as getAuctionLotFacets plus categoryLevel, which together with
     * categoryId identifies the category.
     */
    suspend fun getCategoryLotFacets(
        categoryId: String,
        categoryLevel: CategoryLevel,
        valueFacetSize: Int,
        valueFacets: List<LotValueFacetInput>,
        rangeFacets: List<LotRangeFacetInput>,
        requestedValueFacets: List<LotValueFacetName>,
        requestedRangeFacets: List<LotRangeFacetName>
    ): GetCategoryLotFacetsQuery.Facets

}
