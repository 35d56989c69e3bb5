/*
 * Converts the JSON of a DocumentFragment to and from its Kotlin model: fromJson reads the name
 * and url keys in whatever order they arrive, and toJson writes them back as name, then url.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DocumentFragmentImpl_ResponseAdapter {
    object DocumentFragment : Adapter<com.brideto.fragment.DocumentFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DocumentFragment {
      var name: String? = null
      var url: String? = null
      // selectName returns 0 for name and 1 for url, their positions in RESPONSE_NAMES, and any
      // other result ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so if either key is absent its !! throws NullPointerException.
      return com.brideto.fragment.DocumentFragment(
        name = name!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DocumentFragment
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "url")
  }
}
