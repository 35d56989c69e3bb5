/*
 * Fetches the homepage content sections for one locale from DatoApi with a GraphQL query and turns
 * them into a Configuration. Each section type is picked out of the contentSections array by its
 * __typename. The featured and highlighted id lists fall back to empty on their own. The category,
 * category-button and country sections are required: a missing one throws, and the outer catch
 * then returns an all-empty Configuration with both nullable sections null.
 */
package com.brideto.home.repository

import com.brideto.helpers.LocaleProviderImpl
import com.brideto.home.api.DatoApi
import com.brideto.home.model.DatoQuery
import com.brideto.home.repository.HomeDatoRepository.CategorySection
import com.brideto.home.repository.HomeDatoRepository.Configuration
import com.brideto.home.repository.HomeDatoRepository.HighlightedCategoriesSection
import com.brideto.home.repository.HomeDatoRepository.HighlightedCountriesSection

/**
 * The locale default is read once, when the repository is constructed, so a later language change
 * does not affect this instance.
 */
class HomeDatoRepositoryImpl(private val api: DatoApi, private val locale: String = LocaleProviderImpl.getResourcesLanguage()) : HomeDatoRepository {
    override suspend fun getDatoConfiguration(): HomeDatoRepository.Configuration {

        return try {
            // The locale is placed into the query text as a bare token, unquoted, so it must
            // already be a value GraphQL accepts there.
            val query =
                DatoQuery(
                    """
                    query MyQuery {
                        homepage(locale: $locale) {
                          contentSections {
                            ...CategoryLotsSectionFragment
                            ...HighlightedLotsSectionFragment
                            ...SpotlightAuctionsSectionFragment
                            ...HighlightedCategoryButtonsSectionFragment
                            ...HighlightedCountriesSectionFragment
                          }
                        }
                      }
                       
                      fragment CategoryLotsSectionFragment on CategoryLotsSectionRecord {
                        __typename
                        title
                        categoryId
                        categoryLink {
                          id
                          title
                          link {
                            ... on DynamicPageLinkRecord {
                              dynamicPage
                            }
                          }
                        }
                      }
                       
                      fragment HighlightedLotsSectionFragment on HighlightedLotsSectionRecord {
                        __typename
                        auctionIds
                      }
                       
                      fragment SpotlightAuctionsSectionFragment on SpotlightAuctionsSectionRecord {
                        __typename
                        auctionIds
                      }
                      
                      fragment HighlightedCategoryButtonsSectionFragment on HighlightedCategoryButtonsSectionRecord {
                        __typename
                        id
                        title
                        subTitle
                        categories {
                            title
                            slug
                        }
                      }  
                      
                      fragment HighlightedCountriesSectionFragment on HighlightedCountriesSectionRecord { 
                         __typename
                        id
                        title
                        subTitle
                        highlightedCountryCodes
                      }
                """.trimIndent()
                )

            val result = api.postQuery(query)

            // A missing homepage or contentSections throws here, and the outer catch returns the
            // empty Configuration.
            val sections = result.data["homepage"].asJsonObject["contentSections"].asJsonArray

            // Throws if the spotlight section or its auctionIds is absent, and runCatching turns
            // that into an empty list. The ids arrive as one comma-separated string: "12,34"
            // becomes ["12", "34"]. Spaces around the ids are kept.
            val featured = runCatching {
                sections.first { it.asJsonObject["__typename"]?.asString == "SpotlightAuctionsSectionRecord" }.asJsonObject["auctionIds"].asString.split(",")
            }.getOrDefault(emptyList())

            // Works like the featured list, but reads the highlighted lots section.
            val highlighted = runCatching {
                sections.first { it.asJsonObject["__typename"]?.asString == "HighlightedLotsSectionRecord" }.asJsonObject["auctionIds"].asString.split(",")
            }.getOrDefault(emptyList())

            // Keeps every category lots section in the order the API returns them. This step has
            // no runCatching, so one section without categoryLink.link.dynamicPage fails the whole
            // configuration.
            val categorySections = sections.filter {
                it.asJsonObject["__typename"]?.asString == "CategoryLotsSectionRecord"
            }.map {
                val categoryId = it.asJsonObject["categoryId"].asString
                val categoryLink = it.asJsonObject["categoryLink"].asJsonObject["link"].asJsonObject["dynamicPage"].asString
                CategorySection(
                    id = categoryId,
                    name = it.asJsonObject["title"].asString,
                    identifiers = listOf(categoryId),
                    externalLink = categoryLink
                )
            }

            // first() throws NoSuchElementException if the buttons section is absent, which
            // empties the whole result.
            val highlightedCategoriesRecord = sections.first {
                it.asJsonObject["__typename"]?.asString == "HighlightedCategoryButtonsSectionRecord"
            }.asJsonObject

            val highlightedCategoriesSection = HighlightedCategoriesSection(
                highlightedCategoriesRecord["title"].asString,
                highlightedCategoriesRecord["subTitle"].asString,
                highlightedCategoriesRecord.getAsJsonArray("categories").map {
                    // The category id is the last path segment of the slug, without query string
                    val categoryId = it.asJsonObject["slug"].asString.split("/").last().split("?").first()
                    // For example, the slug "c/watches?page=2" yields the id "watches". These
                    // buttons get no external link.
                    CategorySection(
                        id = categoryId,
                        name = it.asJsonObject["title"].asString,
                        identifiers = listOf(categoryId),
                        externalLink = ""
                    )
                })

            val highlightedCountriesRecord = sections.first {
                it.asJsonObject["__typename"]?.asString == "HighlightedCountriesSectionRecord"
            }.asJsonObject

            // Country codes are also one comma-separated string, so "NL,BE" becomes ["NL", "BE"].
            val highlightedCountriesSection = HighlightedCountriesSection(
                highlightedCountriesRecord["title"].asString,
                highlightedCountriesRecord["subTitle"].asString,
                highlightedCountriesRecord["highlightedCountryCodes"].asString.split(",")
            )

            Configuration(featured, highlighted, categorySections, highlightedCategoriesSection, highlightedCountriesSection)
        } catch (e: Throwable) {
            // Any failure, parsing included, ends up here, so callers see empty lists and null
            // sections rather than an exception.
            Configuration(emptyList(), emptyList(), emptyList(), null, null)
        }
    }
}
