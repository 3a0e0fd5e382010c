package common;

/**
 * Screen reports made on behalf of a screen that has no analytics path of its own.
 */
public final class AnalyticsTracking {
    private AnalyticsTracking() {
    }

    public static void trackScreen(AnalyticsService analyticsService, String screenName) {
        analyticsService.trackScreen(screenName);
    }
}
