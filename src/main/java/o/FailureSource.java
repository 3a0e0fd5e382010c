package o;

import java.util.List;

/**
 * Gives the failures recorded in a scope (NoOpFailureProvider gives none).
 */
public interface FailureSource {
    List<FailureRecord> getFailures(Scope scope);
}
