/*
 * Exposes an inheritance kind and an access level, nothing more.
 */
package o;

public interface SessionDisabler {

    InheritanceKind getInheritanceKind();

    AccessLevel getAccessLevel();
}
