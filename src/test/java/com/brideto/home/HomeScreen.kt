package com.brideto.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brideto.BuildConfig
import com.brideto.home.builder.HomeScreenBuilder.Block
import com.brideto.host.StartApp
import com.brideto.preferences.LoginPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the home screen as the launcher does and reads what its blocks show, for the home tests. */
object HomeScreen {

    /** Runs the main looper until the condition holds, while the app's network calls are answered (at most 15 s). */
    fun waitUntil(condition: () -> Boolean): Boolean {
        for (step in 1..150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(100)
        }
        return false
    }

    /** The launcher's intent, with a link as a tap on it would give, started up to its home blocks (signed in as the user given). */
    fun start(link: String? = null, user: String? = null): ActivityController<HomeActivity> {
        // As after a fresh install: signed out.
        if (user == null) LoginPreferences.removeCredentials() else StartApp().signIn(user)
        val application = RuntimeEnvironment.getApplication()
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        link?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        waitUntil { controller.get().supportFragmentManager.fragments.isNotEmpty() }
        return controller
    }

    fun launch(link: String? = null): HomeActivity = start(link).get()

    fun HomeActivity.block(type: Block): Fragment =
        supportFragmentManager.findFragmentByTag("home_block_${BuildConfig.HOMEPAGE_CONFIG.indexOf(type)}")!!

    /** The texts a view shows, as the user reads them. */
    fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun Fragment.texts() = texts(view)

    /** Taps the first item of the block's list that reacts to a tap. */
    fun Fragment.tapFirstItem(listId: Int) {
        val item = requireView().findViewById<RecyclerView>(listId).getChildAt(0)
        tappable(item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tappable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tappable(view.getChildAt(it)) }
        else -> null
    }
}
