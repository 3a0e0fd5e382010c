/*
 * Returns the value carried by a Found result of source.lookup(key). It returns null when the
 * lookup gives null or any other Result kind, and a null source or key throws through Kotlin's
 * parameter check.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class LookupHelper {
    public static final ResolvedEntry findEntry(LookupSource source, LookupKey key) {
        Intrinsics.checkNotNullParameter(source, "");
        Intrinsics.checkNotNullParameter(key, "");
        LookupSource.Result result = source.lookup(key);
        ResolvedEntry entry = null;
        if (result != null) {
            LookupSource.Result.Found found;
            if (result instanceof LookupSource.Result.Found) {
                found = (LookupSource.Result.Found) result;
            } else {
                found = null;
            }
            if (found != null) {
                // The entry stored in a Found result is returned as it is, so it may itself be
                // null.
                entry = found.value;
            }
        }
        return entry;
    }
}
