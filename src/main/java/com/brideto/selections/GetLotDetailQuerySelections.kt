/*
 * Describes the response shape of the lot detail query. __root selects lotDetails under the alias
 * lotDetail with the displayId, locale and platform variables. lotDetails branches into auction,
 * lot, estimatedFullPrice, viewingDays and collectionDays. Each branch is a __typename plus a
 * single-type fragment, so the fields themselves come from the imported fragment selections. The
 * branch lists sit above lotDetails and __root because object properties initialize in declaration
 * order.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.detailAuctionSelections
import com.brideto.fragment.selections.detailLotSelections
import com.brideto.fragment.selections.lotLocationFragmentSelections
import com.brideto.fragment.selections.totalCostSelections
import com.brideto.type.Auction
import com.brideto.type.EstimatedFullPrice
import com.brideto.type.GraphQLString
import com.brideto.type.Lot
import com.brideto.type.LotDetails
import com.brideto.type.LotLocation

object GetLotDetailQuerySelections {
		/**
		 * The auction field itself is nullable, so these selections apply only when the server
		 * returns an auction object.
		 */
		private val auction: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "__typename",
				type = GraphQLString.type.notNull()
			).build(),
			CompiledFragment.Builder(
				typeCondition = "Auction",
				possibleTypes = listOf("Auction")
			).selections(detailAuctionSelections.__root).build()
		)

		private val lot: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "__typename",
				type = GraphQLString.type.notNull()
			).build(),
			CompiledFragment.Builder(
				typeCondition = "Lot",
				possibleTypes = listOf("Lot")
			).selections(detailLotSelections.__root).build()
		)

		/**
		 * Matches estimatedFullPrice in the estimated costs query, so both queries read the price
		 * through the same totalCostSelections.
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

		private val viewingDays: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "__typename",
				type = GraphQLString.type.notNull()
			).build(),
			CompiledFragment.Builder(
				typeCondition = "LotLocation",
				possibleTypes = listOf("LotLocation")
			).selections(lotLocationFragmentSelections.__root).build()
		)

		/**
		 * viewingDays and collectionDays have identical selections, both read through
		 * lotLocationFragmentSelections, but are kept as separate lists because each belongs to
		 * its own field.
		 */
		private val collectionDays: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "__typename",
				type = GraphQLString.type.notNull()
			).build(),
			CompiledFragment.Builder(
				typeCondition = "LotLocation",
				possibleTypes = listOf("LotLocation")
			).selections(lotLocationFragmentSelections.__root).build()
		)

		/**
		 * Only lot and estimatedFullPrice are non-null. auction, viewingDays and collectionDays
		 * use the bare type, so a null for any of those three is valid and their fragments are
		 * skipped.
		 */
		private val lotDetails: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "auction",
				type = Auction.type
			).selections(auction).build(),
			CompiledField.Builder(
				name = "lot",
				type = Lot.type.notNull()
			).selections(lot).build(),
			CompiledField.Builder(
				name = "estimatedFullPrice",
				type = EstimatedFullPrice.type.notNull()
			).selections(estimatedFullPrice).build(),
			CompiledField.Builder(
				name = "viewingDays",
				type = LotLocation.type
			).selections(viewingDays).build(),
			CompiledField.Builder(
				name = "collectionDays",
				type = LotLocation.type
			).selections(collectionDays).build()
		)

		/**
		 * The alias makes the response key lotDetail instead of lotDetails. The three arguments
		 * are the same variable-bound ones used by the estimated costs and followers count
		 * queries.
		 */
		public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
				name = "lotDetails",
				type = LotDetails.type.notNull()
			).alias("lotDetail").arguments(listOf(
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
