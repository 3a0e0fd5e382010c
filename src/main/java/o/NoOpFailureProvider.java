package o;

import java.util.List;

public final class NoOpFailureProvider
    implements FailureSource {
        @Override
        public final List<FailureRecord> getFailures(Scope scope) {
                NullChecks.checkNotNull(scope, "");
                // Always returns null, never an empty list, after the scope is checked.
                return null;
        }
}
