/*
 * Gives every screen that extends it the same helpers and ties them to the activity lifecycle.
 * onCreate and onNewIntent start a push session from the launching intent. onStart and onStop pair
 * EventBus registration, so network events reach only started screens, and onDestroy dismisses any
 * loading dialog left open. BaseActivityProtocol names the subset that controllers may call. The
 * notification-permission launcher is registered while the activity is being constructed and
 * answers through a one-shot callback field.
 */
package com.brideto.activities

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.brideto.BVAApplication
import com.brideto.analytics.AnalyticsEventConvertible
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.PushManager
import com.brideto.app.BVADefines
import com.brideto.blueconic.BlueConicTrackerImpl
import com.brideto.events.NetworkConnectedEvent
import com.brideto.events.NetworkDisconnectedEvent
import com.brideto.factory.HandlerFactory
import com.brideto.fcm.PushEvent
import com.brideto.fragments.UserNotificationDialogFragment
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.managers.MessageManager
import com.brideto.managers.MessageManagerImpl
import com.brideto.model.UserNotifications
import com.brideto.network.APIError
import com.brideto.network.ErrorKind
import com.brideto.network.UICallback
import com.brideto.notifications.NotificationPermissionHelper
import com.brideto.notifications.NotificationPermissionHelperImpl
import com.brideto.snowplow.CustomEventConvertible
import com.brideto.snowplow.ScreenViewConvertible
import com.brideto.snowplow.SnowplowTrackerImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's screens: toolbar buttons, messages, keyboard, loading dialog, tracking, push
 * registration, notification permission and network events (EventBus, between onStart and onStop).
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * What controllers may ask of their screen. A screen implementing a controller's listener gets
     * these members from BaseActivity (Kotlin does not let a class implement its own nested
     * interface).
     */
    interface BaseActivityProtocol {
        fun showMessage(type: MessageManager.MessageType, message: String?)
        fun showMessage(error: APIError)
        fun showLoadingDialog()
        fun showLoadingDialog(cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?)
        fun dismissLoadingDialog()
        fun trackEvent(event: AnalyticsEventConvertible)
        fun trackEvent(event: CustomEventConvertible)
        fun startActivityWithIntent(intent: Intent)
        fun startActivityWithIntent(intent: Intent, requestCode: Int)
        fun finishActivity(resultCode: Int, resultIntent: Intent?)
        fun finishWithAnimation()
    }

    /**
     * Both values are shared objects rather than per-screen instances, so state such as
     * didDenyPermissions is shared by all screens.
     */
    val analyticsManager: AnalyticsManager = AnalyticsManagerImpl
    val notificationPermissionHelper: NotificationPermissionHelper = NotificationPermissionHelperImpl

    /**
     * MessageManagerImpl is created on first use rather than while the activity is still being
     * constructed.
     */
    private val messageManager: MessageManager by lazy { MessageManagerImpl(this) }
    /**
     * At most one dialog is tracked, so a second showLoadingDialog replaces the first rather than
     * stacking on it.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Holds the caller's callback only from launch until the result arrives; it is cleared after
     * use so it fires once.
     */
    private var notificationPermissionCallback: ((Boolean) -> Unit)? = null

    /**
     * AndroidX requires registerForActivityResult before the activity reaches STARTED, hence a
     * property initializer instead of a call inside requestNotificationPermissions.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) notificationPermissionHelper.didDenyPermissions = true
            notificationPermissionCallback?.invoke(granted)
            notificationPermissionCallback = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onNewIntent repeats this for an existing instance that receives a new notification
        // intent.
        registerPush(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        registerPush(intent)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, because EventBus throws when the same subscriber
        // registers twice; the two @Subscribe methods below also keep it from throwing for having
        // no subscriber methods.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive its activity.
        dismissLoadingDialog()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up or close button arrives as android.R.id.home and finishes with the
        // slide animation instead of default up navigation.
        if (item.itemId == android.R.id.home) {
            finishWithAnimation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Toolbar

    fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun showCloseButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Same up button as showBackButton but with the system close icon; both end up in
        // onOptionsItemSelected.
        supportActionBar?.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
    }

    /**
     * Call before super.onCreate.
     */
    fun enableTransitionAnimations() {
        // requestFeature throws once content has been added to the window, which is why it must
        // run before super.onCreate.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
    }

    // Navigation

    fun startActivityWithIntent(intent: Intent) {
        startActivity(intent)
    }

    @Suppress("DEPRECATION")
    fun startActivityWithIntent(intent: Intent, requestCode: Int) {
        // Results come back through the deprecated onActivityResult with this request code.
        startActivityForResult(intent, requestCode)
    }

    fun finishActivity(resultCode: Int, resultIntent: Intent?) {
        // The result is set before finishing so the calling screen receives it.
        setResult(resultCode, resultIntent)
        finishWithAnimation()
    }

    @Suppress("DEPRECATION")
    open fun finishWithAnimation() {
        finish()
        // Called right after finish so the exit slides left-in and right-out instead of using the
        // theme's default transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    // Messages

    fun showMessage(type: MessageManager.MessageType, message: String?) {
        // A null message shows nothing; the text is passed as the message's title.
        message?.let { messageManager.showMessage(title = it, type = type) }
    }

    fun showMessage(error: APIError) {
        // Network errors take precedence, then the server's user message, then a generic server
        // error; for example, a NETWORK error that carries a userMessage still shows the
        // unreachable message.
        when {
            error.kind == ErrorKind.NETWORK -> messageManager.showNetworkUnreachableMessage()
            error.userMessage != null -> showMessage(MessageManager.MessageType.ERROR, error.userMessage)
            else -> messageManager.showGeneralServerErrorMessage()
        }
    }

    // Loading dialog

    fun showLoadingDialog() {
        // Defaults to a dialog the user cannot cancel, with no cancel listener.
        showLoadingDialog(false, null)
    }

    fun showLoadingDialog(cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) {
        dismissLoadingDialog()
        // show() returns the dialog so dismissLoadingDialog can close this exact instance later.
        loadingDialog = AlertDialog.Builder(this)
            .setView(ProgressBar(this))
            .setCancelable(cancelable)
            .setOnCancelListener(cancelListener)
            .show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    // Keyboard

    fun hideKeyboard() {
        // Without a focused view there is no window token, so nothing happens.
        currentFocus?.let { hideKeyboard(it) }
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus comes first so the input method attaches to this view; SHOW_IMPLICIT is a request
        // the input method may ignore.
        view.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // Tracking

    fun trackScreen(screenView: ScreenViewConvertible) {
        // Snowplow is skipped when its instance is null, while BlueConic always receives the
        // screen name.
        SnowplowTrackerImpl.getInstance()?.trackScreenView(screenView)
        BlueConicTrackerImpl.instance.trackScreen(screenView.name, this)
    }

    fun trackEvent(event: AnalyticsEventConvertible) {
        // Logged through the Application's FirebaseAnalytics instance, which
        // BVAApplication.onCreate sets.
        BVAApplication.getApplication().firebaseAnalyticsInstance.logEvent(event.name, event.params)
    }

    fun trackEvent(event: CustomEventConvertible) {
        // Custom events go only to Snowplow and are dropped when its instance is null.
        SnowplowTrackerImpl.getInstance()?.trackCustomEvent(event)
    }

    // Push and notifications

    /**
     * Starts a push session when the screen was opened from a notification.
     */
    protected open fun registerPush(intent: Intent) {
        // getSerializableExtra(String) is deprecated from API 33; the safe cast turns a missing or
        // differently typed extra into a no-op.
        @Suppress("DEPRECATION")
        (intent.getSerializableExtra(BVADefines.EXTRA_PUSH_EVENT) as? PushEvent)?.let {
            PushManager.registerPush(it)
        }
    }

    /**
     * Shows the most important notification of the signed-in user, if any.
     */
    fun retrieveNotifications() {
        // Asks in the app's resources language, so the notification text matches the UI.
        HandlerFactory.createUserProfileService().retrieveNotifications(
            LocaleProviderImpl.getResourcesLanguage(),
            object : UICallback<UserNotifications> {
                override fun onSuccess(result: UserNotifications?) {
                    // A null result, or one with no most important notification, shows nothing.
                    val notification = result?.getMostImportantNotification() ?: return
                    UserNotificationDialogFragment.showNotification(supportFragmentManager, notification)
                }

                override fun onFailure(error: APIError) {
                    // Nothing to show
                }
            })
    }

    /**
     * Asks for the notification permission (API 33+); below that it counts as granted.
     */
    fun requestNotificationPermissions(callback: (granted: Boolean) -> Unit) {
        // POST_NOTIFICATIONS is not a runtime permission below API 33, so the callback gets true
        // at once and the launcher is not used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback(true)
            return
        }
        // A second request before the result arrives replaces this callback, so only the latest
        // caller is told the outcome.
        notificationPermissionCallback = callback
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    // Network

    open fun onNetworkConnected() {}

    /**
     * ThreadMode.MAIN delivers on the main thread, so these handlers can touch UI whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkConnectedEvent(event: NetworkConnectedEvent) {
        // The unreachable message is cleared before the subclass hook runs.
        messageManager.hideMessage()
        onNetworkConnected()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkDisconnectedEvent(event: NetworkDisconnectedEvent) {
        messageManager.showNetworkUnreachableMessage()
    }
}
