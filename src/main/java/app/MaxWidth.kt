/*
 * A stateless singleton with no members; only its identity is usable.
 */
package app

object MaxWidth
