/*
 * Keeps an in-memory set of favorited lot ids for the signed-in user and passes favorite changes
 * to registered listeners. refreshLots replaces the set from the server. setLotFavorite sends one
 * change and updates the set only once the server accepts it. A HighestBidEvent from the event bus
 * marks a lot as favorite locally. Each accepted change is also reported to Snowplow, BlueConic
 * and Firebase and triggers a widget refresh, and getInstance lazily builds one shared instance
 * from application-wide dependencies.
 */
package com.brideto.managers;

import android.app.Activity;

import com.brideto.BVAApplication;
import com.brideto.analytics.AnalyticsEvent;
import com.brideto.analytics.AnalyticsEventFactory;
import com.brideto.analytics.PushManager;
import com.brideto.blueconic.BlueConicTracker;
import com.brideto.blueconic.BlueConicTrackerImpl;
import com.brideto.blueconic.events.CustomEvent;
import com.brideto.blueconic.events.EventFactory;
import com.brideto.events.HighestBidEvent;
import com.brideto.factory.HandlerFactory;
import com.brideto.handlers.MyLotsService;
import com.brideto.handlers.ReverseLotService;
import com.brideto.login.LoginActivity;
import com.brideto.lotdetail.model.AuctionPermission;
import com.brideto.lotdetail.model.ReverseBidInfo;
import com.brideto.lotdetail.model.UserLot;
import com.brideto.model.interfaces.LotRepresentable;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;
import com.brideto.notifications.ScheduledNotificationManagerImpl;
import com.brideto.notifications.ScheduledNotificationType;
import com.brideto.preferences.LoginPreferences;
import com.brideto.providers.TopActivityProvider;
import com.brideto.rxjava.AppSchedulerProvider;
import com.brideto.rxjava.SchedulerProvider;
import com.brideto.snowplow.CustomEventConvertible;
import com.brideto.snowplow.CustomEventFactory;
import com.brideto.snowplow.SnowplowTracker;
import com.brideto.snowplow.SnowplowTrackerImpl;
import com.brideto.widget.WidgetManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotManagerImpl implements LotManager {

    /**
     * Volatile so that the double-checked lock in setupSharedInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile LotManagerImpl sharedInstance;

    private final MyLotsService myLotsService;
    private final PushManager pushManager;
    private final FirebaseAnalytics firebaseAnalytics;
    private final SnowplowTracker snowplowTracker;
    private final BlueConicTracker blueConicTracker;
    private final LoginPreferences loginPreferences;
    private final TopActivityProvider topActivityProvider;
    private final EventBus eventBus;
    private final ReverseLotService reverseLotService;
    private final SchedulerProvider schedulerProvider;

    /**
     * Local cache that isLotFavorite reads. It starts empty, so every lookup is false until
     * refreshLots or a successful setLotFavorite fills it.
     */
    private final Set<Integer> favoriteLotIds = new HashSet<>();
    /**
     * Listeners are held until removeListener is called. Adding the same object twice makes it
     * hear each change twice, and it then needs two removals.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public LotManagerImpl(
            MyLotsService myLotsService,
            PushManager pushManager,
            FirebaseAnalytics firebaseAnalytics,
            SnowplowTracker snowplowTracker,
            BlueConicTracker blueConicTracker,
            LoginPreferences loginPreferences,
            TopActivityProvider topActivityProvider,
            EventBus eventBus,
            ReverseLotService reverseLotService,
            SchedulerProvider schedulerProvider
    ) {
        this.myLotsService = myLotsService;
        this.pushManager = pushManager;
        this.firebaseAnalytics = firebaseAnalytics;
        this.snowplowTracker = snowplowTracker;
        this.blueConicTracker = blueConicTracker;
        this.loginPreferences = loginPreferences;
        this.topActivityProvider = topActivityProvider;
        this.eventBus = eventBus;
        this.reverseLotService = reverseLotService;
        this.schedulerProvider = schedulerProvider;

        // Registering here means every constructed instance, not just the shared one, receives
        // HighestBidEvent from the bus.
        eventBus.register(this);
    }

    /**
     * The first call builds the shared instance, so the application object and its analytics and
     * lifecycle fields must already be set up.
     */
    public static LotManager getInstance() {
        setupSharedInstance();
        return sharedInstance;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void refreshLots() {
        // Signed-out users have no favorites to fetch, so the cache is left as it was.
        if (!loginPreferences.isUserSignedIn()) {
            return;
        }

        myLotsService.retrieveFavorites(new UICallback<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> response) {
                // A null body keeps the previous set, and failures are ignored, so only a
                // successful non-null response replaces the cache. An empty list clears it.
                if (response == null) {
                    return;
                }

                favoriteLotIds.clear();
                favoriteLotIds.addAll(response);
            }

            @Override
            public void onFailure(APIError error) {
            }
        });
    }

    @Override
    public void setLotFavorite(LotRepresentable lot, boolean pushFavorite, UserLot bidData, AuctionPermission auctionPermission) {
        setLotFavorite(lot, pushFavorite, bidData, auctionPermission, null);
    }

    @Override
    public void setLotFavorite(final LotRepresentable lot, final boolean pushFavorite, final UserLot bidData, final AuctionPermission auctionPermission, final Listener favoriteChangedListener) {
        // A null lot is a no-op, with no request and no listener callback.
        if (lot == null) {
            return;
        }

        // When the user is signed out, login opens instead of the change being sent, and neither
        // the registered listeners nor favoriteChangedListener hear anything.
        if (!loginPreferences.isUserSignedIn()) {
            startLogin();
            return;
        }

        final int lotId = lot.getId();
        myLotsService.setFavorite(lotId, pushFavorite, new UICallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // The cache changes only after the server accepts the request, so a rejected
                // request leaves it untouched.
                if (pushFavorite) {
                    favoriteLotIds.add(lotId);
                    ScheduledNotificationManagerImpl.INSTANCE.cancelNotifications(ScheduledNotificationType.COMPLETE_REGISTRATION);
                } else {
                    favoriteLotIds.remove(lotId);
                }

                // Order on success is analytics, then registered listeners, then widgets, then the
                // per-call listener. If favoriteChangedListener is also registered, it hears the
                // change twice.
                logEvents(lot, bidData, auctionPermission, pushFavorite);
                notifyListeners(lot, pushFavorite);

                WidgetManager.INSTANCE.updateWidgets();

                if (favoriteChangedListener != null) {
                    favoriteChangedListener.onFavoriteChanged(lot, pushFavorite);
                }
            }

            @Override
            public void onFailure(APIError error) {
                // On failure, both the registered listeners and the per-call listener get the
                // opposite of the requested value, while the cache is not touched. For example, a
                // failed add (pushFavorite true) is reported as false.
                notifyListeners(lot, !pushFavorite);
                if (favoriteChangedListener != null) {
                    favoriteChangedListener.onFavoriteChanged(lot, !pushFavorite);
                }
            }
        });
    }

    @Override
    public boolean isLotFavorite(LotRepresentable lot) {
        // A null lot is never a favorite. The answer comes from the cache alone and makes no
        // request.
        return lot != null && favoriteLotIds.contains(lot.getId());
    }

    @Override
    public Disposable retrieveReverseBidInfo(LotRepresentable lot, DisposableSingleObserver<ReverseBidInfo> singleObserver) {
        // The lot must be non-null, since its id is read right away. The request runs on the io
        // scheduler and results arrive on the ui scheduler. subscribeWith returns the observer
        // that was passed in, so the caller disposes that same object to cancel.
        return reverseLotService.retrieveReverseBidInfo(lot.getId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribeWith(singleObserver);
    }

    private static void setupSharedInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (sharedInstance == null) {
            synchronized (LotManagerImpl.class) {
                if (sharedInstance == null) {
                    MyLotsService myLotsService = HandlerFactory.createMyLotsService();
                    PushManager pushManager = PushManager.INSTANCE;
                    FirebaseAnalytics firebaseAnalytics = BVAApplication.getApplication().firebaseAnalyticsInstance;
                    SnowplowTracker snowplowTracker = SnowplowTrackerImpl.getInstance();
                    BlueConicTracker blueConicTracker = BlueConicTrackerImpl.Companion.getInstance();
                    LoginPreferences loginPreferences = HandlerFactory.createLoginPreferences(BVAApplication.getAppContext());
                    TopActivityProvider topActivityProvider = BVAApplication.getApplication().lifecycleManager;
                    EventBus eventBus = EventBus.getDefault();
                    ReverseLotService reverseLotService = HandlerFactory.createReverseLotService();
                    SchedulerProvider schedulerProvider = new AppSchedulerProvider();

                    sharedInstance = new LotManagerImpl(
                            myLotsService,
                            pushManager,
                            firebaseAnalytics,
                            snowplowTracker,
                            blueConicTracker,
                            loginPreferences,
                            topActivityProvider,
                            eventBus,
                            reverseLotService,
                            schedulerProvider
                    );
                }
            }
        }
    }

    /**
     * The loop walks the live list, so a listener must not add or remove listeners from inside
     * onFavoriteChanged.
     */
    private void notifyListeners(LotRepresentable lot, boolean favorite) {
        // first notify listeners
        for (Listener listener : listeners) {
            listener.onFavoriteChanged(lot, favorite);
        }
        // FavoriteEvent carries the lot-detail Lot, which no LotRepresentable is, so nothing is
        // posted on the event bus.
    }

    private void startLogin() {
        Activity topActivity = topActivityProvider.getTopActivity();
        // With no activity in front, the login request is dropped silently.
        if (topActivity == null) {
            return;
        }

        topActivity.startActivity(LoginActivity.Companion.newInstance(topActivity, false, false));
    }

    private void logEvents(LotRepresentable lot, UserLot userLot, AuctionPermission auctionPermission, boolean favorite) {
        CustomEvent customEvent;
        CustomEventConvertible event;
        AnalyticsEvent analyticsEvent;

        // The Snowplow event is built first because the BlueConic event reuses its custom
        // contexts.
        if (favorite) {
            event = CustomEventFactory.newAddFavorite(loginPreferences.getBidderId(), lot, userLot, auctionPermission);
            customEvent = EventFactory.Companion.newAddFavorite(lot, event.getCustomContexts());
            analyticsEvent = AnalyticsEventFactory.newSetFavorite(lot);
        } else {
            event = CustomEventFactory.newRemoveFavorite(loginPreferences.getBidderId(), lot, userLot, auctionPermission);
            customEvent = EventFactory.Companion.newRemoveFavorite(lot, event.getCustomContexts());
            analyticsEvent = AnalyticsEventFactory.newRemoveFavorite(lot);
        }

        snowplowTracker.trackCustomEvent(event);
        blueConicTracker.trackEvent(customEvent);

        // Push data, when present, is merged into the Firebase event's params before logging and
        // overrides any params with the same keys.
        if (pushManager.getPushData() != null) {
            analyticsEvent.getParams().putAll(pushManager.getPushData());
        }

        firebaseAnalytics.logEvent(analyticsEvent.name(), analyticsEvent.getParams());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HighestBidEvent event) {
        LotRepresentable lot = event.getLot();

        // mark the lot as favorite
        favoriteLotIds.add(lot.getId());
        notifyListeners(lot, true);
    }
}
