/*
 * Supplies the current moment as a zoned date-time through the TimeSource interface.
 */
package o;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;

import java.time.ZonedDateTime;

import javax.inject.Inject;

public final class CurrentTimeProvider implements TimeSource {
    @Inject
    public CurrentTimeProvider(@ApplicationContext Context context) {
    }

    @Override // o.TimeSource
    public final ZonedDateTime now() {
        // Uses the system clock and the default time zone, so each call returns a fresh value.
        return ZonedDateTime.now();
    }
}
