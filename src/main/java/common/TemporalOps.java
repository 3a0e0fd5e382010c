package common;

/**
 * Arithmetic on TimePoint values in long amounts, with flags for time or date basis.
 */
public interface TemporalOps {

    long between(TimePoint start, TimePoint end);

    TimePoint addTo(TimePoint instance, long value);

    boolean isTimeBased();

    boolean isDateBased();
}
