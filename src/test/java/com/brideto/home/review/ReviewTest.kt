/*
 * Exercises the home screen's rating card and its ReviewViewModel. A five-star tap leads through
 * the positive step to an in-app review request that falls back to a store page. A two-star tap
 * leads to a feedback mail with the typed text and a device footer. When the card shows depends on
 * timestamps kept in the default shared preferences. The first test clears those preferences
 * between its two ratings, and the second writes the timestamps directly before asking the view
 * model to re-evaluate.
 */
package com.brideto.home.review

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.preference.PreferenceManager
import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.home.HomeScreen.block
import com.brideto.home.HomeScreen.launch
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.home.builder.HomeScreenBuilder.Block
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    /**
     * A getter, so each use reads the current application's default preferences.
     */
    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * Runs every pending main-looper task; used after clicks that post work, such as showing the
     * dialog.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun highRatingsGoToTheInAppReviewAndLowOnesToAFeedbackMail() {
        val activity = launch()
        val card = activity.block(Block.REVIEW)
        assertTrue(card.requireView().isShown)

        card.requireView().findViewById<View>(R.id.star5).performClick()
        idle()
        // Found by its rate tag; the cast fails if a fragment of another type holds that tag.
        var dialog = activity.supportFragmentManager.findFragmentByTag("rate") as ReviewDialogFragment
        var content = dialog.requireView()
        assertEquals(activity.getString(R.string.review_step1_subtitle_positive), content.findViewById<TextView>(R.id.review_subtitle).text.toString())
        content.findViewById<View>(R.id.nextButton).performClick()
        // Child 1 of the flipper is the second step, reached with nextButton after a positive
        // rating.
        assertEquals(1, content.findViewById<ViewFlipper>(R.id.content_view_include).displayedChild)
        assertTrue(content.findViewById<View>(R.id.shareButton).isShown)
        content.findViewById<View>(R.id.shareButton).performClick()
        // The in-app review is asked for; with no store app on this device it is refused, and the store's page opens instead.
        assertTrue(waitUntil { !dialog.isAdded })
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=com.brideto"))
        // Not rated yet, for the low rating that follows.
        preferences.edit().clear().commit()
        idle()

        // Set before the low rating, so the mail footer built from Build sees these device and
        // model values.
        ShadowBuild.setDevice("o1s")
        ShadowBuild.setModel("SM-G991B")
        card.requireView().findViewById<View>(R.id.star2).performClick()
        idle()
        dialog = activity.supportFragmentManager.findFragmentByTag("rate") as ReviewDialogFragment
        content = dialog.requireView()
        assertEquals(activity.getString(R.string.review_step1_subtitle_negative), content.findViewById<TextView>(R.id.review_subtitle).text.toString())
        content.findViewById<TextView>(R.id.reviewInput).text = "Too few auctions near me"
        content.findViewById<View>(R.id.nextButton).performClick()
        idle()
        // The mail intent arrives as the EXTRA_INTENT of the intent started from the application,
        // as a chooser wraps its target.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The typed text is matched URI-encoded because it travels inside the mail intent's data.
        assertTrue(mail.dataString!!.contains(Uri.encode("Too few auctions near me")))
        // Its footer names the phone from the device-names library's database (an asset of its AAR), not by its model number.
        assertTrue(mail.dataString!!.contains(Uri.encode("Galaxy S21 5G, Android")))
        // Rated once: the card stays away.
        assertEquals(Long.MAX_VALUE, preferences.getLong(ReviewViewModel.APP_FIRST_LAUNCH_TIMESTAMP, 0))
    }

    @Test
    fun theCardShowsFourWeeksAfterTheFirstLaunchAndTwoWeeksAfterRemindLater() {
        val activity = launch()
        val card = activity.block(Block.REVIEW)
        // Remind later removes the card fragment; the wait polls until it is no longer added.
        card.requireView().findViewById<View>(R.id.remindLater).performClick()
        assertTrue(waitUntil { !card.isAdded })

        // A separate view model over the same preferences, so each shown() call depends only on
        // the timestamps it writes.
        val viewModel = ReviewViewModel(preferences, AnalyticsManagerImpl)
        // Milliseconds of a day count before now; daysAgo(29) is now minus 29 × 86,400,000 ms.
        val daysAgo = { days: Long -> System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) }
        // Writes both timestamps, re-evaluates, idles, and reports whether the state became
        // Loaded, which is taken as the card showing.
        val shown = { firstLaunch: Long, dismissed: Long ->
            preferences.edit()
                .putLong(ReviewViewModel.APP_FIRST_LAUNCH_TIMESTAMP, firstLaunch)
                .putLong(ReviewViewModel.LAST_REVIEW_DISMISS_TIMESTAMP, dismissed)
                .commit()
            viewModel.refreshReviewCondition()
            idle()
            viewModel.state.value == ReviewViewModel.State.Loaded
        }
        // 29 days since first launch passes the four-week rule, but a dismissal 13 days ago is
        // under two weeks, so the card stays hidden.
        assertEquals(false, shown(daysAgo(29), daysAgo(13)))
        // Same first launch with a dismissal 15 days ago: both thresholds are passed, so the card
        // shows.
        assertEquals(true, shown(daysAgo(29), daysAgo(15)))
        // 27 days since first launch is under four weeks, so the card stays hidden although the
        // dismissal is old enough.
        assertEquals(false, shown(daysAgo(27), daysAgo(15)))
        // Rated: never again.
        assertEquals(false, shown(Long.MAX_VALUE, daysAgo(15)))
    }
}
