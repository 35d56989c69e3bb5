package com.brideto.mylots

import com.brideto.R
import com.brideto.home.HomeActivity
import com.brideto.mylots.MyLotsScreens.card
import com.brideto.mylots.MyLotsScreens.openMyLots
import com.brideto.mylots.MyLotsScreens.signOut
import com.brideto.mylots.MyLotsScreens.texts
import com.brideto.mylots.MyLotsScreens.win
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Store

@RunWith(RobolectricTestRunner::class)
class MyLotsActivityTest : StandInTest() {

    @Test
    fun archiveSheetListsTheLotsAnnaLost() {
        val ben = Store.users.first { it["email"].asString == "ben@example.com" }
        win("A1-1001-6").getAsJsonArray("bids").add(JsonObject().apply { add("user", ben["id"]); addProperty("amount", 9000) })
        val myLots = openMyLots()

        shadowOf(myLots).clickMenuItem(R.id.menu_item_archive)

        card(myLots, "A1-1001-6")
        assertTrue(texts(card(myLots, "A1-1001-6")).contains(myLots.getString(R.string.my_lots_lost)))
    }

    @Test
    fun signedOutUserIsSentHome() {
        signOut()
        val application = RuntimeEnvironment.getApplication()
        val myLots = Robolectric.buildActivity(MyLotsActivity::class.java, MyLotsActivity.newInstance(application)).setup().get()

        assertEquals(HomeActivity::class.java.name, shadowOf(myLots).nextStartedActivity.component?.className)
    }
}
