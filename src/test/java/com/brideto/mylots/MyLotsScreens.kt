package com.brideto.mylots

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brideto.auctions.model.Location
import com.brideto.R
import com.brideto.host.StartApp
import com.brideto.mybva.MyBvaActivity
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.lotdetail.model.Lot
import com.brideto.model.Currency
import com.brideto.preferences.LoginPreferences
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDateTime
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.After
import standin.Store

/** Puts the stand-in servers' data back after each test. */
abstract class StandInTest {

    @After
    fun resetServer() = Store.reset()
}

/** Steps the my-lots, orders, calendar and review tests share. */
object MyLotsScreens {
    const val ANNA = "anna@example.com:anna-pass"

    val anna: JsonObject get() = Store.users.first { it["email"].asString == "anna@example.com" }

    /** Idles the main looper until the value is there (network answers arrive on other threads). */
    fun <T> await(value: () -> T?): T {
        for (wait in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        error("timed out")
    }

    /** Gives the app a second to make any further request. */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    /** Anna signs in and opens My lots on the given tab, as the bottom bar or the dashboard does. */
    fun openMyLots(tab: MyLotsActivity.InitialTab = MyLotsActivity.InitialTab.CURRENT): MyLotsActivity {
        StartApp().signIn(ANNA)
        // The lots she follows are known once the sign-in's sync has answered.
        await { com.brideto.mylots.manager.MyLotsManagerImpl.favoriteLotIds.takeIf { it.isNotEmpty() } }
        val intent = MyLotsActivity.newInstance(RuntimeEnvironment.getApplication(), tab)
        return Robolectric.buildActivity(MyLotsActivity::class.java, intent).setup().get()
    }

    /** Anna signs in and opens the dashboard screen the given action of its start screen leads to. */
    fun openFromDashboard(action: Int): FragmentActivity {
        StartApp().signIn(ANNA)
        val dashboard = Robolectric.buildActivity(MyBvaActivity::class.java, MyBvaActivity.newInstance(RuntimeEnvironment.getApplication())).setup().get()
        (dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(action)
        settle()
        return dashboard
    }

    /** The shown card that shows the given text, in the lists of the screen and its fragments. */
    fun card(activity: FragmentActivity, text: String): View = await {
        (lists(activity.window.decorView) + lists(activity.supportFragmentManager.fragments))
            .filter { it.isShown }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { text in texts(it).map(String::trim) }
    }

    /** Marks the lot won by Anna: her bid is the last one and the lot has closed. */
    fun win(displayId: String): JsonObject = Store.lot(displayId)!!.also { lot ->
        lot.getAsJsonArray("bids") ?: lot.add("bids", com.google.gson.JsonArray())
        lot.getAsJsonArray("bids").add(JsonObject().apply { add("user", anna["id"]); add("amount", lot["initialCents"]) })
        lot.addProperty("endDate", Store.date(-60))
    }

    /** Tests share one process: a user signed in by an earlier test is signed out, as signing out does. */
    fun signOut() = LoginPreferences.removeCredentials()

    /** A lot of the stand-in's state as the app's lists hand it to the favourites service. */
    fun lot(displayId: String): Lot = Store.lot(displayId)!!.let {
        Lot(
            id = it["id"].asString, auctionId = it["auctionId"].asString, displayId = displayId,
            startDate = LocalDateTime.now(), endDate = LocalDateTime.now().plusDays(1), currencyCode = Currency.EUR,
            description = null, latestBidAmount = BigDecimal.ZERO, bidCount = 0, location = Location(),
            name = it["title"].asString, status = BiddingStatus.OPEN
        )
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun lists(fragments: List<androidx.fragment.app.Fragment>): List<RecyclerView> =
        fragments.flatMap { (it.view?.let(::lists) ?: emptyList()) + lists(it.childFragmentManager.fragments) }
}
