/*
 * A temporal query whose result type is set by the kind given at construction: 0 gives an Instant,
 * 1 a LocalDate, 2 a LocalDateTime, and any other value an OffsetDateTime.
 */
package o;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class TemporalAdapter implements TemporalQuery<Object> {
    private int kind;

    public TemporalAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object queryFrom(TemporalAccessor source) {
        // Each from() throws a DateTimeException when the source lacks the needed fields; for
        // example, a LocalDate source with kind 0 has no instant.
        switch (this.kind) {
            case 0: {
                return Instant.from(source);
            }
            case 1: {
                return LocalDate.from(source);
            }
            case 2: {
                return LocalDateTime.from(source);
            }
            default: {
                return OffsetDateTime.from(source);
            }
        }
    }
}
