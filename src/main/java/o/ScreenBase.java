package o;

/**
 * Base of the no-op screen NoOpSessionCallback; it adds no members.
 */
public abstract class ScreenBase {
}
