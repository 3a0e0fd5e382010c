package common;

import java.time.temporal.Temporal;

/**
 * Arithmetic on Temporal values in long amounts, with flags for time or date basis.
 */
public interface TemporalOps {

    long between(Temporal start, Temporal end);

    Temporal addTo(Temporal instance, long value);

    boolean isTimeBased();

    boolean isDateBased();
}
