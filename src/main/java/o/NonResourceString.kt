/*
 * Declares an empty open class with no members, which subclasses can extend.
 */
package o

internal open class NonResourceString
