/*
 * Builds CommunicationsViewModel with the repository and credential provider it needs, for use
 * with ViewModelProvider.
 */
package com.brideto.mybva.communications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.mybva.communications.repository.BloomreachRepository
import com.brideto.providers.CredentialProvider

class CommunicationsViewModelFactory(
    private val bloomreachRepository: BloomreachRepository,
    private val credentialProvider: CredentialProvider,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes only when the requested class is CommunicationsViewModel or one of its
        // supertypes; any other request throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(CommunicationsViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return CommunicationsViewModel(bloomreachRepository, credentialProvider) as T
    }
}
