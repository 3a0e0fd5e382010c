package o;

/**
 * Where an error came from, as an ErrorReport prints it.
 */
public interface ErrorSource {
}
