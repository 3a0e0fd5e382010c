/*
 * Exposes a start and an end as Joda-Time DateTime values.
 */
package o;

import org.joda.time.DateTime;

public interface DateInterval {
    DateTime getStartDate();

    DateTime getEndDate();
}
