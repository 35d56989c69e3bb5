/*
 * Holds the single login_screen flag for the login destination and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. When the key is missing, both readers fall back
 * to true, which matches the constructor default. An explicit null stored in a SavedStateHandle is
 * rejected with IllegalArgumentException.
 */
package com.brideto.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
  val loginScreen: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("login_screen", this.loginScreen)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("login_screen", this.loginScreen)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      val __loginScreen : Boolean
      if (bundle.containsKey("login_screen")) {
        __loginScreen = bundle.getBoolean("login_screen")
      } else {
        __loginScreen = true
      }
      return LoginFragmentArgs(__loginScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under a key that is present.
      val __loginScreen : Boolean?
      if (savedStateHandle.contains("login_screen")) {
        __loginScreen = savedStateHandle["login_screen"]
        if (__loginScreen == null) {
          throw IllegalArgumentException("Argument \"login_screen\" of type boolean does not support null values")
        }
      } else {
        __loginScreen = true
      }
      return LoginFragmentArgs(__loginScreen)
    }
  }
}
