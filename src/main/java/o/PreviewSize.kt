/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package o

abstract class PreviewSize
