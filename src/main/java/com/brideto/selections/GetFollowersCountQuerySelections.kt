/*
 * Describes the response shape of a query that reads only followersCount from the lot inside
 * lotDetails, built innermost first so each parent list references a child that is already
 * initialized.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLInt
import com.brideto.type.Lot
import com.brideto.type.LotDetails

object GetFollowersCountQuerySelections {
		private val lot: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "followersCount",
				type = GraphQLInt.type.notNull()
			).build()
		)

		private val lotDetails: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "lot",
				type = Lot.type.notNull()
			).selections(lot).build()
		)

		/**
		 * The alias makes the response key followersCount instead of lotDetails. Each argument is
		 * a CompiledVariable, so its value comes from the operation variable with that name:
		 * displayId, locale or platform.
		 */
		public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "lotDetails",
				type = LotDetails.type.notNull()
			).alias("followersCount").arguments(listOf(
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
