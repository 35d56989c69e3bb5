/*
 * Loads interest groups for one fixed language on the IO dispatcher and publishes them through
 * LiveData, which stays null until the first invalidate finishes.
 */
package com.brideto.home.repository

import androidx.lifecycle.MutableLiveData
import com.brideto.home.api.InterestGroupsApi
import com.brideto.home.model.InterestGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An implementation of InterestGroupsRepository.
 */
class InterestGroupsRepositoryImpl(
    private val api:        InterestGroupsApi,
    private val language:   String
) : InterestGroupsRepository {

    override val categories = MutableLiveData<List<InterestGroup>?>(null)

    override suspend fun invalidate() {
        withContext(Dispatchers.IO) {
            try {
                val interestGroups = api.getInterestGroups(language)
                // postValue is used because this code runs off the main thread.
                categories.postValue(interestGroups)
            } catch (error: Throwable) {
                // Any failure publishes an empty list, so observers see that list instead of the
                // earlier value or null.
                categories.postValue(emptyList())
            }
        }
    }
}
