package com.brideto.mybva.communications.repository

import com.brideto.mybva.communications.model.CommunicationSetting

/**
 * Repository that handles the communication between the UI and the Bloomreach API.
 */
interface BloomreachRepository {
    /**
     * Retrieve the customer's communication settings from Bloomreach, skipping
     * legitimate-interest categories.
     *
     * @param userId Id of the user retrieving the information.
     */
    suspend fun retrieveCommunicationSettings(userId: String): List<CommunicationSetting>

    /**
     * Makes an update to the user's consent on the specified category.
     *
     * @param categoryId Category id of the field we want to update.
     * @param consent New value of the field we want to set.
     * @param userId Id of the user that is being updated.
     */
    suspend fun updateUserConsent(categoryId: String, consent: Boolean, userId: String): Boolean

    /**
     * Updates all user's consent categories except for direct mail and
     * legitimate-interest categories.
     *
     * @param consent New value of the field we want to set.
     * @param userId Id of the user that is being updated.
     */
    suspend fun updateAllDigitalConsents(consent: Boolean, userId: String)
}
