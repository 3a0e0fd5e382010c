package o;

import java.time.temporal.TemporalAdjuster;

/**
 * java.time's TemporalAdjuster under the name TemporalSelector implements it by.
 */
public interface DayAdjuster extends TemporalAdjuster {
}
