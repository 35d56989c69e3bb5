/*
 * Holds one account registration as a mutable data class. Most fields stay null until filled.
 * Defaults are set for language, gender, the business flag, country and mailing opt-in.
 */
package com.brideto.creataccount.model

import java.util.Locale

/**
 * The language is read from the device locale once, at construction, and copy() keeps that value.
 */
data class UserRegistration(
    var username: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var prefix: String? = null,
    var lastName: String? = null,
    val language: String = Locale.getDefault().language,
    var gender: String = "M",
    var businessUser: Boolean = false,
    var password: String? = null,
    var address: String? = null,
    var address2: String? = null,
    var houseNumber: String? = null,
    var houseNumberAddition: String? = null,
    var postalCode: String? = null,
    var city: String? = null,
    var countryIsoCode: String? = "nl",
    var daytimePhone: String? = null,
    var mobilePhone: String? = null,
    var mailingsReceived: Boolean = false,
    var companyName: String? = null,
    var chamberOfCommerceNumber: String? = null,
    var vatNumber: String? = null,
    var token: String? = null,
    var smsCode: String? = null
)
