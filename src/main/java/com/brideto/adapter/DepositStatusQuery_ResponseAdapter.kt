/*
 * Converts the JSON result of the deposit status query to and from typed objects. Data reads its
 * single depositStatus entry by passing to DepositStatus wrapped in obj(), which handles the
 * nested object's braces. DepositStatus reads a boolean access and an AccessType value. Writing
 * follows the same nesting, emitting each name before its value.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.DepositStatusQuery
import com.brideto.type.AccessType
import com.brideto.type.adapter.AccessType_ResponseAdapter

object DepositStatusQuery_ResponseAdapter {
  object Data : Adapter<DepositStatusQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DepositStatusQuery.Data {
      // Stays null until the depositStatus name is seen; if it never appears, the !! below throws
      // a NullPointerException instead of building a Data.
      var _depositStatus: DepositStatusQuery.DepositStatus? = null
      while(true) {
        // selectName gives the position in RESPONSE_NAMES, so 0 means depositStatus and any other
        // result ends the loop; a repeated name overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _depositStatus = DepositStatus.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DepositStatusQuery.Data(
        depositStatus = _depositStatus!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DepositStatusQuery.Data
    ) {
      writer.name("depositStatus")
          DepositStatus.obj().toJson(writer, customScalarAdapters, value.depositStatus)

    }

    /**
     * Branch numbers in fromJson are positions in this list, so reordering it without renumbering
     * the branches would route values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("depositStatus")
  }

  object DepositStatus : Adapter<DepositStatusQuery.DepositStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DepositStatusQuery.DepositStatus {
      var _access: Boolean? = null
      var _accessType: AccessType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _access = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accessType = AccessType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: a response carrying only access leaves _accessType null and
      // fails here.
      return DepositStatusQuery.DepositStatus(
        access = _access!!,
        accessType = _accessType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DepositStatusQuery.DepositStatus
    ) {
      writer.name("access")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.access)
      writer.name("accessType")
          AccessType_ResponseAdapter.toJson(writer, customScalarAdapters, value.accessType)

    }

    val RESPONSE_NAMES: List<String> = listOf("access", "accessType")
  }
}
