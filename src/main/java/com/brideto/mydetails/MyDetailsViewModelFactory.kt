/*
 * Creates MyDetailsViewModel around the given deposit controller, and fails for any other
 * requested class.
 */
package com.brideto.mydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyDetailsViewModelFactory(
    private val depositController: DepositController
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException unless T is MyDetailsViewModel or one of its supertypes.
        require(modelClass.isAssignableFrom(MyDetailsViewModel::class.java))
        return MyDetailsViewModel(depositController) as T
    }
}
