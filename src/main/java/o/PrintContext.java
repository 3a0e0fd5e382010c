package o;

import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;

/**
 * The temporal a format prints from.
 */
final class PrintContext {
    private final TemporalAccessor temporal;

    PrintContext(TemporalAccessor temporal) {
        this.temporal = temporal;
    }

    /**
     * The field's value, or null when the temporal has no such field.
     */
    Long getValue(TemporalField field) {
        return temporal.isSupported(field) ? temporal.getLong(field) : null;
    }
}
