/*
 * Drives the saved-searches screen end to end. Signed out, Home sends the user to login; signed
 * in, Home opens the screen for a result. The add helper goes through the menu's dialog and waits
 * at each stage, so creation, button enabling and dismissal have finished before the next step.
 * The test checks the required-field error, adding, a repeated term, removal, and that a tapped
 * row returns RESULT_OK, which Home turns into a search. The After method clears the stored saved
 * searches and signs out, so each test starts empty and signed out.
 */
package com.brideto.search

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.home.HomeScreen
import com.brideto.home.HomeScreen.texts
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.host.StartApp
import com.brideto.login.LoginActivity
import com.brideto.mylots.MyLotsScreens
import com.brideto.search.repository.SearchSubscriptionsLocalRepository
import com.brideto.ui.FormTextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchSubscriptionsActivityTest {

    @After
    fun forgetSavedSearches() {
        // commit writes synchronously, so the key is gone before the next test reads preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .remove(SearchSubscriptionsLocalRepository.PREF_SAVED_SEARCHES).commit()
        MyLotsScreens.signOut()
    }

    /** Adds a saved search through the menu's dialog, as the user fills it in. */
    private fun SearchSubscriptionsActivity.add(term: String): DialogFragment {
        // The dialog is added through the fragment manager, so the helper waits for the tag
        // "dialog" before reading it.
        shadowOf(this).clickMenuItem(R.id.menu_add_subscription)
        waitUntil { supportFragmentManager.findFragmentByTag("dialog") != null }
        val dialog = supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        val query = dialog.dialog!!.findViewById<FormTextInputLayout>(R.id.query_edit_text)!!
        query.text = term
        // The button takes a tap once the saved searches have loaded.
        val done = (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil { done.isEnabled }
        done.performClick()
        // The helper waits until the dialog has left the fragment manager, so the save has run
        // before the caller counts rows or adds again.
        waitUntil { !dialog.isAdded }
        return dialog
    }

    /**
     * Counts only the children the RecyclerView has laid out. The two or three rows here all fit.
     */
    private fun SearchSubscriptionsActivity.rows(): List<View> =
        findViewById<RecyclerView>(R.id.recycler_view)!!.let { list -> (0 until list.childCount).map(list::getChildAt) }

    @Test
    fun savedSearchesScreenAddsRemovesAndHandsTheTermBackToHome() {
        val home = HomeScreen.launch()
        // Signed out, the saved searches ask for a sign-in first.
        home.viewSearchSubscriptions()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        StartApp().signIn(MyLotsScreens.ANNA)
        home.viewSearchSubscriptions()
        // The started intent is kept so it can be passed to receiveResult later, which matches it
        // to Home's request.
        val started = shadowOf(home).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(SearchSubscriptionsActivity::class.java, started.intent).setup().visible().get()
        shadowOf(screen).setCallingActivity(home.componentName)

        // The query is required: the dialog stays open with the field's error.
        shadowOf(screen).clickMenuItem(R.id.menu_add_subscription)
        waitUntil { screen.supportFragmentManager.findFragmentByTag("dialog") != null }
        val empty = screen.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        (empty.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val query = empty.dialog!!.findViewById<FormTextInputLayout>(R.id.query_edit_text)!!
        // Tapping the button with an empty field leaves the dialog in place, so its field can
        // still be read for the error text.
        assertEquals(screen.getString(R.string.registration_required_short), query.error.toString())
        empty.dismiss()

        screen.add("lamp")
        screen.add("desk")
        assertTrue(waitUntil { screen.rows().size == 2 })
        // Saving a term that is already saved counts as done: the dialog closes, no second row.
        screen.add("lamp")
        assertTrue(waitUntil { screen.rows().map { it.findViewById<android.widget.TextView>(R.id.title_text_view)!!.text.toString() } == listOf("lamp", "desk") })

        screen.rows()[1].findViewById<View>(R.id.remove_button)!!.performClick()
        assertTrue(waitUntil { screen.rows().size == 1 })

        // Tapping a saved search hands its term back; Home searches it.
        screen.rows()[0].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Delivers the screen's result code and intent to Home as the answer to its request. Home
        // then starts a search for the term, which the last lines check.
        shadowOf(home).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val search = shadowOf(home).nextStartedActivity
        assertEquals(SearchLotsActivity::class.java.name, search.component?.className)
        assertEquals("lamp", search.getStringExtra(SearchLotsActivity.EXTRA_QUERY))
    }
}
