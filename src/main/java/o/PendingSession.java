/*
 * Empty abstract class with no state or behaviour; it can only serve as a supertype.
 */
package o;

public abstract class PendingSession {}
