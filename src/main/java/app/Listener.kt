/*
 * A singleton DispatchTarget that declares no members of its own.
 */
package app

object Listener : DispatchTarget
