package com.brideto.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Plays the browser of the sign-in step for the tests: the app opens the sign-in page of the stand-in
 * through AppAuth; this posts the form there (or, with a null user, cancels) and hands the redirect back
 * to the app's activities, as a phone would.
 */
object Browser {
    private val BROWSER = ComponentName("standin.browser", "standin.browser.BrowserActivity")

    private val application get() = RuntimeEnvironment.getApplication()

    /** Installs the browser; before the sign-in starts, as the app picks its browser then. */
    fun install(packageManager: PackageManager = application.packageManager) {
        shadowOf(packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = BROWSER.packageName
                versionName = "1"
                signatures = arrayOf(Signature("00"))
            })
            addActivityIfNotPresent(BROWSER)
            addIntentFilterForActivity(BROWSER, IntentFilter(Intent.ACTION_VIEW).apply {
                // As a phone's browser, it takes plain links too (startActivity asks for DEFAULT).
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            })
        }
    }

    /**
     * Follows the activities started from [login] (AppAuth's, the browser, the redirect) until the
     * result reaches [login]; "email:password" signs in, null presses back in the browser.
     */
    fun play(login: ActivityController<out Activity>, user: String?) {
        val started = mutableListOf<ActivityController<out Activity>>(login)
        for (step in 1..8) {
            idle()
            val next = shadowOf(started.last().get()).nextStartedActivity ?: shadowOf(application).nextStartedActivity ?: return
            if (next.`package` == BROWSER.packageName) {
                // Back from the browser: AppAuth's activity resumes without a response.
                val appAuth = started.last()
                if (user == null) { appAuth.pause().resume(); continue }
                started += open(Intent(Intent.ACTION_VIEW, Uri.parse(post(next.dataString!!, user))).addCategory(Intent.CATEGORY_BROWSABLE))
                continue
            }
            val component = next.component!!
            val running = started.lastOrNull { it.get().javaClass.name == component.className && !it.get().isFinishing }
            val onTop = next.flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 ||
                application.packageManager.getActivityInfo(component, 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE
            if (running == null || !onTop) {
                started += open(next)
                continue
            }
            // As on a phone, the running activity gets the intent (AppAuth's with the response, the login
            // screen with the result, whose token exchange is awaited).
            running.pause().newIntent(next).resume()
            if (running.get() is LoginActivity) {
                for (wait in 1..200) {
                    idle()
                    if (running.get().isFinishing || user == null) return
                    Thread.sleep(50)
                }
                return
            }
        }
    }

    /** Signs the user ("email:password") in through the login screen, as a sign-in gate starts it. */
    fun signIn(user: String) {
        play(Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(application, autoStartSignIn = true)).setup(), user)
    }

    private fun open(intent: Intent): ActivityController<out Activity> {
        val component = intent.component ?: application.packageManager.resolveActivity(intent, 0)!!.activityInfo
            .let { ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup()
    }

    /** Posts the sign-in form (or the account page's, with its further [fields]); returns the redirect to the app. */
    fun post(page: String, user: String, fields: String = ""): String {
        val (email, password) = user.split(":", limit = 2)
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write("email=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}$fields".toByteArray())
        }
        return connection.getHeaderField("Location") ?: error("Sign-in refused for $email (${connection.responseCode})")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread run, as the stand-in answers, until the condition holds (at most 10 s). */
    fun waitFor(condition: () -> Boolean) {
        for (wait in 1..200) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("Timed out; last toast: ${ShadowToast.getTextOfLatestToast()}")
    }
}
