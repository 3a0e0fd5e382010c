/*
 * Constructing this hook null-checks both arguments through Kotlin Intrinsics and then calls
 * initialize on the initializable right away.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class InitializationHook implements Hook {
    public InitializationHook(Initializable initializable, Iterable<? extends Object> iterable) {
        Intrinsics.checkNotNull(initializable, "");
        Intrinsics.checkNotNull(iterable, "");
        initializable.initialize();
    }
}
