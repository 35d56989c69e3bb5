/*
 * Lazily builds one shared Snowplow tracker and turns this package's screen, event and context
 * types into Snowplow events. getInstance creates the instance once, under double-checked locking
 * on a volatile field, from the application context and the stored bidder id. The constructor
 * wires an Emitter, a Subject and a Tracker with mobile, session and lifecycle tracking. Each
 * track method converts its argument and passes it to that one tracker.
 */
package com.brideto.snowplow;

import android.content.Context;

import com.brideto.BVAApplication;
import com.brideto.R;
import com.brideto.network.Gateways;
import com.brideto.preferences.LoginPreferences;
import com.brideto.providers.CredentialProvider;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity;
import com.snowplowanalytics.snowplow.tracker.events.PageView;
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing;
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel;

import java.util.ArrayList;
import java.util.List;

public class SnowplowTrackerImpl implements SnowplowTracker, RequestCallback {

    private static final boolean DEBUG_MODE_TRACKING = true;
    private static final LogLevel LOG_LEVEL = LogLevel.OFF;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SnowplowTrackerImpl sharedInstance;

    private final Tracker tracker;


    public static SnowplowTrackerImpl getInstance() {
        if (sharedInstance == null) {
            synchronized (SnowplowTrackerImpl.class) {
                if (sharedInstance == null) {
                    Context context = BVAApplication.getAppContext();
                    // Returns null without caching while there is no application context, so a
                    // later call retries; callers must handle null.
                    if (context == null) {
                        return null;
                    }
                    // The Emitter takes the collector without its scheme and adds https itself.
                    String url = Gateways.Companion.address("https://collector.analytics.example").replaceFirst("^https://", "");
                    CredentialProvider credentialProvider = LoginPreferences.INSTANCE;
                    sharedInstance = new SnowplowTrackerImpl(context, url, credentialProvider);
                }
            }
        }
        return sharedInstance;
    }

    private SnowplowTrackerImpl(Context context, String collectorUrl, CredentialProvider credentialProvider) {
        Tracker.TrackerBuilder trackerBuilder;

        // Events are sent over HTTPS as GET requests, and this object receives the outcome
        // callbacks.
        Emitter emitter = new Emitter.EmitterBuilder(collectorUrl, context)
                .security(RequestSecurity.HTTPS)
                .method(HttpMethod.GET)
                .callback(this)
                .build();

        Subject subject = new Subject.SubjectBuilder()
                .context(context)
                .build();

        // The bidder id is read once here. Nothing in this class sets a user id on the Subject
        // after construction, e.g. after a later login.
        String clientNumber = credentialProvider.getBidderId();
        if (clientNumber != null) {
            subject.setUserId(clientNumber);
        }

        // The namespace "Android" and the app name string resource identify this tracker in each
        // event.
        trackerBuilder = new Tracker.TrackerBuilder(emitter, "Android", context.getString(R.string.app_name), context);


        // Each event gains mobile and session contexts. Sessions time out after 300 seconds in the
        // foreground and 120 in the background under the builder's default time unit, and
        // lifecycle events report foreground and background changes.
        trackerBuilder
                .subject(subject)
                .level(LOG_LEVEL)
                .mobileContext(true)
                .sessionContext(true)
                .foregroundTimeout(5*60L)
                .backgroundTimeout(2*60L)
                .lifecycleEvents(true);

        tracker = Tracker.init(trackerBuilder.build());
    }

    /**
     * Only the name is sent, so LOT_DETAIL produces a screen view named "Product Detail".
     */
    public void trackScreenView(ScreenViewConvertible screenView) {
        com.snowplowanalytics.snowplow.tracker.events.ScreenView view = com.snowplowanalytics.snowplow.tracker.events.ScreenView.builder()
                .name(screenView.getName())
                .build();
        tracker.track(view);
    }

    public void trackCustomEvent(CustomEventConvertible customEvent) {
        // The event map goes under the event's schema, and each context becomes its own
        // self-describing JSON in list order. A null context list yields an empty list rather than
        // an error.
        SelfDescribingJson eventData = new SelfDescribingJson(customEvent.getSchema(), customEvent.getEventMap());
        List<SelfDescribingJson> contexts = new ArrayList<SelfDescribingJson>();

        if (customEvent.getCustomContexts() != null) {
            for (CustomContextConvertible customContext : customEvent.getCustomContexts()) {
                SelfDescribingJson actionCtx = new SelfDescribingJson(customContext.getSchema(), customContext.getContextMap());
                contexts.add(actionCtx);
            }
        }

        SelfDescribing event = SelfDescribing.builder()
                .eventData(eventData)
                .contexts(contexts)
                .build();
        tracker.track(event);
    }

    public void trackPageView(PageView pageView) {
        tracker.track(pageView);
    }

    /**
     * The Emitter reports send counts here; both callbacks ignore them.
     */
    @Override
    public void onFailure(int successCount, int failureCount) {
    }

    @Override
    public void onSuccess(int successCount) {
    }
}
