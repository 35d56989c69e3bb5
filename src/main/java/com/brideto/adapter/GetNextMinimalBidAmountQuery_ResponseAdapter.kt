/*
 * Converts the JSON response of GetNextMinimalBidAmountQuery to and from Kotlin classes along the
 * path nextMinBid, lot, nextMinimalBid, where the innermost object carries an amount in cents and
 * a currency. Each outer adapter reads its single key and passes the nested object to the next
 * adapter down, wrapped with obj() for the braces. Only NextMinimalBid reads scalars, using
 * LongAdapter and the generated Currency_ResponseAdapter. Every field is required: a key absent
 * from the response ends in a NullPointerException from !! at the level that lacks it.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.GetNextMinimalBidAmountQuery
import com.brideto.type.Currency
import com.brideto.type.adapter.Currency_ResponseAdapter

object GetNextMinimalBidAmountQuery_ResponseAdapter {
  object Data : Adapter<GetNextMinimalBidAmountQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "nextMinBid"
        )

    /**
     * The loop reads until selectName finds no further listed key, and each nested level repeats
     * this loop with its own RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNextMinimalBidAmountQuery.Data {
      var _nextMinBid: GetNextMinimalBidAmountQuery.NextMinBid? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nextMinBid = NextMinBid.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNextMinimalBidAmountQuery.Data(
        nextMinBid = _nextMinBid!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetNextMinimalBidAmountQuery.Data) {
      writer.name("nextMinBid")
      NextMinBid.obj().toJson(writer, customScalarAdapters,
          value.nextMinBid)
    }
  }

  object NextMinBid : Adapter<GetNextMinimalBidAmountQuery.NextMinBid> {
    val RESPONSE_NAMES: List<String> = listOf(
          "lot"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNextMinimalBidAmountQuery.NextMinBid {
      var _lot: GetNextMinimalBidAmountQuery.Lot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lot = Lot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNextMinimalBidAmountQuery.NextMinBid(
        lot = _lot!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetNextMinimalBidAmountQuery.NextMinBid) {
      writer.name("lot")
      Lot.obj().toJson(writer, customScalarAdapters, value.lot)
    }
  }

  object Lot : Adapter<GetNextMinimalBidAmountQuery.Lot> {
    val RESPONSE_NAMES: List<String> = listOf(
          "nextMinimalBid"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNextMinimalBidAmountQuery.Lot {
      var _nextMinimalBid: GetNextMinimalBidAmountQuery.NextMinimalBid? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nextMinimalBid = NextMinimalBid.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNextMinimalBidAmountQuery.Lot(
        nextMinimalBid = _nextMinimalBid!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetNextMinimalBidAmountQuery.Lot) {
      writer.name("nextMinimalBid")
      NextMinimalBid.obj().toJson(writer, customScalarAdapters,
          value.nextMinimalBid)
    }
  }

  object NextMinimalBid : Adapter<GetNextMinimalBidAmountQuery.NextMinimalBid> {
    /**
     * selectName returns indices into this list, so branch 0 is cents and branch 1 is currency.
     * Reordering the list without changing the when branches would swap the two fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "cents",
          "currency"
        )

    /**
     * Keys may arrive in any order. For {"currency": …, "cents": 1250}, selectName returns 1, then
     * 0, and then the loop exits, giving cents 1250 and the decoded currency.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNextMinimalBidAmountQuery.NextMinimalBid {
      var _cents: Long? = null
      var _currency: Currency? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cents is read as a Long, so the amount stays an integer count of cents.
          0 -> _cents = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields must have been seen; if either is missing, !! throws before the object is
      // built.
      return GetNextMinimalBidAmountQuery.NextMinimalBid(
        cents = _cents!!,
        currency = _currency!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetNextMinimalBidAmountQuery.NextMinimalBid) {
      // Output order is fixed at cents then currency, whatever order the input had.
      writer.name("cents")
      LongAdapter.toJson(writer, customScalarAdapters, value.cents)
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
  }
}
