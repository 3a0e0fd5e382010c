/*
 * Marker interface that only extends DescendingIterator and declares no methods of its own.
 */
package o;

public interface ReversibleIterator extends DescendingIterator{

}
