/*
 * Default method that converts a LocalDateTime to seconds since the epoch at a given offset; it
 * casts this to LocalDateTime and fails for any other implementer.
 */
package o;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;

import java.util.Objects;

public interface LocalDateTimeEpoch extends TemporalAccess, TemporalAdjust, Comparable {
    default long toEpochSecond(ZoneOffset offset) {
        Objects.requireNonNull(offset, "offset");
        LocalDateTime dateTime = (LocalDateTime) this;
        long epochDay = dateTime.date.toEpochDay() * 86400L;
        LocalTime localTime = dateTime.time;
        byte hour = localTime.hour;
        // Example: epoch day 1 at 01:00:00 with offset +3600 gives 86400 + 3600 - 3600 = 86400.
        return epochDay + (localTime.minute * 60 + hour * 3600 + localTime.second) - offset.totalSeconds;
    }
}
