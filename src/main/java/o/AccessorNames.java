/*
 * Turns a property name into getter and setter names, and tests method names for accessor
 * prefixes. A name that already starts with "is" followed by a character that is not a lowercase
 * ASCII letter keeps that prefix. getterName and setterName both use hasIsPrefix to choose that
 * case, while isGetter and isSetter only compare prefixes. Class loading also builds class
 * identifiers, and one of them is exposed through getRepeatableContainer.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt;
import kotlin.text.StringsKt;

public final class AccessorNames {
    /**
     * Every method is static, so this instance holds no state.
     */
    public static final AccessorNames INSTANCE = new AccessorNames();
    /**
     * Used as the input to the first class-identifier lookup in the static block.
     */
    public static final FqName JVM_FIELD_NAME = new FqName("kotlin.jvm.JvmField");
    private static final ClassId repeatableContainer;

    static {
        // Each lookup goes through Intrinsics.checkNotNullExpressionValue, but only the
        // RepeatableContainer lookup is kept; the first two results are dropped.
        String expression = "";
        ClassId topLevelOfFileFacade = ClassId.topLevel(JVM_FIELD_NAME);
        Intrinsics.checkNotNullExpressionValue(topLevelOfFileFacade, expression);
        ClassId topLevelOfFileFacade2 = ClassId.topLevel(new FqName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"));
        Intrinsics.checkNotNullExpressionValue(topLevelOfFileFacade2, expression);
        // The name uses slash-separated package segments, and false marks the class as not local.
        topLevelOfFileFacade = ClassId.Companion.fromString("kotlin/jvm/internal/RepeatableContainer", false);
        Intrinsics.checkNotNullExpressionValue(topLevelOfFileFacade, expression);
        repeatableContainer = topLevelOfFileFacade;
    }

    private AccessorNames() {
    }

    /**
     * Returns the identifier set once during class initialization; the check before the assignment
     * rules out null.
     */
    public static ClassId getRepeatableContainer() {
        return repeatableContainer;
    }

    /**
     * Returns an "is" name unchanged and otherwise prefixes "get" to the ASCII-capitalized name,
     * e.g. "isOpen" gives "isOpen", "name" gives "getName", and "island" gives "getIsland" because
     * its third character is lowercase.
     */
    public static final String getterName(String capitalize) {
        String str = "";
        Intrinsics.checkNotNullParameter(capitalize, str);
        if (AccessorNames.hasIsPrefix(capitalize)) {
            return capitalize;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("get");
        stringBuilder.append(CapitalizeDecapitalizeKt.capitalizeAsciiOnly(capitalize));
        return stringBuilder.toString();
    }

    public static final String setterName(String capitalize) {
        String str = "";
        Intrinsics.checkNotNullParameter(capitalize, str);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("set");
        if (AccessorNames.hasIsPrefix(capitalize)) {
            // Drops only the two-letter "is", and the remainder already starts with a
            // non-lowercase character, e.g. "isOpen" gives "setOpen" while "name" gives "setName".
            capitalize = capitalize.substring(2);
            Intrinsics.checkNotNullExpressionValue(capitalize, "");
        } else {
            capitalize = CapitalizeDecapitalizeKt.capitalizeAsciiOnly(capitalize);
        }
        stringBuilder.append(capitalize);
        return stringBuilder.toString();
    }

    /**
     * True only for names of at least three characters that begin with "is", matched
     * case-sensitively.
     */
    private static boolean hasIsPrefix(String startsWith) {
        String str = "";
        Intrinsics.checkNotNullParameter(startsWith, str);
        str = "is";
        if (!StringsKt.startsWith(startsWith, str, false)) {
            return false;
        }
        // A bare "is" is not treated as a prefix, and this check also keeps charAt(2) inside the
        // string.
        if (startsWith.length() == 2) {
            return false;
        }
        // "isOpen" passes with 'O', "is2" passes with a digit, and "island" fails with 'l'.
        char charAt = startsWith.charAt(2);
        // the character after "is" must not be a lowercase letter
        return Intrinsics.compare(97, charAt) > 0 || Intrinsics.compare(charAt, 122) > 0;
    }

    /**
     * Only prefixes are checked, case-sensitively, with no test of the next character, so "island"
     * and "getaway" both count as getters.
     */
    public static final boolean isGetter(String startsWith) {
        String str = "";
        Intrinsics.checkNotNullParameter(startsWith, str);
        if (!StringsKt.startsWith(startsWith, "get", false)) {
            if (!StringsKt.startsWith(startsWith, "is", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the case-sensitive "set" prefix is tested, so any name beginning with "set" counts.
     */
    public static final boolean isSetter(String startsWith) {
        String str = "";
        Intrinsics.checkNotNullParameter(startsWith, str);
        return StringsKt.startsWith(startsWith, "set", false);
    }
}
