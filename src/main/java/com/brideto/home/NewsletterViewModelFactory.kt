/*
 * Builds NewsletterViewModel instances from the two repositories it holds, for use with the
 * ViewModelProvider API.
 */
package com.brideto.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brideto.home.repository.NewsletterRepository
import com.brideto.mydetails.repository.AccountsRepository

class NewsletterViewModelFactory(
    private val newsletterRepository: NewsletterRepository,
    private val accountsRepository: AccountsRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fails with IllegalArgumentException for any other requested class, which is what makes
        // the unchecked cast below hold.
        require(modelClass.isAssignableFrom(NewsletterViewModel::class.java))
        return NewsletterViewModel(newsletterRepository, accountsRepository) as T
    }

}
