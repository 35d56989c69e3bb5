/*
 * Holds one customer's personal, business and address details; clientNumber and userName are fixed
 * once built, while every other field can be changed in place.
 */
package com.brideto.model

import com.brideto.model.Gender
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the JSON key businessUser into isBusinessUser, and Serializable allows instances to
 * go through Java serialization.
 */
data class UserProfile(
    val clientNumber: Int,
    @SerializedName("businessUser") var isBusinessUser: Boolean = false,
    var vatNumber: String?,
    var companyName: String?,
    var chamberOfCommerceNumber: String?,
    var gender: Gender?,
    var firstName: String,
    var lastName: String,
    var prefix: String?,
    var daytimePhone: String,
    var address: String,
    var houseNumber: String,
    var houseNumberAddition: String?,
    var postalCode: String,
    var city: String,
    var countryIsoCode: String,
    var emailAddress: String,
    val userName: String
) : Serializable
