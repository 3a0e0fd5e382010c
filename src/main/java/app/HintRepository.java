package app;

/**
 * Repository of hints.
 */
public interface HintRepository {
}
