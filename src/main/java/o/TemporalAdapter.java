package o;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;

public final class TemporalAdapter implements TemporalConverter {
    private int kind;

    public TemporalAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(TemporalSource source) {
        switch (this.kind) {
            case 0: {
                return Instant.onNavigationEvent(source);
            }
            case 1: {
                return LocalDate.extraCallbackWithResult(source);
            }
            case 2: {
                return LocalDateTime.onNavigationEvent(source);
            }
            default: {
                return OffsetDateTime.extraCallbackWithResult(source);
            }
        }
    }
}
