package ch.bcv.melrivel.standins;

import android.app.Activity;

import common.AnalyticsService;
import common.TrackedScreen;

/**
 * Stand-in for the app's analytics tracking (the outside analytics service the screens report to):
 * it sends nothing anywhere, so screens that track can run.
 */
public final class NoTrackingAnalyticsService implements AnalyticsService, shared.AnalyticsService, o.EventTracker, o.AnalyticsService {
    @Override
    public void trackScreen(String screenName) {
    }

    @Override
    public void trackScreen(String screenName, Activity activity) {
    }

    @Override
    public void trackScreen(TrackedScreen screen) {
    }

    @Override
    public void trackAction(String action) {
    }

    @Override
    public void trackEvent(String event) {
    }

    @Override
    public void logEvent(String event) {
    }

    @Override
    public void setListener(Activity activity) {
    }

    @Override
    public void trackEvent(String event, Object screen) {
    }

    @Override
    public void trackScreenWithSuffix(String screenName) {
    }
}
