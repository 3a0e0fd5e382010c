/*
 * Marker type that adds nothing to HostContract beyond giving hosts this narrower name.
 */
package o;

public interface ActionBarDescriptionHost extends HostContract {
}
