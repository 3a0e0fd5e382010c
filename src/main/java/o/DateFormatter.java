/*
 * Converts a Joda DateTime into locale-dependent text. It turns the two placeholder style enums
 * into a two-character Joda style pattern, date character first, then time character, and prints
 * with the JVM default time zone.
 */
package o;

import ch.melrivel.scheme.sdk.model.DateValuePlaceholderDateStyle;
import ch.melrivel.scheme.sdk.model.DateValuePlaceholderTimeStyle;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public final class DateFormatter {
    public static String format(DateTime dateTime, DateValuePlaceholderDateStyle dateValuePlaceholderDateStyle, DateValuePlaceholderTimeStyle dateValuePlaceholderTimeStyle, Locale locale) {
        // Both styles NONE would give the pattern "--", so an empty string is returned directly; a
        // null style gets past this test and then throws NullPointerException at a switch.
        if (DateValuePlaceholderDateStyle.NONE.equals(dateValuePlaceholderDateStyle) && DateValuePlaceholderTimeStyle.NONE.equals(dateValuePlaceholderTimeStyle)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String dateStyle;
        switch (dateValuePlaceholderDateStyle) {
            case SHORT:
                dateStyle = "S";
                break;
            case MEDIUM:
                dateStyle = "M";
                break;
            case LONG:
                dateStyle = "L";
                break;
            default:
                dateStyle = "-";
                break;
        }
        sb.append(dateStyle);
        // Time styles other than SHORT and MEDIUM, including NONE, leave "-" and so omit the time;
        // e.g. date LONG with time NONE gives "L-" and prints the date alone.
        String timeStyle = "-";
        switch (dateValuePlaceholderTimeStyle) {
            case SHORT:
                timeStyle = "S";
                break;
            case MEDIUM:
                timeStyle = "M";
                break;
            default:
                break;
        }
        sb.append(timeStyle);
        // The zone comes from the JVM default, not from the DateTime itself, so one instant prints
        // differently on devices in different zones; trim removes whitespace at the ends of the
        // printed text.
        return DateTimeFormat.forStyle(sb.toString()).withLocale(locale).withZone(DateTimeZone.getDefault()).print(dateTime).trim();
    }
}
