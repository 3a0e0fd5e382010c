package o;

/**
 * A node that exposes a visibility.
 */
public interface VisibleNode extends Node {
    Visibility getVisibility();
}
