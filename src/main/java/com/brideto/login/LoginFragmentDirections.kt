/*
 * Offers a navigation action from the login screen to the debug screen that carries no arguments;
 * the class itself cannot be instantiated.
 */
package com.brideto.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToDebugFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_debugFragment2)
  }
}
