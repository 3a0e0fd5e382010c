package common;

/**
 * Name of a result that a ResultSource lists.
 */
public interface ResultName {
}
