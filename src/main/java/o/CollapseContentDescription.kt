/*
 * Empty open class with no members, usable and extendable only within this module.
 */
package o

internal open class CollapseContentDescription
