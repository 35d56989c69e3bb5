/*
 * Describes the query for one auction. The auction field is called with a display id, an id, a
 * locale and a platform, and returns the auction fragment's fields plus a documents list and an
 * additionalInformation flag. Each document is read through the document fragment. The nested
 * lists are declared innermost first, so each one exists before its parent is built.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.auctionFragmentSelections
import com.brideto.fragment.selections.documentFragmentSelections
import com.brideto.type.Auction
import com.brideto.type.Document
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLString

public object GetAuctionQuerySelections {
  /**
   * Each element of documents selects __typename, so the Document type condition of the inline
   * fragment can be checked for that element.
   */
  private val __documents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Document",
      possibleTypes = listOf("Document")
    ).selections(documentFragmentSelections.__root).build()
  )

  /**
   * Here additionalInformation is a non-null boolean on Auction. The additional-information query
   * selects a string field of the same name on AdditionalInformationResponse instead.
   */
  private val __auction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Auction",
      possibleTypes = listOf("Auction")
    ).selections(auctionFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "documents",
      type = Document.type.notNull().list().notNull()
    ).selections(__documents).build(),
    CompiledField.Builder(
      name = "additionalInformation",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Both displayId and id are filled from variables, auctionDisplayId and auctionId, in the same
   * selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "auction",
      type = Auction.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "displayId",
        value = CompiledVariable("auctionDisplayId")
      ).build(),
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("auctionId")
      ).build(),
      CompiledArgument.Builder(
        name = "locale",
        value = CompiledVariable("locale")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build())).selections(__auction).build()
  )
}
