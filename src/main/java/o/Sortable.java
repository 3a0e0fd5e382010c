/*
 * Marker interface extending the raw Comparable type; it declares no members of its own.
 */
package o;

public interface Sortable extends Comparable {
}
