package o;

/**
 * A result that a ResultProvider supplies.
 */
public interface ProvidedResult {
}
