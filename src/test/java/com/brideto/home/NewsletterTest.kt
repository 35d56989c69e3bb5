package com.brideto.home

import com.brideto.home.HomeScreen.waitUntil
import com.brideto.home.api.NewsletterApi
import com.brideto.home.repository.NewsletterRepositoryImpl
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class NewsletterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            StandInServer.start()
        }
    }

    @Test
    fun subscribingWithoutAKnownUserIdGivesTheErrorEvent() {
        val viewModel = NewsletterViewModel(NewsletterRepositoryImpl(NewsletterApi.create()), AccountsRepositoryImpl)
        val events = mutableListOf<NewsletterViewModel.Event>()
        viewModel.event.observeForever { events += it }

        viewModel.subscribe()

        assertTrue(waitUntil { events.isNotEmpty() })
        assertTrue(events.single() is NewsletterViewModel.Event.Error)
    }
}
