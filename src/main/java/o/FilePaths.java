/*
 * Strips a leading qualified-name prefix from an FqName, matching only whole dot-separated
 * segments. startsWithSegment decides whether the prefix applies. stripPrefix then returns the
 * rest of the name, FqName.ROOT for an exact match, or the path unchanged when the prefix does not
 * match or is the root.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.text.StringsKt;

public final class FilePaths {
    /**
     * Example: for path "a.bc" and prefix "a.b", the string starts with "a.b" but the next char is
     * 'c', so the result is false. A root prefix matches any path.
     */
    private static boolean startsWithSegment(FqName path, FqName prefix) {
        Intrinsics.checkNotNullParameter(path, "");
        Intrinsics.checkNotNullParameter(prefix, "");
        if (Intrinsics.areEqual(path, prefix)) {
            return true;
        }
        if (prefix.isRoot()) {
            return true;
        }
        String pathName = path.asString();
        Intrinsics.checkNotNullExpressionValue(pathName, "");
        String prefixName = prefix.asString();
        Intrinsics.checkNotNullExpressionValue(prefixName, "");
        // The prefix must end at a segment boundary, i.e. be followed by a '.'
        return StringsKt.startsWith(pathName, prefixName, false) && pathName.charAt(prefixName.length()) == '.';
    }

    public static final FqName stripPrefix(FqName path, FqName prefix) {
        Intrinsics.checkNotNullParameter(path, "");
        Intrinsics.checkNotNullParameter(prefix, "");
        if (startsWithSegment(path, prefix) && !prefix.isRoot()) {
            if (Intrinsics.areEqual(path, prefix)) {
                return FqName.ROOT;
            }
            String pathName = path.asString();
            Intrinsics.checkNotNullExpressionValue(pathName, "");
            String prefixName = prefix.asString();
            // The +1 skips the separating dot, so "a.b.c" minus "a.b" leaves "c".
            String tail = pathName.substring(prefixName.length() + 1);
            Intrinsics.checkNotNullExpressionValue(tail, "");
            return new FqName(tail);
        }
        return path;
    }
}
