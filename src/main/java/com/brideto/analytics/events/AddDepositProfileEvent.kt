/*
 * Analytics event for adding a deposit profile; it carries only the user id and always reports
 * itself enabled.
 */
package com.brideto.analytics.events

data class AddDepositProfileEvent(private val userId: String) : AnalyticsEvent {
    override val name: String
        get() = "Add_deposit_profile"
    override val properties: Map<String, Any>
        get() = mapOf("userId" to userId)
    override val enabled: Boolean
        get() = true
}
