/*
 * Declares one internal nullable Void value that is always null.
 */
package o

internal val nullVoid: Void? = null
