package o;

import java.time.ZonedDateTime;

/**
 * Timestamps are java.time ZonedDateTime values, so they always carry a time zone.
 */
public interface TimestampProvider{

    ZonedDateTime getTimestamp();

}
