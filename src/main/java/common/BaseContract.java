package common;

/**
 * Base contract; it declares no members of its own.
 */
public interface BaseContract {
}
