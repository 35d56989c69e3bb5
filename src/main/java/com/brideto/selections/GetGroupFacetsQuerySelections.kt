/*
 * Describes the response shape of a facets query. __root selects groupFacets under the alias
 * facets and passes the platform and request variables. groupFacets fans out into four non-null
 * lists: applied range facets, applied value facets, range facets and value facets. Each element's
 * fields come from a private list declared above groupFacets, because object properties initialize
 * in declaration order. No fragments are used, so no __typename is requested.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.Filter
import com.brideto.type.GraphQLString
import com.brideto.type.GroupFacetsResponse
import com.brideto.type.GroupRangeFacet
import com.brideto.type.GroupRangeFacetName
import com.brideto.type.GroupRangeFacetRequest
import com.brideto.type.GroupValueFacet
import com.brideto.type.GroupValueFacetName
import com.brideto.type.GroupValueFacetRequest

object GetGroupFacetsQuerySelections {
		/**
		 * com.brideto.type.Long is written out in full because kotlin.Long is imported by default,
		 * and the bare name would resolve to it instead.
		 */
		private val appliedRangeFacets: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "identifier",
				type = GroupRangeFacetName.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "max",
				type = com.brideto.type.Long.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "min",
				type = com.brideto.type.Long.type.notNull()
			).build()
		)

		/**
		 * filters here is typed [String!]!, so an empty list is valid, but a null list or a null
		 * entry does not match the declared type.
		 */
		private val appliedValueFacets: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "filters",
				type = GraphQLString.type.notNull().list().notNull()
			).build(),
			CompiledField.Builder(
				name = "identifier",
				type = GroupValueFacetName.type.notNull()
			).build()
		)

		/**
		 * Has the same three fields as appliedRangeFacets but sits under GroupRangeFacet rather
		 * than GroupRangeFacetRequest, so the two lists are kept separate even though their
		 * contents match.
		 */
		private val rangeFacets: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "identifier",
				type = GroupRangeFacetName.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "max",
				type = com.brideto.type.Long.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "min",
				type = com.brideto.type.Long.type.notNull()
			).build()
		)

		private val filters: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "count",
				type = com.brideto.type.Long.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "value",
				type = GraphQLString.type.notNull()
			).build(),
			CompiledField.Builder(
				name = "name",
				type = GraphQLString.type.notNull()
			).build()
		)

		/**
		 * filters is built in three steps: Filter.type.notNull() gives Filter!, .list() wraps it
		 * to [Filter!], and the final notNull() gives [Filter!]!. Each element is then read with
		 * the count, value and name selections.
		 */
		private val valueFacets: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "filters",
				type = Filter.type.notNull().list().notNull()
			).selections(filters).build(),
			CompiledField.Builder(
				name = "identifier",
				type = GroupValueFacetName.type.notNull()
			).build()
		)

		private val groupFacets: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "appliedRangeFacets",
				type = GroupRangeFacetRequest.type.notNull().list().notNull()
			).selections(appliedRangeFacets).build(),
			CompiledField.Builder(
				name = "appliedValueFacets",
				type = GroupValueFacetRequest.type.notNull().list().notNull()
			).selections(appliedValueFacets).build(),
			CompiledField.Builder(
				name = "rangeFacets",
				type = GroupRangeFacet.type.notNull().list().notNull()
			).selections(rangeFacets).build(),
			CompiledField.Builder(
				name = "valueFacets",
				type = GroupValueFacet.type.notNull().list().notNull()
			).selections(valueFacets).build()
		)

		/**
		 * The alias puts the result under the response key facets rather than groupFacets. Both
		 * arguments are bound to operation variables, so the query must declare $platform and
		 * $request.
		 */
		public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "groupFacets",
				type = GroupFacetsResponse.type.notNull()
			).alias("facets").arguments(listOf(
					CompiledArgument.Builder(
						name = "platform",
						value = CompiledVariable("platform")
					).build(),
					CompiledArgument.Builder(
						name = "request",
						value = CompiledVariable("request")
					).build()
				)
			).selections(groupFacets).build()
		)
}
