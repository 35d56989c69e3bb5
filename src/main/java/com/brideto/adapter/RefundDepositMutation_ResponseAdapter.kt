/*
 * Converts the response of RefundDepositMutation into Data and back through two adapters: Data
 * reads the refundDeposit object and delegates its fields to RefundDeposit. RefundDeposit reads a
 * required refundStatus through RefundStatus_ResponseAdapter and an optional rejectionReason
 * string. Both fromJson methods collect fields in any order before building the data class, and
 * both toJson methods write every field in list order.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.RefundDepositMutation
import com.brideto.type.RefundStatus
import com.brideto.type.adapter.RefundStatus_ResponseAdapter

object RefundDepositMutation_ResponseAdapter {

    /**
     * Maps the JSON response for `RefundDepositMutation` to the Kotlin data class `Data`.
     */
    object Data : Adapter<RefundDepositMutation.Data> {
        val RESPONSE_NAMES = listOf<String>(
                "refundDeposit"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundDepositMutation.Data {
            var _refundDeposit: RefundDepositMutation.RefundDeposit? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() supplies the begin and end of the nested object, so
                    // RefundDeposit.fromJson only handles the names inside it.
                    0 -> _refundDeposit = RefundDeposit.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RefundDepositMutation.Data(
                    refundDeposit = _refundDeposit!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefundDepositMutation.Data) {
            writer.name("refundDeposit")
            RefundDeposit.obj().toJson(writer, customScalarAdapters, value.refundDeposit)
        }
    }

    /**
     * Maps the JSON response for `RefundDepositMutation` to the Kotlin data class `RefundDeposit`.
     */
    object RefundDeposit : Adapter<RefundDepositMutation.RefundDeposit> {
        /**
         * Index 0 is refundStatus and index 1 is rejectionReason; the when branches below rely on
         * this order.
         */
        val RESPONSE_NAMES = listOf<String>(
                "refundStatus",
                "rejectionReason"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundDepositMutation.RefundDeposit {
            var _refundStatus: RefundStatus? = null
            var _rejectionReason: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _refundStatus = RefundStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter accepts a JSON null, so rejectionReason may stay null
                    // without an error.
                    1 -> _rejectionReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // refundStatus is required and throws at !! when missing or null, while
            // rejectionReason passes through as null when the key is absent or null.
            return RefundDepositMutation.RefundDeposit(
                    refundStatus = _refundStatus!!,
                    rejectionReason = _rejectionReason
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefundDepositMutation.RefundDeposit) {
            writer.name("refundStatus")
            RefundStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.refundStatus)

            // rejectionReason is always written, as a JSON null when the value is null, so the
            // output always contains both keys.
            writer.name("rejectionReason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.rejectionReason)
        }
    }
}
