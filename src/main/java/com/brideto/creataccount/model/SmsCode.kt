package com.brideto.creataccount.model

/**
 * Answer of the legacy sendSMSCode call: the token that the code check sends back with the code.
 */
data class SmsCode(val token: String)
