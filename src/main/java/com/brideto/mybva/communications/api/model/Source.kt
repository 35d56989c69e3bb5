/*
 * Gson model of a category's sources object, one Boolean flag per source key; the import key maps
 * to a property named import, which Kotlin allows because import is only a soft keyword.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class Source(
  @SerializedName("crm") val crm: Boolean,
  @SerializedName("import") val import: Boolean,
  @SerializedName("list_unsubscribe") val listUnsubscribe: Boolean,
  @SerializedName("mms_reply") val mmsReply: Boolean,
  @SerializedName("page") val page: Boolean,
  @SerializedName("private_api") val privateApi: Boolean,
  @SerializedName("public_api") val publicApi: Boolean,
  @SerializedName("scenario") val scenario: Boolean,
  @SerializedName("sms_reply") val smsReply: Boolean,
  @SerializedName("tcpa") val tcpa: Boolean,
  @SerializedName("whatsapp_reply") val whatsappReply: Boolean
)
