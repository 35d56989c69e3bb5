/*
 * AccountsRepository whose calls each suspend for two seconds to mimic a network round trip;
 * deleteAccount then returns one fixed deletion request.
 */
package com.brideto.mydetails.repository

import com.brideto.mydetails.model.UserDeletionRequest
import kotlinx.coroutines.delay

class AccountsRepositoryMock : AccountsRepository {

    override suspend fun getAccountStatus(): UserDeletionRequest {
        TODO()
    }

    override suspend fun deleteAccount(): UserDeletionRequest {
        delay(2000)
        return UserDeletionRequest(null, 30, true)
    }

    override suspend fun recoverAccount() {
        delay(2000)
    }

    override suspend fun logOut() {
        delay(2000)
    }
}
