/*
 * Describes the response shape of a paged groups query. __root selects allGroups under the alias
 * pagedGroups with the platform and request variables. The page level reads pageSize, pageNumber,
 * totalSize and hasNext plus a results list, and each result's fields come from
 * allGroupFragmentSelections. Child lists are declared before their parents because object
 * properties initialize in order.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.allGroupFragmentSelections
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.GroupResponse
import com.brideto.type.GroupsResponse

object GetGroupsPagedQuerySelections {
		/**
		 * __typename lets the runtime match each result against the fragment's single possible
		 * type, GroupResponse, before applying allGroupFragmentSelections.
		 */
		private val results: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "__typename",
				type = GraphQLString.type.notNull()
			).build(),
			CompiledFragment.Builder(
				typeCondition = "GroupResponse",
				possibleTypes = listOf("GroupResponse")
			).selections(allGroupFragmentSelections.__root).build()
		)

		/**
		 * totalSize uses the schema's Long type while pageSize and pageNumber are Int. results is
		 * [GroupResponse!]!, so an empty page arrives as an empty list, not null.
		 */
		private val allGroups: List<CompiledSelection> = listOf(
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
				type = GroupResponse.type.notNull().list().notNull()
			).selections(results).build()
		)

		/**
		 * The alias sets the response key to pagedGroups, and both arguments take their values
		 * from the operation variables of the same names.
		 */
		public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "allGroups",
				type = GroupsResponse.type.notNull()
			).alias("pagedGroups").arguments(listOf(
					CompiledArgument.Builder(
						name = "platform",
						value = CompiledVariable("platform")
					).build(),
					CompiledArgument.Builder(
						name = "request",
						value = CompiledVariable("request")
					).build()
				)
			).selections(allGroups).build()
		)
}
