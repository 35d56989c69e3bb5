/*
 * Describes, as Apollo compiled selections, each field that the detailed lot fragment reads:
 * scalar lot properties plus nested objects for attributes, description, money amounts, media,
 * location, documents and category. Every private list is the sub-selection of one object-typed
 * field, and __root attaches it through selections(...). A type wrapped in notNull() is required,
 * and one without it may be null; notNull().list().notNull() means a required list of required
 * items. Document fields are delegated to documentFragmentSelections instead of being listed here.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.Auctioneer
import com.brideto.type.BiddingStatus
import com.brideto.type.BigDecimal
import com.brideto.type.BusinessType
import com.brideto.type.CategoryAttribute
import com.brideto.type.Currency
import com.brideto.type.CustomAttribute
import com.brideto.type.Document
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.Image
import com.brideto.type.LotCategoryInformation
import com.brideto.type.LotDescription
import com.brideto.type.LotLocation
import com.brideto.type.MinimumBidAmountMet
import com.brideto.type.Money
import com.brideto.type.Platform
import com.brideto.type.SaleTerm
import com.brideto.type.TbaDate
import com.brideto.type.TbaUuid
import com.brideto.type.Video

/**
 * Only immutable lists live here; the private lists sit above __root because object properties are
 * initialized in declaration order and __root reads them while it is built.
 */
object detailLotSelections {
  /**
   * name and value are required for each category attribute, while unit may be null, so an
   * attribute without a unit still fits this shape.
   */
  private val __attributes = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Free-form key and value pairs, both required; unlike __attributes there is no unit.
   */
  private val __customAttributes = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * All four parts are nullable even though the description object itself is required in __root,
   * so a lot can return the object with every text part null.
   */
  private val __description = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "additionalInformation",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "deliveryText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "deliveryUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Currency and cents form the money shape; __currentBidAmount and __nextMinimalBid repeat the
   * same pair, so a change to money fields has to be made in all three lists to keep them alike.
   */
  private val __initialAmount = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  /**
   * Same shape as __initialAmount, but in __root the currentBidAmount object is nullable, so the
   * whole amount may be absent; lotListFragmentSelections marks its field of this name as
   * required.
   */
  private val __currentBidAmount = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  /**
   * Unlike currentBidAmount, nextMinimalBid is declared required in __root, so a valid response
   * carries this amount.
   */
  private val __nextMinimalBid = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  /**
   * Only the required url is read per image; because images is a required list in __root, a lot
   * with no images comes back as an empty list, not null.
   */
  private val __images = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each video needs a url, while its thumbnail may be null.
   */
  private val __videos = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Besides city and the required countryCode, this location also selects its required id, which
   * the listing location in lotListFragmentSelections leaves out.
   */
  private val __location = listOf(
    CompiledField.Builder(
      name = "id",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __typename is read beside the fragment so the response type can be matched to the fragment's
   * typeCondition and possibleTypes, both Document; the fields of each document come from
   * documentFragmentSelections.__root, so edits there change what every lot document holds.
   */
  private val __documents = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Document",
      possibleTypes = listOf("Document")
    ).selections(
      selections = documentFragmentSelections.__root
    ).build()
  )

  /**
   * Only the required categoryLevel2 id is read from the category information.
   */
  private val __categoryInformation = listOf(
    CompiledField.Builder(
      name = "categoryLevel2",
      type = TbaUuid.type.notNull()
    ).build()
  )

  /**
   * Scalars come first, then object fields paired with their private sub-selections. Fields such
   * as saleTerm, platform and biddingStatus have no selections, so they are leaf values; the
   * fields without notNull(), such as auctioneerId, companyType, appearance, condition, remarks,
   * packaging, externalReference, currentBidAmount and lcaValue, may be null. companyId and
   * quantity use the com.brideto.type Long type rather than kotlin.Long, which is why that name is
   * written fully qualified.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "auctioneerId",
      type = Auctioneer.type
    ).build(),
    CompiledField.Builder(
      name = "itemId",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "companyId",
      type = com.brideto.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "companyType",
      type = BusinessType.type
    ).build(),
    CompiledField.Builder(
      name = "biddingStatus",
      type = BiddingStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "assignedExplicitly",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = TbaDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = TbaDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "bidsCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "minimumBidAmountMet",
      type = MinimumBidAmountMet.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "appearance",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "condition",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "remarks",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "packaging",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "quantity",
      type = com.brideto.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "urlSlug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "externalReference",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "marginGood",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attributes",
      type = CategoryAttribute.type.notNull().list().notNull()
    ).selections(
      selections = __attributes
    ).build(),
    CompiledField.Builder(
      name = "customAttributes",
      type = CustomAttribute.type.notNull().list().notNull()
    ).selections(
      selections = __customAttributes
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = LotDescription.type.notNull()
    ).selections(
      selections = __description
    ).build(),
    CompiledField.Builder(
      name = "initialAmount",
      type = Money.type.notNull()
    ).selections(
      selections = __initialAmount
    ).build(),
    CompiledField.Builder(
      name = "currentBidAmount",
      type = Money.type
    ).selections(
      selections = __currentBidAmount
    ).build(),
    CompiledField.Builder(
      name = "nextMinimalBid",
      type = Money.type.notNull()
    ).selections(
      selections = __nextMinimalBid
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = Image.type.notNull().list().notNull()
    ).selections(
      selections = __images
    ).build(),
    CompiledField.Builder(
      name = "videos",
      type = Video.type.notNull().list().notNull()
    ).selections(
      selections = __videos
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = LotLocation.type.notNull()
    ).selections(
      selections = __location
    ).build(),
    CompiledField.Builder(
      name = "saleTerm",
      type = SaleTerm.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "followersCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lcaValue",
      type = BigDecimal.type
    ).build(),
    CompiledField.Builder(
      name = "documents",
      type = Document.type.notNull().list().notNull()
    ).selections(
      selections = __documents
    ).build(),
    CompiledField.Builder(
      name = "platform",
      type = Platform.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categoryInformation",
      type = LotCategoryInformation.type.notNull()
    ).selections(
      selections = __categoryInformation
    ).build()
  )
}
