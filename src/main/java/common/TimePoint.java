package common;

import java.time.temporal.Temporal;

/**
 * java.time's Temporal under the name TemporalOps uses.
 */
public interface TimePoint extends Temporal {
}
