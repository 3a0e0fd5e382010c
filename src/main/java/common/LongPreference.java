package common;

/**
 * A preference holding a long.
 */
public interface LongPreference {
}
