package o;

import java.time.temporal.IsoFields$Field;
import java.time.temporal.IsoFields$Unit;

/**
 * Exposes the ISO quarter and week-based-year fields and unit under the local DateField and
 * DateUnit types.
 */
public abstract class IsoFieldConstants {
    public static final DateField QUARTER_OF_YEAR = IsoFields$Field.QUARTER_OF_YEAR;
    public static final DateField WEEK_BASED_YEAR = IsoFields$Field.WEEK_BASED_YEAR;
    public static final DateUnit WEEK_BASED_YEARS = IsoFields$Unit.WEEK_BASED_YEARS;
    public static final DateField WEEK_OF_WEEK_BASED_YEAR = IsoFields$Field.WEEK_OF_WEEK_BASED_YEAR;
}
