/*
 * Static string helpers for formatting, newline removal, number parsing and person names.
 * safeFormat and parseLong turn failures into a fallback: the unformatted pattern or null.
 * fullName and parseName convert between a Name's first and last parts and a single string.
 * parseName splits on ", " before trying a plain space.
 */
package o;

import ch.melrivel.scheme.sdk.model.Name;

public final class TextHelper {
    public static String safeFormat(String extra, Object... args) {
        try {
            // On any exception, such as "%d" with a String argument, the original pattern is
            // returned unchanged.
            extra = String.format(extra, args);
        } catch (Exception e) {
        }
        return extra;
    }

    public static String stripLineBreaks(String extra) {
        if (extra != null) {
            if (extra.contains("")) {
                extra = extra.replace("", "");
            }
            // Removes every newline, so "a\nb\n" becomes "ab"; a null input passes straight
            // through.
            if (extra.contains("\n")) {
                extra = extra.replace("\n", "");
            }
        }
        return extra;
    }

    /**
     * Returns null for null or non-numeric input, such as "12a" or a value beyond the long range;
     * "-5" gives -5.
     */
    public static Long parseLong(String extra) {
        if (extra != null) {
            try {
                return Long.valueOf(extra);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A missing first or last part becomes empty, and the joining space is added only when both
     * parts are non-empty. ("Ann", null) gives "Ann", (null, "Lee") gives "Lee", and a null Name
     * gives "".
     */
    public static String fullName(Name name) {
        String extra = null;
        String value = name != null ? name.firstName : null;
        if (name != null) {
            extra = name.lastName;
        }
        StringBuilder builder = new StringBuilder("");
        builder.append(value == null ? "" : value);

        boolean flag1 = value == null || value.isEmpty() ? true : false;
        boolean flag2 = extra == null || extra.isEmpty() ? true : false;
        if (!(flag1) && !(flag2)) {
            builder.append(" ");
        }

        builder.append(flag2 ? "" : extra);
        return builder.toString();
    }

    public static Name parseName(String name) {
        Name resultName;
        if (name == null) {
            resultName = new Name();
            resultName.firstName = "";
            resultName.lastName = "";
            return resultName;
        }

        // Whitespace-only input is kept whole as the first name, so "  " gives firstName "  ".
        if (name.trim().length() == 0) {
            resultName = new Name();
            resultName.firstName = name;
            resultName.lastName = "";
            return resultName;
        }

        // ", " takes priority over a space, so "Lee, Ann" gives first "Lee" and last "Ann".
        int delim = name.indexOf(", ");
        int space = name.indexOf(' ');

        if (delim == -1 && space == -1) {
            resultName = new Name();
            resultName.firstName = name;
            resultName.lastName = "";
            return resultName;
        }

        if (delim != -1) {
            // A leading ", " yields an empty first name, so ", Ann" gives last "Ann".
            if (delim == 0) {
                resultName = new Name();
                resultName.firstName = "";
                resultName.lastName = name.substring(2);
                return resultName;
            }
            resultName = new Name();
            resultName.firstName = name.substring(0, delim);
            resultName.lastName = name.substring(delim + 2);
            return resultName;
        } else if (space == 0) {
            resultName = new Name();
            resultName.firstName = "";
            resultName.lastName = name.substring(1);
            return resultName;
        } else {
            // Splits at the first space only, so "Ann Marie Lee" gives first "Ann" and last "Marie
            // Lee".
            resultName = new Name();
            resultName.firstName = name.substring(0, space);
            resultName.lastName = name.substring(space + 1);
            return resultName;
        }
    }
}
