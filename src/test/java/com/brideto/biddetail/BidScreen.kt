package com.brideto.biddetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.brideto.R
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.host.StartApp
import com.brideto.lotdetail.LotDetailActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.Lots
import standin.Store

/** Puts the remote config defaults and the stand-in's data back after each test. */
abstract class BidTest {

    @After
    fun reset() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        Store.reset()
    }
}

/** Steps the bid tests share: a signed-in user opens a lot, taps its bid button and gets the bid screen the lot screen starts. */
object BidScreen {
    const val ANNA = "anna@example.com:anna-pass"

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
    fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    /** The lot screen the last [open] started its bid screen from. */
    lateinit var lotScreen: ActivityController<LotDetailActivity>

    fun open(displayId: String, user: String = ANNA): BidDetailActivity {
        StartApp().signIn(user)
        val application = RuntimeEnvironment.getApplication()
        lotScreen = Robolectric.buildActivity(
            LotDetailActivity::class.java,
            LotDetailActivity.newInstance(application, displayId, LotDetailsTrackingSource.LOT)
        ).setup()
        val lot = lotScreen.get()
        await { lot.findViewById<TextView>(R.id.textViewLotTitle).text.takeIf { it.isNotBlank() } }
        val button = await { lot.findViewById<View>(R.id.buttonBid).takeIf { it.isShown } }
        // Starts of the sign-in are not the lot screen's.
        while (shadowOf(lot).nextStartedActivityForResult != null) continue
        button.performClick()
        val intent = await { shadowOf(lot).nextStartedActivityForResult }.intent
        assertEquals(BidDetailActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(BidDetailActivity::class.java, intent).setup().get()
    }

    /** The bid button once the screen has priced a bid. */
    fun bidButton(screen: BidDetailActivity): Button =
        await { screen.findViewById<Button>(R.id.bid_now_button).takeIf { it.isShown && it.isEnabled } }

    /** Taps the amount, types it and confirms it. */
    fun enter(screen: BidDetailActivity, amount: String) {
        screen.findViewById<View>(R.id.relativeLayoutBidAmount).performClick()
        screen.findViewById<EditText>(R.id.editTextBidAmount).setText(amount)
        screen.findViewById<View>(R.id.update_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun flags(vararg on: String) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(on.associateWith { true })
    }

    /** Another user's bid in the stand-in's state, as its bid mutation records it. */
    fun bid(lot: JsonObject, userEmail: String, cents: Long) {
        val user = Store.users.first { it["email"].asString == userEmail }
        Lots.bids(lot).add(JsonObject().apply {
            add("user", user["id"])
            addProperty("amount", cents)
            add("max", JsonNull.INSTANCE)
            addProperty("date", OffsetDateTime.now().toString())
        })
        lot.addProperty("currentBidCents", cents)
        lot.addProperty("bidsCount", lot["bidsCount"].asInt + 1)
    }
}
