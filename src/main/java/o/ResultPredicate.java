/*
 * An Operation that also offers a boolean test on its input.
 */
package o;

public interface ResultPredicate<P, R> extends Operation<P, R> {
    boolean test(P p);
}
