/*
 * Marker subtype of SessionEventListener that declares no members of its own.
 */
package o;

public interface SessionUpdatedListener extends SessionEventListener {
}
