/*
 * Describes the response shape of a query for a lot's estimated full price as a tree of compiled
 * selections. __root selects lotDetails with three arguments bound to variables, and lotDetails
 * selects estimatedFullPrice. That level takes its fields from totalCostSelections. Child lists
 * are declared above their parents because object properties initialize top to bottom, so a parent
 * built earlier would capture a child that is not yet set.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.totalCostSelections
import com.brideto.type.EstimatedFullPrice
import com.brideto.type.GraphQLString
import com.brideto.type.LotDetails

object GetEstimatedCostsQuerySelections {
		/**
		 * __typename is selected beside the fragment so the runtime can check the object's type
		 * against the fragment's single possible type before applying its fields.
		 */
		private val estimatedFullPrice: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "__typename",
				type = GraphQLString.type.notNull()
			).build(),
			CompiledFragment.Builder(
				typeCondition = "EstimatedFullPrice",
				possibleTypes = listOf("EstimatedFullPrice")
			).selections(totalCostSelections.__root).build()
		)

		private val lotDetails: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "estimatedFullPrice",
				type = EstimatedFullPrice.type.notNull()
			).selections(estimatedFullPrice).build()
		)

		public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "lotDetails",
				type = LotDetails.type.notNull()
			).arguments(listOf(
					CompiledArgument.Builder(
						name = "displayId",
						value = CompiledVariable("displayId")
					).build(),
					CompiledArgument.Builder(
						name = "locale",
						value = CompiledVariable("locale")
					).build(),
					CompiledArgument.Builder(
						name = "platform",
						value = CompiledVariable("platform")
					).build()
				)
			).selections(lotDetails).build()
		)
}
