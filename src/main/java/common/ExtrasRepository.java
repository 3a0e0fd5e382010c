package common;

/**
 * Repository of the extras of media sessions.
 */
public interface ExtrasRepository {
}
