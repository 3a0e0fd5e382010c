package o;

/**
 * The navigator a presenter (o.BasePresenter) is built with; the tree names no members.
 */
public interface Navigator {
}
