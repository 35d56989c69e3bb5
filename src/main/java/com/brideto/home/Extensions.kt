/*
 * Fragment helpers that forward messages, analytics, screen tracking and keyboard hiding to the
 * host activity when it is a BaseActivity. They do nothing otherwise, including when no activity
 * is attached. setVisible shows or hides the fragment in a transaction committed with state loss
 * allowed, so it can still run after state has been saved. logEvent records a generic
 * homepage_interaction event before each specific event, so every call logs two events.
 */
package com.brideto.home

import androidx.fragment.app.Fragment
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsEventConvertible
import com.brideto.home.analytics.Event
import com.brideto.managers.MessageManager
import com.brideto.network.APIError
import com.brideto.snowplow.ScreenViewConvertible

fun Fragment.setVisible(visible: Boolean) {
    val fragmentTransaction = parentFragmentManager.beginTransaction()
    if (visible) {
        fragmentTransaction.show(this)
    } else {
        fragmentTransaction.hide(this)
    }
    fragmentTransaction.commitAllowingStateLoss()
}

fun Fragment.logEvent(event: AnalyticsEventConvertible) {
    (activity as? BaseActivity)?.apply {
        trackEvent(Event("homepage_interaction"))
        trackEvent(event)
    }
}

fun Fragment.showMessage(type: MessageManager.MessageType, text: String) {
    (activity as? BaseActivity)?.showMessage(type, text)
}

fun Fragment.showMessage(type: MessageManager.MessageType, textRes: Int) {
    (activity as? BaseActivity)?.showMessage(type, getString(textRes))
}

fun Fragment.showMessage(error: APIError) {
    (activity as? BaseActivity)?.showMessage(error)
}

fun Fragment.trackScreen(screenView: ScreenViewConvertible) {
    (activity as? BaseActivity)?.trackScreen(screenView)
}

fun Fragment.hideKeyboard() {
    (activity as? BaseActivity)?.hideKeyboard()
}

fun Fragment.isTablet() = resources.getBoolean(R.bool.tablet)
