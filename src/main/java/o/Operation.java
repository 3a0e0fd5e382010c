package o;

/**
 * An operation from a P to an R (ResultPredicate adds its check to it, SpinnerTarget joins it);
 * none of its callers in the tree calls a member of its own.
 */
public interface Operation<P, R> {
}
