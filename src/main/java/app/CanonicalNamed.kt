/*
 * Gives each subclass a toString that returns its runtime class's canonical name.
 */
package app

internal abstract class CanonicalNamed {
    override fun toString(): String = this::class.java.canonicalName
}
