/*
 * Declares a generic interface over P and Q with no members.
 */
package o

public interface MergeOptions<P, Q>
