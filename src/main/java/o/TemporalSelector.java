/*
 * Acts as a day-of-week adjuster or as one of several temporal queries, chosen by the int mode.
 * adjustInto reads the mode as an ISO day of week, 1 for Monday through 7 for Sunday. queryFrom
 * reads it as a selector from 0 to 5, and any other value means local time.
 */
package o;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import java.time.temporal.TemporalUnit;

public final class TemporalSelector implements TemporalAdjuster, TemporalQuery<Object> {
    private int mode;

    public TemporalSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final Temporal adjustInto(Temporal temporal) {
        int i = this.mode;
        int i2 = temporal.get(ChronoField.DAY_OF_WEEK);
        // moves forward to the requested day of week unless it is already that day
        if (i2 != i) {
            // Moves forward to the next matching day. With mode 1 on a Wednesday (3), the
            // difference is 2, so 7 - 2 = 5 days are added to reach Monday. With mode 5 on a
            // Tuesday (2), the difference is -3, so 3 days are added to reach Friday.
            i2 -= i;
            temporal = temporal.plus(i2 >= 0 ? (long) (7 - i2) : (long) (-i2), ChronoUnit.DAYS);
        }
        return temporal;
    }

    @Override
    public final Object queryFrom(TemporalAccessor temporal) {
        TemporalAccessor temporalAccessor = temporal;
        Object obj = null;
        switch (this.mode) {
            // Strict zone query: a zone with only an offset gives null here.
            case 0:
                return (ZoneId) temporalAccessor.query(TemporalQueries.zoneId());
            case 1:
                return (LocalDate) temporalAccessor.query(TemporalQueries.localDate());
            case 2:
                return (TemporalUnit) temporalAccessor.query(TemporalQueries.precision());
            case 3:
                // Null when the temporal has no offset field.
                if (temporalAccessor.isSupported(ChronoField.OFFSET_SECONDS)) {
                    return ZoneOffset.ofTotalSeconds(temporalAccessor.get(ChronoField.OFFSET_SECONDS));
                }
                return obj;
            case 4:
                // Tries the strict zone id first, then the wider zone query, which also accepts an
                // offset.
                ZoneId zoneId = (ZoneId) temporalAccessor.query(TemporalQueries.zoneId());
                return zoneId != null ? zoneId : (ZoneId) temporalAccessor.query(TemporalQueries.zone());
            case 5:
                // Rebuilds a date from the epoch-day field, or gives null when that field is
                // missing.
                if (temporalAccessor.isSupported(ChronoField.EPOCH_DAY)) {
                    return LocalDate.ofEpochDay(temporalAccessor.getLong(ChronoField.EPOCH_DAY));
                }
                return obj;
            default:
                // Every mode outside 0 to 5 lands here and reads the time from nano-of-day.
                if (temporalAccessor.isSupported(ChronoField.NANO_OF_DAY)) {
                    return LocalTime.ofNanoOfDay(temporalAccessor.getLong(ChronoField.NANO_OF_DAY));
                }
                return obj;
        }
    }
}
