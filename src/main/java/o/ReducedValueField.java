/*
 * Prints and parses a date field using only its low-order digits relative to a base value, which
 * comes from a base date when one is given. Printing keeps the last digits of values inside the
 * base range. Parsing expands short input back to a full value at or above the base, and with a
 * base date it also registers a callback on the parse context.
 */
package o;

import java.time.LocalDate;
import java.time.chrono.IsoChronology;

import java.util.ArrayList;
import java.util.Objects;

final class ReducedValueField extends NumberField {
    static final LocalDate BASE_DATE = LocalDate.of(2000, 1, 1);
    private final int baseValue;
    private final DateValue baseDate;

    private ReducedValueField(DateTimeField field, int i, int i2, int i3, DateValue baseDate, int i4) {
        super(field, i, i2, 4, i4);
        baseValue = i3;
        this.baseDate = baseDate;
    }

    ReducedValueField(DateTimeField field, LocalDate localDate) {
        // Both public constructors use a width of two digits and take the base from the given
        // date.
        this(field, 2, 2, 0, localDate, 0);
    }

    ReducedValueField(DateTimeField field, LocalDate localDate, byte b) {
        this(field, 2, 2, 0, localDate, 0);
    }

    @Override
    final NumberField withSubsequentWidth(int i) {
        return new ReducedValueField(field, minWidth, maxWidth, baseValue, baseDate, subsequentWidth + i);
    }

    @Override
    final long getValue(PrintContext printContext, long j) {
        long abs = Math.abs(j);
        DateValue date = baseDate;
        int i = baseValue;
        if (date != null) {
            TemporalSource temporal = printContext.temporal;
            Objects.requireNonNull(temporal, "temporal");
            if ((CalendarSystem) temporal.query(Queries.chronology()) == null) {
                IsoChronology isoChronology = IsoChronology.INSTANCE;
            }
            // With a base date, the base is that date's value for this field, replacing baseValue.
            i = LocalDate.from(date).get(field);
        }
        long j2 = (long) i;
        // Values from the base up to the base plus 10^minWidth keep minWidth digits; other values
        // keep maxWidth digits. For example, base 2000 with width 2 prints 2024 as 24.
        return (j < j2 || j >= NumberField.POWERS_OF_TEN[minWidth] + j2) ? abs % NumberField.POWERS_OF_TEN[maxWidth] : abs % NumberField.POWERS_OF_TEN[minWidth];
    }

    @Override
    final boolean isFixedWidth(ParseContext context) {
        if (!context.strict) {
            return false;
        }
        return super.isFixedWidth(context);
    }

    @Override
    final int setValue(ParseContext context, long j, int i, int i2) {
        int i3;
        DateValue date = baseDate;
        if (date == null) {
            i3 = baseValue;
        } else {
            context.currentParsed();
            int i4 = LocalDate.from(date).get(field);
            ReducedValueCallback callback = new ReducedValueCallback(this, context, j, i, i2);
            // The callback list is created on first use and is shared by every field that
            // registers on this context.
            if (context.callbacks == null) {
                context.callbacks = new ArrayList<>();
            }
            context.callbacks.add(callback);
            i3 = i4;
        }
        int i5 = minWidth;
        // Only non-negative input of exactly minWidth digits is expanded. Longer input is stored
        // as parsed.
        if (i2 - i == i5 && j >= 0) {
            long j2 = NumberField.POWERS_OF_TEN[i5];
            long j3 = ((long) i3) - (((long) i3) % j2);
            // The digits are placed in the base's block of 10^minWidth and moved up one block if
            // the result falls below the base. For example, base 1950 with width 2 turns "24" into
            // 1924, which then becomes 2024.
            j = ((long) i3) > 0 ? j3 + j : j3 - j;
            if (j < ((long) i3)) {
                j += j2;
            }
        }
        return context.setParsedField(field, j, i, i2);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReducedValue(");
        sb.append(field);
        sb.append(",");
        sb.append(minWidth);
        sb.append(",");
        sb.append(maxWidth);
        sb.append(",");
        Object value = baseDate;
        if (value == null) {
            value = Integer.valueOf(baseValue);
        }
        sb.append(value);
        sb.append(")");
        return sb.toString();
    }

    @Override
    final NumberField withFixedWidth() {
        // A subsequent width of -1 marks the fixed-width form, so an instance already in that form
        // is returned as is.
        if (subsequentWidth == -1) {
            return this;
        }
        return new ReducedValueField(field, minWidth, maxWidth, baseValue, baseDate, -1);
    }
}
