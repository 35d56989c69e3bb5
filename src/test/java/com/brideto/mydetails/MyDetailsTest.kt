package com.brideto.mydetails

import android.widget.TextView
import com.brideto.R
import com.brideto.checkout.PurchasesActivityTest.Companion.awaitShown
import com.brideto.host.StartApp
import com.brideto.model.UserProfile
import com.brideto.mylots.MyLotsScreens.ANNA
import com.brideto.mylots.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyDetailsTest : StandInTest() {

    @Test
    fun myDetailsScreenOpensWhenStarted() {
        StartApp().signIn(ANNA)
        val profile = UserProfile(
            clientNumber = 100201, vatNumber = null, companyName = null, chamberOfCommerceNumber = null, gender = null,
            firstName = "Anna", lastName = "Jansen", prefix = null, daytimePhone = "+31612345678", address = "Damrak",
            houseNumber = "1", houseNumberAddition = null, postalCode = "1012LG", city = "Amsterdam", countryIsoCode = "NL",
            emailAddress = "anna@example.com", userName = "anna@example.com"
        )
        val intent = MyDetailsActivity.newInstance(RuntimeEnvironment.getApplication(), profile)
        val screen = Robolectric.buildActivity(MyDetailsActivity::class.java, intent).setup().get()
        assertEquals("Anna Jansen", awaitShown { screen.findViewById<TextView>(R.id.full_name_text_view) }.text.toString())
    }
}
