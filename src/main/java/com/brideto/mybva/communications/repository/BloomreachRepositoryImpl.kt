/*
 * Reads and writes a user's consent settings through the Bloomreach API. Reading fetches the
 * consent categories, requests the user's consent value for each one, pairs the answers with the
 * categories by position, drops legitimate-interest categories and maps the rest to
 * CommunicationSetting. Writing sends one accept or reject request per category, and the bulk
 * update refetches the categories and calls the single update for each one it keeps.
 */
package com.brideto.mybva.communications.repository

import com.brideto.mybva.communications.api.BloomreachApi
import com.brideto.mybva.communications.api.model.CustomerIds
import com.brideto.mybva.communications.api.model.Properties
import com.brideto.mybva.communications.api.model.UpdateConsentRequest
import com.brideto.mybva.communications.api.model.UserConsentAttribute
import com.brideto.mybva.communications.api.model.UserConsentRequest
import com.brideto.mybva.communications.model.CommunicationSetting
import com.brideto.network.Gateways
import com.brideto.ui.Text
import java.util.Date

class BloomreachRepositoryImpl(
    private val api: BloomreachApi = Gateways.BLOOMREACH.create(BloomreachApi::class.java)
) : BloomreachRepository {

    override suspend fun retrieveCommunicationSettings(userId: String): List<CommunicationSetting> {
        val consentCategories = api.getConsentCategories()
        // Returning early here means no user request is sent when there are no categories.
        if (consentCategories.results.isEmpty()) return emptyList()

        val customerIds = CustomerIds(userId)
        val userResponse = api.getUserConsent(
            UserConsentRequest(
                customerIds,
                consentCategories.results.map {
                    // One attribute is built per category, in category order, and the zip below
                    // depends on that order.
                    UserConsentAttribute("consent", it.id, "valid")
                }
            )
        )

        // zip pairs entries by index and stops at the shorter list, so unmatched entries on either
        // side are dropped; a null value becomes false.
        return userResponse.results.zip(consentCategories.results).filter {
            !it.second.legitimateInterest
        }.map {
            CommunicationSetting(
                Text.Raw(it.second.localizedName),
                Text.Raw(it.second.localizedDescription),
                it.first.value ?: false,
                it.second.id
            )
        }
    }

    /**
     * The timestamp is in seconds: the milliseconds from Date are divided by 1000. The Boolean
     * result is the API's success flag.
     */
    override suspend fun updateUserConsent(categoryId: String, consent: Boolean, userId: String) =
        api.setUserConsent(
            UpdateConsentRequest(
                CustomerIds(userId),
                "consent",
                Date().time.div(1000),
                Properties(if (consent) "accept" else "reject", categoryId, "unlimited")
            )
        ).success

    override suspend fun updateAllDigitalConsents(consent: Boolean, userId: String) {
        val consentCategories = api.getConsentCategories().results
        val idsToExclude = listOf("direct_mail")

        consentCategories.filter {
            !idsToExclude.contains(it.id) && !it.legitimateInterest
        }.forEach {
            // The calls run one after another and each Boolean result is ignored.
            updateUserConsent(it.id, consent, userId)
        }
    }
}
