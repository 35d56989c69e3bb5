/*
 * Sets up process-wide state once, when the app process starts. It keeps the instance and its
 * application context in static fields, so code without a Context can reach them, and it installs
 * a crash handler that is given the previous one. onCreate hooks LifecycleManager into activity
 * callbacks and adds several observers to the process lifecycle, so they follow foreground and
 * background changes for as long as the process runs. A default-network callback receives the
 * default EventBus, the same bus BaseActivity subscribes to. Sign-in loading and scheduled
 * notifications come last, after Firebase is initialized.
 */
package com.brideto;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brideto.analytics.AnalyticsManagerImpl;
import com.brideto.analytics.PushManager;
import com.brideto.app.CustomUncaughtExceptionHandler;
import com.brideto.app.LokaliseLogger;
import com.brideto.blueconic.BlueConicTrackerImpl;
import com.brideto.helpers.AppLifecycleObserver;
import com.brideto.lots.repository.LotsPubSubImpl;
import com.brideto.managers.ConnectivityObserver;
import com.brideto.managers.LifecycleManager;
import com.brideto.managers.RemoteConfigManagerImpl;
import com.brideto.multicurrency.ExchangeRateLifecycleObserver;
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lokalise.sdk.Lokalise;

import org.greenrobot.eventbus.EventBus;

public class BVAApplication extends Application {

    /**
     * Both statics stay null until onCreate assigns them, so static callers must not run before
     * the Application is created.
     */
    public static BVAApplication application;
    public static Context context;

    public final LifecycleManager lifecycleManager = new LifecycleManager();
    public FirebaseAnalytics firebaseAnalyticsInstance;

    /**
     * Starts true and only the package-private setter changes it.
     */
    private boolean appStartingUp = true;

    public static BVAApplication getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = getApplicationContext();

        // The current default handler is passed into CustomUncaughtExceptionHandler before being
        // replaced, so the new handler can still reach it.
        Thread.setDefaultUncaughtExceptionHandler(
                new CustomUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
        registerActivityLifecycleCallbacks(lifecycleManager);

        // The default FirebaseApp must exist before FirebaseAnalytics.getInstance is called, hence
        // this order.
        FirebaseApp.initializeApp(this);
        firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(this);
        Lokalise.addCallback(LokaliseLogger.INSTANCE);

        // Observers on the process lifecycle see the app as a whole move to and from the
        // foreground, not individual activities.
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.addObserver(new AppLifecycleObserver(AnalyticsManagerImpl.INSTANCE, lifecycleManager));
        lifecycle.addObserver(new nl.alsazo.benu.application.lifecycle.AppLifecycleObserver(
                BlueConicTrackerImpl.Companion.getInstance(), RemoteConfigManagerImpl.INSTANCE));
        lifecycle.addObserver(PushManager.INSTANCE);
        lifecycle.addObserver(new ExchangeRateLifecycleObserver(MultiCurrencyRepositoryImpl.INSTANCE));
        lifecycle.addObserver(LotsPubSubImpl.INSTANCE);

        // registerDefaultNetworkCallback needs API 24 and the ACCESS_NETWORK_STATE permission; the
        // callback is not unregistered here, so it lives as long as the process.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityObserver(this, EventBus.getDefault()));

        BVAApplication_extensionsKt.loadSignIn(this);
        BVAApplication_extensionsKt.initScheduledNotifications(this);
    }

    public boolean isAppStartingUp() {
        return appStartingUp;
    }

    void setAppStartingUp(boolean appStartingUp) {
        this.appStartingUp = appStartingUp;
    }
}
