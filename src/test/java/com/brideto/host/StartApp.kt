package com.brideto.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.login.Browser
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import standin.StandInServer

/**
 * The start command's host, not a test (surefire's default patterns leave it out): starts the app as a
 * phone would, BVAApplication and then the launcher intent, optionally with a deep-link URI
 * (-Dapp.uri=...), follows the screens the app opens, prints the texts the visible screen shows and
 * writes target/screen.png. The stand-in servers (stubs/server) answer its network calls. With
 * -Dapp.user=email:password it first signs that user in through the login screen (login/Browser plays
 * the browser for the sign-in page the app opens).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        /** Before the application starts, so its gateways reach the stand-in servers. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            println("Stand-in servers at ${StandInServer.start()}")
        }
    }

    private val application get() = RuntimeEnvironment.getApplication()

    /** The activities started so far, to hand a new intent to one that takes it on top (singleTop, singleTask). */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        System.getProperty("app.uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        System.getProperty("app.user")?.takeIf { it.isNotBlank() }?.let { user ->
            signIn(user)
            println("Signed in: ${FusionAuthApplication.authState.isAuthorized}")
        }
        val activity = follow(launch(intent))
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screen.png")
    }

    /** Signs the user (email:password) in through the login screen, as a test's first step may too. */
    fun signIn(user: String) = Browser.signIn(user)

    /** Follows the screens the app opens. */
    private fun follow(first: Activity): Activity {
        var activity = first
        for (step in 1..8) {
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(application).nextStartedActivity ?: break
            activity = launch(next)
        }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val component = intent.component ?: application.packageManager.resolveActivity(intent, 0)!!.activityInfo
            .let { ComponentName(it.packageName, it.name) }
        val onTop = application.packageManager.getActivityInfo(component, 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE ||
            intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val running = started.lastOrNull { it.get().javaClass.name == component.className && !it.get().isFinishing }
        if (onTop && running != null) {
            // As on a phone: the running activity gets the intent.
            running.pause().newIntent(intent).resume()
            shadowOf(Looper.getMainLooper()).idle()
            return running.get()
        }
        val type = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup()
        started += controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
