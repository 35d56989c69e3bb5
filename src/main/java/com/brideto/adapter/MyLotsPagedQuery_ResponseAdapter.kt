/*
 * Converts the JSON response of MyLotsPagedQuery into MyLotsPagedQuery.Data and back, using three
 * nested adapters: Data reads the pagedLots object, PagedLots reads the page counters and the
 * results array, and Result reads each array element. Each fromJson collects fields into nullable
 * locals in whatever order selectName reports them, then builds the data class, while toJson
 * writes the same fields in a fixed order. Result reads __typename, rewinds the buffered element
 * and passes the whole object to MyLotFragmentImpl_ResponseAdapter.MyLotFragment, so the typename
 * and the fragment fields come from one JSON object.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.MyLotsPagedQuery
import com.brideto.fragment.MyLotFragmentImpl_ResponseAdapter

object MyLotsPagedQuery_ResponseAdapter {

    /**
     * Maps the JSON response for `MyLotsPagedQuery` to the Kotlin data class `Data`.
     */
    object Data : Adapter<MyLotsPagedQuery.Data> {
        /**
         * The position of each name in this list is the index selectName returns, so the when
         * branches in fromJson must follow this order.
         */
        val RESPONSE_NAMES = listOf<String>(
                "pagedLots"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyLotsPagedQuery.Data {
            var _pagedLots: MyLotsPagedQuery.PagedLots? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around PagedLots, which itself
                    // only reads names and values.
                    0 -> _pagedLots = PagedLots.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // !! throws a NullPointerException when pagedLots was absent or null, so such a
            // response fails here instead of yielding a partial Data.
            return MyLotsPagedQuery.Data(
                    pagedLots = _pagedLots!!
            )
        }

        /**
         * Only the name and value are written; the enclosing object braces come from whatever
         * adapter wraps Data.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyLotsPagedQuery.Data) {
            writer.name("pagedLots")
            PagedLots.obj().toJson(writer, customScalarAdapters, value.pagedLots)
        }
    }

    /**
     * Maps the JSON response for `MyLotsPagedQuery` to the Kotlin data class `PagedLots`.
     */
    object PagedLots : Adapter<MyLotsPagedQuery.PagedLots> {
        val RESPONSE_NAMES = listOf<String>(
                "pageSize",
                "pageNumber",
                "totalSize",
                "hasNext",
                "results"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyLotsPagedQuery.PagedLots {
            var _pageSize: Int? = null
            var _pageNumber: Int? = null
            var _totalSize: Long? = null
            var _hasNext: Boolean? = null
            var _results: List<MyLotsPagedQuery.Result>? = null
            // Keys may arrive in any order: for {"hasNext":true,"pageSize":20,...} selectName
            // yields 3 and then 0, and a repeated key overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _pageSize = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
                    // totalSize is read as a Long while the page fields are Int, so it can hold
                    // counts beyond Int range.
                    2 -> _totalSize = LongAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each array element so Result.fromJson can rewind it, and
                    // list() maps the JSON array to a List, giving an empty list for an empty
                    // array.
                    4 -> _results = Result.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All five fields are required, so any missing or null key throws at its !!.
            return MyLotsPagedQuery.PagedLots(
                    pageSize = _pageSize!!,
                    pageNumber = _pageNumber!!,
                    totalSize = _totalSize!!,
                    hasNext = _hasNext!!,
                    results = _results!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyLotsPagedQuery.PagedLots) {
            writer.name("pageSize")
            IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

            writer.name("pageNumber")
            IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)

            writer.name("totalSize")
            LongAdapter.toJson(writer, customScalarAdapters, value.totalSize)

            writer.name("hasNext")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)

            writer.name("results")
            Result.obj(true).list().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * Maps the JSON response for `MyLotsPagedQuery` to the Kotlin data class `Result`.
     */
    object Result : Adapter<MyLotsPagedQuery.Result> {
        val RESPONSE_NAMES = listOf<String>(
                "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyLotsPagedQuery.Result {
            var ___typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // After the loop the reader has passed the fields it read, so rewind returns to the
            // start of the buffered element and lets the fragment adapter read the same object
            // from its first field.
            reader.rewind()
            val myLotFragment = MyLotFragmentImpl_ResponseAdapter.MyLotFragment.fromJson(reader, customScalarAdapters)

            // Only __typename is null-checked here; myLotFragment is used exactly as the fragment
            // adapter returned it.
            return MyLotsPagedQuery.Result(
                    __typename = ___typename!!,
                    myLotFragment = myLotFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyLotsPagedQuery.Result) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields go into the same JSON object right after __typename, mirroring
            // how fromJson read both from one object.
            MyLotFragmentImpl_ResponseAdapter.MyLotFragment.toJson(writer, customScalarAdapters, value.myLotFragment)
        }
    }
}
