package o

import javax.inject.Inject

/**
 * Injected into FirebaseAnalyticsTracker so the metrics set-up exists before the first event;
 * the tracker calls none of its members.
 */
class MetricsInitializer @Inject constructor()
