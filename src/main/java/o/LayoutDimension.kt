/*
 * Declares a subtype of BaseType that adds no members of its own.
 */
package o

class LayoutDimension : BaseType()
