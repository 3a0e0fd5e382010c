/*
 * An open, internal subclass of BasePart that adds no members.
 */
package o

internal open class DerivedPart : BasePart()
