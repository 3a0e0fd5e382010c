package o;

/**
 * Base of the no-op screen NoOpPlaybackCallback; it adds no members.
 */
public abstract class NoOpScreenBase {
}
