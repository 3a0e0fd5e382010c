/*
 * Marker listener type that adds nothing to ActiveChangeRegistry.Listener.
 */
package o;

public interface SessionEventListener extends ActiveChangeRegistry.Listener {
}
