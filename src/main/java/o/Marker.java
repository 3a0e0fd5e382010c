/*
 * Interface with no members, used as a tag type that CallbackFailure extends.
 */
package o;

public interface Marker {
}
