package o;

/**
 * Base of the no-op views (NoOpMediaListener, NoOpRatingCallback, NoOpRepeatCallback); it adds no members.
 */
public abstract class NoOpViewBase {
}
