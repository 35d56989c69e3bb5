package com.brideto.login.repository

import com.brideto.buyerscreening.model.ScreeningResult

/**
 * Screening lookups return null while no user is signed in. A refresh may skip the server call if
 * a recent check is stored, unless it is forced.
 */
interface LoginRepository {

    /**
     * Utility function to perform account sign out actions
     */
    suspend fun logOut()

    /**
     * Utility function to manually add device to notifications api
     */
    suspend fun updateToken()

    /**
     * Utility function to manually remove device from notifications api
     */
    suspend fun removeToken()

    /**
     * Retrieve screening result for current user
     * @return screening result or null if no user is signed in
     */
    suspend fun getScreeningResult(): ScreeningResult?

    /**
     * Refresh screening result from the server
     * @param force Whether force sync or not, skipping delay check
     */
    suspend fun refreshScreeningResultIfNeeded(force: Boolean = false)
}
