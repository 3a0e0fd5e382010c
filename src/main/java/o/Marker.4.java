/*
 * Empty marker interface with no members and no supertypes.
 */
package o;

public interface Marker {
}
