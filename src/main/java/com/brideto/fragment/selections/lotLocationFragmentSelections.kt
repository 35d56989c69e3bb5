/*
 * Describes which fields are read from a lot location object, as a tree of compiled field
 * selections. The location's name, address parts and country code sit at the top level, beside a
 * days list whose elements carry their own nested fields. The public __root is the entry point,
 * and the private __days list is reached only through the days field. Other selection objects
 * reuse __root when they spread this location fragment.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.Day
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.TbaDate

public object lotLocationFragmentSelections {
  /**
   * Subfields picked on each element of days. Only the three Boolean flags are non-null; dates,
   * email and forklift capacity may come back null.
   */
  private val __days: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startDate",
      type = TbaDate.type
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = TbaDate.type
    ).build(),
    CompiledField.Builder(
      name = "isByAppointment",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isDeliverySchedule",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isForkliftAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "forkliftCapacity",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Day.type.notNull().list().notNull() reads inside out as [Day!]!, so neither the list nor any
   * element may be null, and a location with no days gives an empty list. __days is declared above
   * because object properties initialise in text order, and a property declared later would still
   * be null here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address1",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "days",
      type = Day.type.notNull().list().notNull()
    ).selections(__days).build()
  )
}
