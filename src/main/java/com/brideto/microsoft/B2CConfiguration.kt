/*
 * Builds the B2C authority URLs and the API scope from a fixed host and tenant name.
 */
package com.brideto.microsoft

object B2CConfiguration {
    private val B2C_HOST = "demotenant.b2clogin.example"
    private val tenantName = "demotenant.onmicrosoft.example"

    private val policyBase
        get() = "https://$B2C_HOST/tfp/$tenantName"

    val signInAuthority
        get() = "${policyBase}/B2C_1A_SIGNUP_SIGNIN_V2/"

    val changeEmailAuthority
        get() = "${policyBase}/B2C_1A_EMAILUPDATE_V2/"

    val changePasswordAuthority
        get() = "${policyBase}/B2C_1A_PASSWORDUPDATE_V2/"

    val SCOPES
        get() = listOf("https://$tenantName/storefront-mobile-api/Api.Read")
}
