package o;

import java.time.temporal.IsoFields;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalUnit;

/**
 * Exposes the ISO quarter and week-based-year fields and unit under java.time's TemporalField and
 * TemporalUnit types.
 */
public abstract class IsoFieldConstants {
    public static final TemporalField QUARTER_OF_YEAR = IsoFields.QUARTER_OF_YEAR;
    public static final TemporalField WEEK_BASED_YEAR = IsoFields.WEEK_BASED_YEAR;
    public static final TemporalUnit WEEK_BASED_YEARS = IsoFields.WEEK_BASED_YEARS;
    public static final TemporalField WEEK_OF_WEEK_BASED_YEAR = IsoFields.WEEK_OF_WEEK_BASED_YEAR;
}
