/*
 * Formats and parses an instant as a UTC timestamp of the form 1970-01-01T00:00:00Z. format reads
 * INSTANT_SECONDS and NANO_OF_SECOND from the context and splits the seconds into 10000-year
 * blocks plus a remainder. LocalDateTime prints the remainder, and the block count is spliced in
 * as extra year digits. parse reverses this: it reads date, time, fraction and 'Z' in a child
 * context, then adds the year's blocks back onto the remainder's epoch seconds.
 */
package app;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;

import java.util.Locale;
import java.util.Objects;

final class InstantFormatPart implements TemporalFormatPart {
    // Seconds are handled in blocks of 10000 years so that the printed year stays in range.
    @Override // app.TemporalFormatPart
    public final boolean format(FormatContext context, StringBuilder sb) {
        // Writes nothing and returns false when INSTANT_SECONDS is absent. A missing nano field
        // counts as 0, and LocalDateTime is always given nanos 0, so the fraction is written
        // separately below.
        int remainder;
        Number instantSeconds = context.getValue(ChronoField.INSTANT_SECONDS);
        ChronoField chronoField = ChronoField.NANO_OF_SECOND;
        Number nanoValue = context.temporal.isSupported(chronoField) ? Long.valueOf(context.temporal.getLong(chronoField)) : null;
        if (instantSeconds == null) {
            return false;
        }
        long seconds = instantSeconds.longValue();
        int nanos = chronoField.checkValidIntValue(nanoValue != null ? nanoValue.longValue() : 0);
        // -62167219200 is the epoch second of 0000-01-01T00:00Z; from there on, floor arithmetic
        // keeps the printed year in 0..9999. Example: seconds 0 gives shifted -253402300800,
        // blocks 0 and remainder 0, printed as 1970-01-01T00:00 then ':00'; year 12345 prints '+1'
        // then 2345-....
        if (seconds >= -62167219200L) {
            long shifted = (seconds - 315569520000L) + 62167219200L;
            long blocks = Math.floorDiv(shifted, 315569520000L) + 1;
            LocalDateTime dateTime = LocalDateTime.ofEpochSecond(Math.floorMod(shifted, 315569520000L) - 62167219200L, 0, ZoneOffset.UTC);
            if (blocks > 0) {
                sb.append('+');
                sb.append(blocks);
            }
            sb.append(dateTime);
            // LocalDateTime leaves out ':ss' when seconds and nanos are zero, so it is put back to
            // keep the HH:mm:ss shape.
            if (dateTime.time.second == 0) {
                sb.append(":00");
            }
        } else {
            // Before year 0, truncating division keeps the remainder's year in -10000..0, with the
            // block count at most 0.
            long shifted = seconds + 62167219200L;
            long blocks = shifted / 315569520000L;
            long rest = shifted % 315569520000L;
            LocalDateTime dateTime = LocalDateTime.ofEpochSecond(rest - 62167219200L, 0, ZoneOffset.UTC);
            int length = sb.length();
            sb.append(dateTime);
            if (dateTime.time.second == 0) {
                sb.append(":00");
            }
            if (blocks < 0) {
                // Example: year -10005 has blocks -1 and prints -0005-..., so 1 goes in after the
                // sign to give -10005. Year -10000 has its first two characters replaced by blocks
                // - 1, and rest 0 prints 0000 with the signed block count put in front.
                if (dateTime.date.year == -10000) {
                    sb.replace(length, length + 2, Long.toString(blocks - 1));
                } else if (rest == 0) {
                    sb.insert(length, blocks);
                } else {
                    sb.insert(length + 1, Math.abs(blocks));
                }
            }
        }
        // The divisor starts at 100000000, so the first digit is tenths; nanos 500000000 prints
        // .500 and 123456789 prints all nine digits.
        if (nanos > 0) {
            sb.append('.');
            int divisor = 100000000;
            int digitCount = 0;
            // Digits are written in groups of three until no fraction is left.
            while (true) {
                if (nanos <= 0 && (remainder = digitCount % 3) == 0 && (remainder >= 0 || digitCount < -2)) {
                    break;
                }
                int digit = nanos / divisor;
                sb.append((char) (digit + 48));
                nanos -= digit * divisor;
                divisor /= 10;
                digitCount++;
            }
        }
        sb.append('Z');
        return true;
    }

    /**
     * Returns the child parse's negative result unchanged. If the fields cannot form a date-time
     * or overflow, it returns ~i; otherwise it returns the position from recording the fields.
     */
    @Override // app.TemporalFormatPart
    public final int parse(ParseContext context, CharSequence charSequence, int i) {
        long localSeconds;
        long blockSeconds;
        int second;
        int nano;
        FormatterBuilder builder = new FormatterBuilder();
        DatePatternFormatter dateFormatter = DatePatternFormatter.DATE;
        Objects.requireNonNull(dateFormatter, "formatter");
        CompositeFormatPart datePart = dateFormatter.compositePart;
        boolean optional = datePart.optional;
        if (optional) {
            datePart = new CompositeFormatPart(datePart.parts, false);
        }
        builder.appendPart(datePart);
        builder.appendPart(new CharLiteralPart('T'));
        builder.appendValue(ChronoField.HOUR_OF_DAY, 2);
        builder.appendPart(new CharLiteralPart(':'));
        builder.appendValue(ChronoField.MINUTE_OF_HOUR, 2);
        builder.appendPart(new CharLiteralPart(':'));
        builder.appendValue(ChronoField.SECOND_OF_MINUTE, 2);
        builder.appendPart(new FractionPart(ChronoField.NANO_OF_SECOND, 0, 9, true));
        builder.appendPart(new CharLiteralPart('Z'));
        CompositeFormatPart instantPart = builder.toFormatter(Locale.getDefault(), ResolverStyle.SMART, null).compositePart;
        if (instantPart.optional) {
            instantPart = new CompositeFormatPart(instantPart.parts, false);
        }
        // The child context keeps the intermediate fields out of the caller's state. Only case
        // sensitivity and strictness carry over.
        ParseContext childContext = new ParseContext(context.formatter);
        childContext.caseSensitive = context.caseSensitive;
        childContext.strict = context.strict;
        int parse = instantPart.parse(childContext, charSequence, i);
        if (parse < 0) {
            return parse;
        }
        long year = ((Long) ((ParsedState) childContext.parsedStates.get(childContext.parsedStates.size() - 1)).fieldValues.get(ChronoField.YEAR)).longValue();
        int month = ((Long) ((ParsedState) childContext.parsedStates.get(childContext.parsedStates.size() - 1)).fieldValues.get(ChronoField.MONTH_OF_YEAR)).intValue();
        int day = ((Long) ((ParsedState) childContext.parsedStates.get(childContext.parsedStates.size() - 1)).fieldValues.get(ChronoField.DAY_OF_MONTH)).intValue();
        int hour = ((Long) ((ParsedState) childContext.parsedStates.get(childContext.parsedStates.size() - 1)).fieldValues.get(ChronoField.HOUR_OF_DAY)).intValue();
        int minute = ((Long) ((ParsedState) childContext.parsedStates.get(childContext.parsedStates.size() - 1)).fieldValues.get(ChronoField.MINUTE_OF_HOUR)).intValue();
        Number secondValue = (Long) ((ParsedState) childContext.parsedStates.get(childContext.parsedStates.size() - 1)).fieldValues.get(ChronoField.SECOND_OF_MINUTE);
        Number nanoValue = (Long) ((ParsedState) childContext.parsedStates.get(childContext.parsedStates.size() - 1)).fieldValues.get(ChronoField.NANO_OF_SECOND);
        int dayOffset = 0;
        if (secondValue != null) {
            second = secondValue.intValue();
        } else {
            second = 0;
        }
        if (nanoValue != null) {
            nano = nanoValue.intValue();
        } else {
            nano = 0;
        }
        // The leap second flag goes on the caller's latest parsed state, not the child's.
        if (hour == 24 && minute == 0 && second == 0 && nano == 0) {
            // 24:00 is read as midnight of the following day.
            hour = 0;
            dayOffset = 1;
        } else if (hour == 23 && minute == 59 && second == 60) {
            ((ParsedState) context.parsedStates.get(context.parsedStates.size() - 1)).leapSecond = true;
            // A leap second is read as the last regular second of the minute.
            second = 59;
        }
        try {
            // Only year % 10000 goes into LocalDateTime, and year / 10000 blocks are added back;
            // both truncate toward zero. So 12345 gives 2345 plus one block, and -10005 gives -5
            // minus one block. Bad dates and Exact overflows throw here and become ~i.
            LocalDateTime dateTime = LocalDateTime.of((int) year % 10000, month, day, hour, minute, second);
            long days = dayOffset;
            LocalDate date = dateTime.date;
            if (days != 0) {
                date = LocalDate.ofEpochDay(Math.addExact(date.toEpochDay(), days));
            }
            LocalTime localTime = dateTime.time;
            localSeconds = (dateTime.date != date || dateTime.time != localTime ? new LocalDateTime(date, localTime) : dateTime).toEpochSecond(ZoneOffset.UTC);
            blockSeconds = Math.multiplyExact(year / 10000, 315569520000L);
        } catch (RuntimeException e) {
            return ~i;
        }
        return context.setParsedField(ChronoField.NANO_OF_SECOND, nano, i, context.setParsedField(ChronoField.INSTANT_SECONDS, blockSeconds + localSeconds, i, parse));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Instant()";
    }
}
