package o;

import j$.time.ZonedDateTime;

/**
 * Timestamps are j$.time ZonedDateTime values, so they always carry a time zone.
 */
public interface TimestampProvider{

    ZonedDateTime getTimestamp();

}
