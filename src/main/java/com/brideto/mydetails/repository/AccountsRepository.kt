/*
 * Declares the contract for the signed-in buyer's profile, personas and account actions such as
 * deposit lookup, deletion, recovery, preferred language and newsletter status. In the
 * implementation shown, the plain getters read a profile cached by syncProfile, while suspend
 * members call remote APIs.
 */
package com.brideto.mydetails.repository

import com.brideto.mydetails.model.BuyerPersona
import com.brideto.mydetails.model.BuyerProfile
import com.brideto.mydetails.model.DepositResponse
import com.brideto.mydetails.model.UserDeletionRequest

/**
 * Repository responsible for fetching and providing profile info about tba user
 */
interface AccountsRepository {
    fun getTbaUserId(): String?
    val country: String?
    fun isBusinessAccount(): Boolean
    fun isUserProfileFilled(): Boolean

    /**
     * Writable so callers can switch persona; the implementation also stores the chosen id in the
     * login credentials.
     */
    var activePersona: BuyerPersona?

    fun clearProfile()

    suspend fun syncProfile(): BuyerProfile?

    suspend fun getPersonas(): List<BuyerPersona>

    suspend fun platformDeposit(): DepositResponse?

    suspend fun getAccountStatus(): UserDeletionRequest

    suspend fun deleteAccount(): UserDeletionRequest

    suspend fun recoverAccount()

    suspend fun setPreferredLanguage()

    suspend fun isSubscribedToNewsletter(): Boolean?
}
