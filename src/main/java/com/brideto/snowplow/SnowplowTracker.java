/*
 * Abstraction over the analytics tracker covering screen views, custom self-describing events and
 * page views.
 */
package com.brideto.snowplow;

import com.snowplowanalytics.snowplow.tracker.events.PageView;

public interface SnowplowTracker {

    void trackScreenView(ScreenViewConvertible screenView);

    void trackCustomEvent(CustomEventConvertible customEvent);

    void trackPageView(PageView pageView);
}
