/*
 * Renders Kotlin names as source text. A name is wrapped in backticks when it is a keyword or
 * holds a character that is not a letter, digit or underscore, and qualified names join the
 * rendered parts with dots.
 */
package o;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated;

/**
 * Formats identifiers, quoting them with backticks where needed.
 */
final public class IdentifierFormatter {

    public IdentifierFormatter() {
    }

    /**
     * For example, the names foo, class and my-name become foo.`class`.`my-name`, and an empty
     * list gives an empty string.
     */
    public static final String formatQualifiedName(List<Name> list) {
        Intrinsics.checkNotNullParameter(list, "");
        StringBuilder sb = new StringBuilder();
        Iterator<Name> it = list.iterator();
        while (it.hasNext()) {
            Name element = it.next();
            // A dot is added only once the builder is non-empty, so none leads the result and none
            // follows the last part.
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(formatName(element));
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "");
        return sb2;
    }

    /**
     * Reserved keywords and names with characters other than letters, digits and '_' need quoting.
     */
    private static final boolean needsQuoting(Name element) {
        String str = element.asString();
        boolean z = true;
        Intrinsics.checkNotNullExpressionValue(str, "");
        // A keyword needs quoting at once, with no scan of its characters.
        if (!KeywordStringsGenerated.KEYWORDS.contains(str)) {
            CharSequence charSequence = str;
            int i = 0;
            while (true) {
                if (i < charSequence.length()) {
                    char charAt = charSequence.charAt(i);
                    // The first character that is not a letter, digit or underscore stops the scan
                    // with z true. If the loop reaches the end, z becomes false and the name is
                    // left bare.
                    boolean z2 = !Character.isLetterOrDigit(charAt) && charAt != '_';
                    if (z2) {
                        z = true;
                        break;
                    }
                    i++;
                } else {
                    z = false;
                    break;
                }
            }
            if (!z) {
                return false;
            }
            return true;
        }
        return true;
    }

    public static final String formatName(Name element) {
        Intrinsics.checkNotNullParameter(element, "");
        if (needsQuoting(element)) {
            // (char) 96 is the backtick, put on both sides of the raw name.
            StringBuilder append = new StringBuilder().append((char) 96);
            String str = element.asString();
            Intrinsics.checkNotNullExpressionValue(str, "");
            return append.append(str).append((char) 96).toString();
        }
        String str2 = element.asString();
        Intrinsics.checkNotNullExpressionValue(str2, "");
        return str2;
    }
}
