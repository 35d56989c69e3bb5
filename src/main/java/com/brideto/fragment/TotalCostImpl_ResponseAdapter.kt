/*
 * Converts the JSON of a cost breakdown to and from the TotalCost model using the Apollo Kotlin
 * Adapter interface. The TotalCost adapter reads the top-level keys and hands each nested object
 * to a sibling adapter in this object, wrapped with obj(), and Deposit and AdditionalCost in turn
 * delegate to TriggerAmount, Amount and Value. Every fromJson walks the current object's keys with
 * selectName against its RESPONSE_NAMES list, keeps each field in a nullable local, and builds the
 * model after the loop, throwing if a required field never appeared. Every toJson writes the same
 * keys in a fixed order and leaves opening and closing the JSON object to its caller, which obj()
 * does for the nested ones.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "ConvertToStringTemplate",
    "RedundantExplicitType", "LocalVariableName", "CanBeVal")

package com.brideto.fragment

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brideto.type.CostType
import com.brideto.type.Currency
import com.brideto.type.DepositType
import com.brideto.type.adapter.CostType_ResponseAdapter
import com.brideto.type.adapter.Currency_ResponseAdapter
import com.brideto.type.adapter.DepositType_ResponseAdapter

/**
 * Holds one adapter object per model type; each keeps no state beyond its name list, so the
 * adapters can reference one another by simple name.
 */
object TotalCostImpl_ResponseAdapter {
  /**
   * Reads one entry of the additionalCosts list: a cost type plus a Value money object, both
   * required.
   */
  object AdditionalCost : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.AdditionalCost> {
    /**
     * Positions here are the indices selectName returns, so index 0 must stay "type" and index 1
     * "value" to match the when branches below; reordering the list without the branches would
     * swap the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "value")

    /**
     * Expects the reader to be inside the object already, since obj() at the call site begins and
     * ends it. Example: {"type": T, "value": {"currency": C, "cents": 500}} yields
     * AdditionalCost(type = T, value = Value(C, 500)).
     */
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.AdditionalCost {
      // Locals start as null so the code after the loop can tell which required fields were never
      // seen.
      var type: CostType? = null
      var value: com.brideto.fragment.TotalCost.Value? = null
      // Keys are handled in whatever order the JSON has them; a key seen twice is read twice and
      // the later value wins.
      while (true) {
        // Any result not matched by a branch, such as -1 when no wanted key remains, falls to else
        // and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = CostType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Value here is the sibling adapter object in this file, not the model class; obj()
          // makes it open and close the nested JSON object.
          1 -> value = Value.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when a required key never appeared, so a missing field
      // fails the whole parse instead of producing a partial model.
      return com.brideto.fragment.TotalCost.AdditionalCost(
        type = type!!,
        value = value!!
      )
    }

    /**
     * Writes only names and values; the surrounding braces come from the caller, mirroring
     * fromJson.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.AdditionalCost,
    ) {
      writer.name("type")
      CostType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      // The nested money object goes through obj() so it is written with its own braces.
      Value.obj().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same currency-and-cents shape as Amount, AuctionCosts, Bpm, Subtotal, Total, TriggerAmount,
   * Value and Vat; each keeps its own adapter because each maps to its own model class.
   */
  object AdditionalCostsVat : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.AdditionalCostsVat> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    /**
     * Both keys are required: {"cents": 250} alone, with no currency, reaches currency!! and
     * throws.
     */
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.AdditionalCostsVat {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // cents is read as a Long, so the model holds whole numbers only, with no fractional
          // part.
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.TotalCost.AdditionalCostsVat(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Emits currency before cents; the order is fixed by these statements, not by RESPONSE_NAMES.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.AdditionalCostsVat,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }

  /**
   * Money object used as a deposit's amount; reached only through Deposit.fromJson.
   */
  object Amount : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.Amount> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.Amount {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"cents": 1999, "currency": C} parses the same as the reverse key order, giving
      // Amount(C, 1999), because selectName matches by name rather than position.
      return com.brideto.fragment.TotalCost.Amount(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Output key order is currency then cents regardless of the order the value was parsed from.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.Amount,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }

  /**
   * Money object for the auctionCosts field, which TotalCost requires.
   */
  object AuctionCosts : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.AuctionCosts> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.AuctionCosts {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing field throws here, and since nothing catches it, TotalCost.fromJson fails with
      // it.
      return com.brideto.fragment.TotalCost.AuctionCosts(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Writes the two keys for the auctionCosts object; TotalCost has already written the
     * "auctionCosts" name.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.AuctionCosts,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }

  /**
   * Money object for auctionCostsVat; its companion auctionCostsVatPercentage is a bare Long read
   * directly in TotalCost.
   */
  object AuctionCostsVat : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.AuctionCostsVat> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.AuctionCostsVat {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields must have been read; otherwise the !! throws.
      return com.brideto.fragment.TotalCost.AuctionCostsVat(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Same two-key output as the other money adapters.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.AuctionCostsVat,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }

  /**
   * Money object for the bpm field, which TotalCost reads through nullable(), so a JSON null there
   * returns null without calling this adapter.
   */
  object Bpm : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.Bpm> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.Bpm {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only when bpm is a non-null object; inside it both keys remain required.
      return com.brideto.fragment.TotalCost.Bpm(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Called only for a non-null bpm; nullable() in TotalCost writes the null case itself.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.Bpm,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }

  /**
   * The only nested adapter with three fields and two nested money objects; TotalCost reads it
   * through nullable(), so a whole deposit may be null.
   */
  object Deposit : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.Deposit> {
    /**
     * Index 0 "type", 1 "triggerAmount" and 2 "amount" must line up with the when branches in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "triggerAmount", "amount")

    /**
     * Example: {"type": D, "triggerAmount": {"currency": C, "cents": 100000}, "amount":
     * {"currency": C, "cents": 5000}} gives Deposit(D, TriggerAmount(C, 100000), Amount(C, 5000)).
     */
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.Deposit {
      var type: DepositType? = null
      var triggerAmount: com.brideto.fragment.TotalCost.TriggerAmount? = null
      var amount: com.brideto.fragment.TotalCost.Amount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = DepositType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // TriggerAmount and Amount share the currency-and-cents shape but are distinct model
          // classes, so each goes through its own adapter.
          1 -> triggerAmount = TriggerAmount.obj().fromJson(reader, customScalarAdapters)
          2 -> amount = Amount.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three are required once a deposit object exists; a deposit with type and amount but no
      // triggerAmount throws at triggerAmount!!.
      return com.brideto.fragment.TotalCost.Deposit(
        type = type!!,
        triggerAmount = triggerAmount!!,
        amount = amount!!
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.Deposit,
    ) {
      // Writes type, triggerAmount and amount in the same order as RESPONSE_NAMES.
      writer.name("type")
      DepositType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("triggerAmount")
      TriggerAmount.obj().toJson(writer, customScalarAdapters, value.triggerAmount)
      writer.name("amount")
      Amount.obj().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Money object for the required subtotal field.
   */
  object Subtotal : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.Subtotal> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.Subtotal {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.TotalCost.Subtotal(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Writes the subtotal's two keys; the braces come from obj() in TotalCost.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.Subtotal,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }

  /**
   * Money object for the required total field.
   */
  object Total : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.Total> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.Total {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the total object lacks either key.
      return com.brideto.fragment.TotalCost.Total(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Same fixed currency-then-cents output as the other money adapters.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.Total,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }

  /**
   * Top-level adapter for the whole cost breakdown; it is not wrapped in obj() anywhere in this
   * file, so its caller must already have entered the JSON object.
   */
  object TotalCost : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost> {
    /**
     * Twelve names; position i here is branch i in fromJson, so "vat" at position 9 lands in
     * branch 9. Adding a field means appending it here and adding a branch with the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf("auctionCosts", "buyerPremiumPercentage",
        "auctionCostsVat", "auctionCostsVatPercentage", "additionalCosts", "additionalCostsVat", "bpm",
        "subtotal", "total", "vat", "vatPercentage", "deposit")

    /**
     * Reads the top-level keys in any order, delegating nested objects to the sibling adapters and
     * scalars to LongAdapter.
     */
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost {
      // Required fields are later unwrapped with !!; the four read through nullable() are passed
      // through unchanged and stay null when absent.
      var auctionCosts: com.brideto.fragment.TotalCost.AuctionCosts? = null
      var buyerPremiumPercentage: Long? = null
      var auctionCostsVat: com.brideto.fragment.TotalCost.AuctionCostsVat? = null
      var auctionCostsVatPercentage: Long? = null
      var additionalCosts: List<com.brideto.fragment.TotalCost.AdditionalCost>? = null
      var additionalCostsVat: com.brideto.fragment.TotalCost.AdditionalCostsVat? = null
      var bpm: com.brideto.fragment.TotalCost.Bpm? = null
      var subtotal: com.brideto.fragment.TotalCost.Subtotal? = null
      var total: com.brideto.fragment.TotalCost.Total? = null
      var vat: com.brideto.fragment.TotalCost.Vat? = null
      var vatPercentage: Long? = null
      var deposit: com.brideto.fragment.TotalCost.Deposit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> auctionCosts = AuctionCosts.obj().fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null here into a null Long instead of failing;
          // additionalCostsVat, bpm and deposit are read the same way.
          1 -> buyerPremiumPercentage = com.apollographql.apollo3.api.LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> auctionCostsVat = AuctionCostsVat.obj().fromJson(reader, customScalarAdapters)
          // Unlike buyerPremiumPercentage, this and vatPercentage use the plain LongAdapter, so
          // the value must be present and a non-null number.
          3 -> auctionCostsVatPercentage = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array item by item through the obj()-wrapped AdditionalCost
          // adapter; an empty array gives an empty list and passes the !! check, while a missing
          // key throws.
          4 -> additionalCosts = AdditionalCost.obj().list().fromJson(reader, customScalarAdapters)
          5 -> additionalCostsVat = AdditionalCostsVat.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> bpm = Bpm.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> subtotal = Subtotal.obj().fromJson(reader, customScalarAdapters)
          8 -> total = Total.obj().fromJson(reader, customScalarAdapters)
          9 -> vat = Vat.obj().fromJson(reader, customScalarAdapters)
          10 -> vatPercentage = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent deposit leaves this local null, and the model accepts that.
          11 -> deposit = Deposit.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a response with every key except buyerPremiumPercentage, bpm and deposit builds
      // with those three null; dropping subtotal instead throws at subtotal!!.
      return com.brideto.fragment.TotalCost(
        auctionCosts = auctionCosts!!,
        buyerPremiumPercentage = buyerPremiumPercentage,
        auctionCostsVat = auctionCostsVat!!,
        auctionCostsVatPercentage = auctionCostsVatPercentage!!,
        additionalCosts = additionalCosts!!,
        additionalCostsVat = additionalCostsVat,
        bpm = bpm,
        subtotal = subtotal!!,
        total = total!!,
        vat = vat!!,
        vatPercentage = vatPercentage!!,
        deposit = deposit
      )
    }

    /**
     * Writes all twelve keys in RESPONSE_NAMES order; optional fields are still written, as
     * explicit nulls through nullable().
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost,
    ) {
      writer.name("auctionCosts")
      AuctionCosts.obj().toJson(writer, customScalarAdapters, value.auctionCosts)
      writer.name("buyerPremiumPercentage")
      // A null percentage is written as JSON null rather than left out.
      com.apollographql.apollo3.api.LongAdapter.nullable().toJson(writer, customScalarAdapters, value.buyerPremiumPercentage)
      writer.name("auctionCostsVat")
      AuctionCostsVat.obj().toJson(writer, customScalarAdapters, value.auctionCostsVat)
      writer.name("auctionCostsVatPercentage")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.auctionCostsVatPercentage)
      writer.name("additionalCosts")
      // list() writes a JSON array, [] for an empty list, each element wrapped in its own braces
      // by obj().
      AdditionalCost.obj().list().toJson(writer, customScalarAdapters, value.additionalCosts)
      writer.name("additionalCostsVat")
      // nullable() outside obj() writes null for a missing object, or the object with braces
      // otherwise.
      AdditionalCostsVat.obj().nullable().toJson(writer, customScalarAdapters, value.additionalCostsVat)
      writer.name("bpm")
      Bpm.obj().nullable().toJson(writer, customScalarAdapters, value.bpm)
      writer.name("subtotal")
      Subtotal.obj().toJson(writer, customScalarAdapters, value.subtotal)
      writer.name("total")
      Total.obj().toJson(writer, customScalarAdapters, value.total)
      writer.name("vat")
      Vat.obj().toJson(writer, customScalarAdapters, value.vat)
      writer.name("vatPercentage")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.vatPercentage)
      writer.name("deposit")
      // Last key; closing the object is left to the caller.
      Deposit.obj().nullable().toJson(writer, customScalarAdapters, value.deposit)
    }
  }

  /**
   * Money object for a deposit's triggerAmount; reached only through Deposit.
   */
  object TriggerAmount : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.TriggerAmount> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.TriggerAmount {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required even though the deposit that holds this may itself be null.
      return com.brideto.fragment.TotalCost.TriggerAmount(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Writes currency then cents inside the braces opened by obj() in Deposit.toJson.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.TriggerAmount,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }

  /**
   * Money object holding an additional cost's amount; reached only through AdditionalCost, once
   * per list entry.
   */
  object Value : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.Value> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.Value {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A list entry whose value lacks either key throws here and fails the whole list.
      return com.brideto.fragment.TotalCost.Value(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Same two-key output as the other money adapters.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.Value,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }

  /**
   * Money object for the required vat field; the separate vatPercentage Long is read in TotalCost,
   * not here.
   */
  object Vat : com.apollographql.apollo3.api.Adapter<com.brideto.fragment.TotalCost.Vat> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "cents")

    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ): com.brideto.fragment.TotalCost.Vat {
      var currency: Currency? = null
      var cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the vat object lacks either key.
      return com.brideto.fragment.TotalCost.Vat(
        currency = currency!!,
        cents = cents!!
      )
    }

    /**
     * Writes currency then cents; TotalCost has already written the "vat" name before calling
     * this.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: com.brideto.fragment.TotalCost.Vat,
    ) {
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
    }
  }
}
