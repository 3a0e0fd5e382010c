package o;

/**
 * One failure that a FailureSource lists; no caller calls a member of it.
 */
public interface FailureRecord {
}
