/*
 * Holds editable profile fields: first and last name, a nested postal address, an optional
 * company, a pecCode, a phone number with an optional confirmation id, and a birth date.
 */
package com.brideto.mydetails.model

data class BuyerProfileUpdate(
    var firstName: String,
    var lastName: String,
    var address: Address,
    var company: Company?,
    var pecCode: String?,
    var mobileNumber: VerifiedPhoneNumber?,
    var dateOfBirth: String?){
    data class Address(
        var street: String,
        var houseNumber: String,
        var houseNumberAddition: String?,
        var zipCode: String,
        var city: String,
        var country: String,
    )

    data class VerifiedPhoneNumber(
        var number: String,
        var confirmationId: String?,
    )

    /**
     * EMPTY sets every text field to an empty string except country, which is "nl". Company,
     * pecCode and mobileNumber are null, while dateOfBirth is empty rather than null.
     */
    companion object {
        // A fresh instance on every access, since the fields are mutable.
        val EMPTY: BuyerProfileUpdate
            get() = BuyerProfileUpdate(
                "",
                "",
                Address("", "", "", "", "", "nl"),
                null,
                null,
                null,
                "",
            )
    }
}
