/*
 * Holds per-field facet lists returned with a lot search; the nullable fields may be absent from a
 * response.
 */
package com.brideto.lots.model

data class Facets(
    val mainCategoryNL: List<Facet>,
    val subCategoryNL: List<Facet>,
    val lotBrand: List<Facet>,
    val locationCountryNL: List<Facet>?,
    val isDelivered: List<Facet>?,
    val lotConditionNL: List<Facet>,
    val locationCity: List<Facet>?,
    val saleTitleNL: List<Facet>?,
    val saleId: List<Facet>?
)
