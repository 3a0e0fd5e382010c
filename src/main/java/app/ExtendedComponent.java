/*
 * Declares no members of its own beyond those of BaseComponent.
 */
package app;

public interface ExtendedComponent
extends BaseComponent {
}
