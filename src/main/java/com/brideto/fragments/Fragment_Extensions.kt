/*
 * Fragment helpers that forward to shared objects. One shows or hides a fragment through its
 * parent manager. Others pass analytics to AnalyticsManagerImpl, or pass messages and keyboard
 * hiding to the host when it is a BaseActivity. The navigation helpers swallow
 * IllegalArgumentException for moves that are not valid from the current destination.
 */
package com.brideto.fragments

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.screens.ScreenView
import com.brideto.managers.MessageManager.MessageType

fun Fragment.setVisible(visible: Boolean) {
  // commitAllowingStateLoss does not throw after state has been saved, but the show or hide may
  // then be lost on restore.
  parentFragmentManager.beginTransaction().apply {
    if (visible) {
      // The return leaves setVisible itself, so for a fragment that isn't added, the begun
      // transaction is never committed.
      if (!isAdded) return
      show(this@setVisible)
    } else {
      if (!isAdded) return
      hide(this@setVisible)
    }
  }.commitAllowingStateLoss()
}

fun Fragment.logScreenView(screenView: ScreenView) {
  AnalyticsManagerImpl.logScreenView(screenView)
}

fun Fragment.logEvent(event: AnalyticsEvent) {
  AnalyticsManagerImpl.logEvent(event)
}

/**
 * If the host is not a BaseActivity, or the fragment is detached, the message is dropped without
 * notice.
 */
fun Fragment.showMessage(type: MessageType, text: String) {
  (activity as? BaseActivity)?.showMessage(type, text)
}

/**
 * getString needs an attached fragment and throws IllegalStateException otherwise.
 */
fun Fragment.showMessage(type: MessageType, @StringRes textRes: Int) {
  (activity as? BaseActivity)?.showMessage(type, getString(textRes))
}

fun Fragment.hideKeyboard() {
  (activity as? BaseActivity)?.hideKeyboard()
}

fun Fragment.isTablet(): Boolean {
  // R.bool.tablet is read from the current configuration's resources, so the result can change
  // after a configuration change.
  return resources.getBoolean(R.bool.tablet)
}

fun Fragment.safeNavigate(@IdRes destination: Int) {
  try {
    // findNavController throws IllegalStateException when there is no NavController, and only
    // IllegalArgumentException is caught below.
    findNavController().navigate(destination)
  } catch (iae: IllegalArgumentException) {
    // Ignored: the navigation is not valid from the current destination.
  }
}

fun NavController.safeNavigate(@IdRes destination: Int) {
  try {
    navigate(destination)
  } catch (iae: IllegalArgumentException) {
    // Ignored: the navigation is not valid from the current destination.
  }
}

/**
 * Only IllegalArgumentException from navigate is swallowed; other exceptions still reach the
 * caller.
 */
fun NavController.safeNavigate(directions: NavDirections) {
  try {
    navigate(directions)
  } catch (iae: IllegalArgumentException) {
    // Ignored: the navigation is not valid from the current destination.
  }
}
