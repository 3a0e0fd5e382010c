/*
 * Abstract subtype of CustomTabsSessionToken that adds no members; subclasses supply whatever the
 * base class leaves abstract.
 */
package o;

public abstract class getSessionTokenFromIntent extends CustomTabsSessionToken {
}
