/*
 * Checks newsletter subscription in two ways. When the view model finds no known user id, it emits
 * a single Error event. When a signed-in user taps the home block's button, the test expects the
 * subscribed toast and the newsletter flag set on that user's Store record.
 */
package com.brideto.home

import android.widget.Button
import com.brideto.R
import com.brideto.home.HomeScreen.block
import com.brideto.home.HomeScreen.start
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.home.builder.HomeScreenBuilder.Block
import com.brideto.home.api.NewsletterApi
import com.brideto.home.repository.NewsletterRepositoryImpl
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.Store

@RunWith(RobolectricTestRunner::class)
class NewsletterTest {

    @Test
    fun subscribingWithoutAKnownUserIdGivesTheErrorEvent() {
        // Built directly from the real repository and accounts object, with no activity; the test
        // expects the subscribe call to find no user id.
        val viewModel = NewsletterViewModel(NewsletterRepositoryImpl(NewsletterApi.create()), AccountsRepositoryImpl)
        val events = mutableListOf<NewsletterViewModel.Event>()
        // observeForever needs no lifecycle owner. Collecting every event lets the test require
        // exactly one.
        viewModel.event.observeForever { events += it }

        viewModel.subscribe()

        assertTrue(waitUntil { events.isNotEmpty() })
        assertTrue(events.single() is NewsletterViewModel.Event.Error)
    }

    @Test
    fun aSignedInUserSubscribesFromTheHomeBlock() {
        val activity = start(user = "anna@example.com:anna-pass").get()
        val button = activity.block(Block.NEWSLETTER).requireView().findViewById<Button>(R.id.actionButton)
        // Before the tap, the button must be shown, enabled and labelled with subscribe_now; the
        // wait gives up after 150 polls.
        assertTrue(waitUntil { button.isShown && button.isEnabled && button.text == activity.getString(R.string.subscribe_now) })

        button.performClick()

        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.subscribed) })
        // The stand-in set the flag of the user whose buyer id the request named.
        assertTrue(Store.users.first { it["email"].asString == "anna@example.com" }["newsletter"].asBoolean)
    }
}
