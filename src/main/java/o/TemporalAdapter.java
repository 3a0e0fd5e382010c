package o;

import j$.time.Instant;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.OffsetDateTime;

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
