package com.brideto.search

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brideto.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SearchLotsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            StandInServer.start()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun searchLinkShowsTheLotsFoundForTheTerm() {
        val application = RuntimeEnvironment.getApplication()
        val link = Intent(application, HomeActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://www.auctionhouse.example/search?searchTerm=lamp"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(home).nextStartedActivity ?: shadowOf(application).nextStartedActivity
        assertEquals(SearchLotsActivity::class.java.name, intent.component?.className)
        val search = Robolectric.buildActivity(SearchLotsActivity::class.java, intent).setup().visible().get()
        var shown = emptyList<String>()
        for (wait in 1..150) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(search.window.decorView)
            if ("Desk lamp" in shown) break
            Thread.sleep(100)
        }
        // The stand-in finds the two lamps of the data file, and only these.
        assertEquals(listOf("Brass floor lamp", "Desk lamp"), shown.filter { it.endsWith("lamp") })
        assertFalse("Wardrobe" in shown)
    }
}
