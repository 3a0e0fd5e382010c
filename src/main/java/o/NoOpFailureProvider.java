package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpFailureProvider
    implements FailureSource {
        @Override
        public final List<FailureRecord> getFailures(Scope scope) {
                Intrinsics.checkNotNull(scope, "");
                // Always returns null, never an empty list, after the scope is checked.
                return null;
        }
}
