/*
 * An empty singleton with no state or members of its own.
 */
package o

object RelativeInsets
