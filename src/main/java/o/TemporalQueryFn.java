package o;

import java.time.temporal.TemporalQuery;

/**
 * java.time's TemporalQuery under the name TemporalSelector implements it by.
 */
public interface TemporalQueryFn extends TemporalQuery<Object> {
}
