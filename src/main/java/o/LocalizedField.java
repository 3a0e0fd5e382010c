/*
 * Formats and parses a week-based field whose meaning depends on the locale, chosen by a pattern
 * character and a repeat count. Each format or parse call rebuilds WeekFields from the formatter
 * locale's Calendar and hands the work to a new NumberPrinterParser or ReducedPrinterParser.
 * Nothing is cached between calls. toString spells out the same mapping as text.
 */
package o;

import java.time.DayOfWeek;
import java.time.temporal.WeekFields;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

final class LocalizedField implements DateTimePatternCompiler.PrinterParser {
    private char pattern;
    private int count;

    /**
     * Only language and country reach Calendar. Calendar numbers Sunday as 1, so
     * SUNDAY.plus(firstDayOfWeek - 1) converts it; e.g. Calendar value 2 gives SUNDAY.plus(1) =
     * MONDAY.
     */
    private NumberPrinterParser createPrinterParser(Locale locale) {
        // forces WeekFields class initialisation
        WeekFieldsConstant initTrigger = WeekFields.extraCallbackWithResult;
        Objects.requireNonNull(locale, "locale");
        Calendar calendar = Calendar.getInstance(new Locale(locale.getLanguage(), locale.getCountry()));
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        WeekFields weekFields = WeekFields.of(DayOfWeek.SUNDAY.plus(firstDayOfWeek - 1),
                calendar.getMinimalDaysInFirstWeek());
        WeekField field;
        switch (this.pattern) {
            case 89:
                WeekField weekBasedYear = weekFields.weekBasedYear;
                // Count 2 gives a two-digit reduced value anchored at
                // ReducedPrinterParser.BASE_DATE, which toString renders as 2000-01-01.
                if (this.count == 2) {
                    return new ReducedPrinterParser(weekBasedYear, ReducedPrinterParser.BASE_DATE, (byte) 0);
                }
                int i;
                // Other counts give a minimum width equal to the count and a maximum of 19. The
                // fourth argument is 1 below count 4 and 5 from count 4 up; e.g. count 4 gives
                // (weekBasedYear, 4, 19, 5, -1).
                if (this.count < 4) {
                    i = 1;
                } else {
                    i = 5;
                }
                return new NumberPrinterParser(weekBasedYear, this.count, 19, i, -1);
            // Both values select the localized day-of-week and share the width rule below.
            case 99:
            case 101:
                field = weekFields.dayOfWeek;
                break;
            case 87:
                field = weekFields.weekOfMonth;
                break;
            case 119:
                field = weekFields.weekOfWeekBasedYear;
                break;
            // The constructor does not check the pattern, so an unknown one only fails here, at
            // format or parse time.
            default:
                throw new IllegalStateException("unreachable");
        }
        int minWidth;
        // Count 2 gives minimum width 2 and any other count gives 1, always with 2 and 4 as the
        // other arguments; e.g. pattern 87 with count 1 gives (weekOfMonth, 1, 2, 4).
        if (this.count == 2) {
            minWidth = 2;
        } else {
            minWidth = 1;
        }
        return new NumberPrinterParser(field, minWidth, 2, 4);
    }

    @Override
    public final boolean format(DateTimePrintContext persistence, StringBuilder stringBuilder) {
        return createPrinterParser(persistence.formatter.locale).format(persistence, stringBuilder);
    }

    @Override
    public final int parse(DateTimeParseContext value, CharSequence input, int startIndex) {
        return createPrinterParser(value.formatter.locale).parse(value, input, startIndex);
    }

    LocalizedField(char pattern, int count) {
        this.pattern = pattern;
        this.count = count;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(30);
        stringBuilder.append("Localized(");
        int i;
        switch (this.pattern) {
            case 87:
                stringBuilder.append("WeekOfMonth");
                stringBuilder.append(",").append(this.count);
                break;
            case 89:
                String str;
                switch (this.count) {
                    case 1:
                        str = "WeekBasedYear";
                        stringBuilder.append(str);
                        break;
                    case 2:
                        str = "ReducedValue(WeekBasedYear,2,2,2000-01-01)";
                        stringBuilder.append(str);
                        break;
                    default:
                        stringBuilder.append("WeekBasedYear").append(",").append(this.count);
                        StringBuilder append = stringBuilder.append(",").append(19).append(",");
                        // Uses the same split at count 4 as createPrinterParser, so count 3 gets 1
                        // and count 4 gets 5.
                        if (this.count >= 4) {
                            i = 5;
                        } else {
                            i = 1;
                        }
                        str = NumberText.toText(i);
                        append.append(str);
                        break;
                }
                break;
            case 99:
                stringBuilder.append("DayOfWeek");
                stringBuilder.append(",").append(this.count);
                break;
            case 101:
                stringBuilder.append("DayOfWeek");
                stringBuilder.append(",").append(this.count);
                break;
            case 119:
                stringBuilder.append("WeekOfWeekBasedYear");
                stringBuilder.append(",").append(this.count);
                break;
            default:
                // An unknown pattern prints only its count with no field name; e.g. count 3 gives
                // "Localized(,3)".
                stringBuilder.append(",").append(this.count);
                break;
        }
        return stringBuilder.append(")").toString();
    }
}
