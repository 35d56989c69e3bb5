package com.brideto.home.repository

import androidx.lifecycle.LiveData
import com.brideto.home.model.InterestGroup

/**
 * An interface for a Repository using the Interest Groups API.
 */
interface InterestGroupsRepository {

    /**
     * LiveData containing a list of InterestGroup.
     */
    val categories: LiveData<List<InterestGroup>?>

    /**
     * Invalidate the repository.
     */
    suspend fun invalidate()
}
