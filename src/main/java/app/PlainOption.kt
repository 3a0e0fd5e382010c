/*
 * A single shared Option instance that declares no members of its own.
 */
package app

object PlainOption : Option()
