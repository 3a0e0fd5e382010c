/*
 * Concrete subclass of SetOperations that adds no members of its own.
 */
package o

public class ExtendedSetOperations : SetOperations()
