/*
 * Describes the response shape of a highlighted lots query with the same page layout as the groups
 * query. __root selects highlightedLotsV2 under the alias pagedLots, taking the platform and
 * request variables. The page level reads the paging counters and a results list whose elements
 * use lotListFragmentSelections. Lists are declared innermost first so each parent sees an
 * initialized child.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.lotListFragmentSelections
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.ListingLot
import com.brideto.type.ListingLots

object GetHighlightedLotsQuerySelections {
		/**
		 * Each ListingLot result carries __typename so the fragment, whose only possible type is
		 * ListingLot, can be matched before its fields are read.
		 */
		private val results: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "__typename",
				type = GraphQLString.type.notNull()
			).build(),
			CompiledFragment.Builder(
				typeCondition = "ListingLot",
				possibleTypes = listOf("ListingLot")
			).selections(lotListFragmentSelections.__root).build()
		)

		/**
		 * results is typed [ListingLot!]!, so the list and its entries are always present in a
		 * valid response, though the list may be empty.
		 */
		private val highlightedLotsV2: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "pageSize",
				type = GraphQLInt.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "pageNumber",
				type = GraphQLInt.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "totalSize",
				type = com.brideto.type.Long.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "hasNext",
				type = GraphQLBoolean.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "results",
				type = ListingLot.type.notNull().list().notNull()
			).selections(results).build()
		)

		/**
		 * The alias sets the response key to pagedLots. Both arguments are bound to operation
		 * variables of the same names, so the query text must declare $platform and $request.
		 */
		public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "highlightedLotsV2",
				type = ListingLots.type.notNull()
			).alias("pagedLots").arguments(listOf(
					CompiledArgument.Builder(
						name = "platform",
						value = CompiledVariable("platform")
					).build(),
					CompiledArgument.Builder(
						name = "request",
						value = CompiledVariable("request")
					).build()
				)
			).selections(highlightedLotsV2).build()
		)
}
